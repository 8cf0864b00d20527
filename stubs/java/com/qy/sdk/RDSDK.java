package com.qy.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the QuYing ad SDK: it logs the set-up it is given and serves no ad.
 */
public class RDSDK {

    public static void init(Activity activity, String channel, String appId, Handler handler) {
        Log.i("RDSDK", "init " + appId);
    }
}
