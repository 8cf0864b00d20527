package com.ym.sdk.utils;

public class Arrays {
    /**
     * 数组中是否有该字符串
     */
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
