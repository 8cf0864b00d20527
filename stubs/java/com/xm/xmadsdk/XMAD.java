package com.xm.xmadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the XM ad SDK: it logs the set-up it is given and serves no ad.
 */
public class XMAD {
    private static XMAD xmad;

    public static XMAD getXmad() {
        if (xmad == null) {
            xmad = new XMAD();
        }
        return xmad;
    }

    public void init(Activity activity, String appId, String... slotIds) {
        Log.i("XMAD", "init " + appId + " " + slotIds.length + " slots");
    }
}
