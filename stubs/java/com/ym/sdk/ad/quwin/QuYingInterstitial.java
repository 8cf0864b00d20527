package com.ym.sdk.ad.quwin;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the QuYing interstitial adapter: it logs the requests it gets and shows no ad.
 */
public class QuYingInterstitial {

    public void init(Activity activity) {
        Log.i("QuYingInterstitial", "interstitial");
    }
}
