/*
 * Pay plugin contract: a check for whether a named method is supported, plus pay with a string
 * index.
 */
package com.ym.sdk.utils;

/**
 * 支付插件
 */
public interface IPay {
    boolean isSupportMethod(String methodName);

    void pay(String index);
}
