package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

/**
 * Stand-in for the Mintegral ad SDK's factory.
 */
public class MIntegralSDKFactory {
    private static MIntegralSDK sdk;

    public static MIntegralSDK getMIntegralSDK() {
        if (sdk == null) {
            sdk = new MIntegralSDK();
        }
        return sdk;
    }
}
