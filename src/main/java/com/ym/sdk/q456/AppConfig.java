/*
 * Constants shared by the q456 plugin; the three credentials are read from YMSDK metadata when
 * this interface is first initialized.
 */
package com.ym.sdk.q456;

import com.ym.sdk.YMSDK;

public interface AppConfig {
    String TAG = "edlog_q456";
    String appid = YMSDK.getInstance().getMetaData().getString("");
    String appkey = YMSDK.getInstance().getMetaData().getString("");
    String appsecret = YMSDK.getInstance().getMetaData().getString("");

}
