package com.ym.sdk.ad.mintegral;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Mintegral video adapter: it logs the load and show requests and shows no ad.
 */
public class MintegralVideo {

    public void init(Activity activity) {
        Log.i("MintegralVideo", "load");
    }

    public void show() {
        Log.i("MintegralVideo", "show");
    }
}
