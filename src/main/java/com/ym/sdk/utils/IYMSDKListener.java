/*
 * The single result sink: YMSDK.onResult forwards each code and message here.
 */
package com.ym.sdk.utils;

/**
 * 游戏注册的回调，code为返回码，msg为返回信息
 */
public interface IYMSDKListener {
    void onResult(int code, String msg);
}
