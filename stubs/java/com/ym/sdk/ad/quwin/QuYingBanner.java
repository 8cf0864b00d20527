package com.ym.sdk.ad.quwin;

/**
 * Stand-in for the QuYing banner adapter: FourADSDK only creates it.
 */
public class QuYingBanner {
}
