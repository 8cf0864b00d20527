package com.ym.sdk.ad.netallance;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle (toutiao) SDK holder: it logs the set-up and asks for no permission.
 */
public class TTAdManagerHolder {
    private static TTAdManagerHolder instance;

    public static TTAdManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new TTAdManagerHolder();
        }
        return instance;
    }

    public void requestPermissionIfNecessary(Context context) {
        Log.i("TTAdManagerHolder", "requestPermissionIfNecessary");
    }
}
