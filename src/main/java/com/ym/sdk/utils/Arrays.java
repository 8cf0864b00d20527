/*
 * Matching goes through List.contains, so it uses equals, and null finds null.
 */
package com.ym.sdk.utils;

public class Arrays {
    /**
     * 数组中是否有该字符串
     */
    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
