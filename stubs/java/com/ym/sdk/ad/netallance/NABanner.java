package com.ym.sdk.ad.netallance;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pangle (toutiao) banner adapter: it logs the requests it gets and shows no ad.
 */
public class NABanner {

    public void init(Activity activity) {
        Log.i("NABanner", "banner");
    }
}
