/*
 * Interface constant for the netallance app id, which appears in ad statistics lines.
 */
package com.ym.sdk.ad;

public interface AppConfig {
    String netallance_appid = "YOUR_NETALLANCE_APP_ID";
}
