/*
 * Public mutable billing channel number, "99" unless some code reassigns it.
 */
package com.ym.sdk.jinshan;

public class JinShanSDK {
    /**
     * 计费渠道号
     */
    public static String paychannel = "99";
}
