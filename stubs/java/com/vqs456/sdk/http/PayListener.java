package com.vqs456.sdk.http;

/**
 * Stand-in for the Q456 channel SDK's payment callback.
 */
public interface PayListener {
    void PaySuccess(String PayType);

    void PayFailure(String errstring);

    void PayCancel(String errstring);
}
