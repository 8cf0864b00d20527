/*
 * Payment plugin that forwards each pay request to the Q456SDK singleton, which must already be
 * initialized; the activity argument is unused.
 */
package com.ym.sdk.q456;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class Q456Pay implements IPay {
    private static String TAG = AppConfig.TAG;

    public Q456Pay(Activity act) {
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }


    @Override
    public void pay(String index) {
        Q456SDK.getInstance().pay(index);
    }


}
