package com.ym.sdk.ad.netallance;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pangle (toutiao) video adapter: it logs the requests it gets and shows no ad.
 */
public class NAVideo {

    public void init(Activity activity) {
        Log.i("NAVideo", "video");
    }
}
