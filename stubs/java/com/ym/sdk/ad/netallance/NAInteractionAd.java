package com.ym.sdk.ad.netallance;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pangle (toutiao) interstitial adapter: it logs the requests it gets and shows no ad.
 */
public class NAInteractionAd {
    private static final String TAG = "NAInteractionAd";
    private String[] id_list = {"YOUR_TOUTIAO_INTERSTITIAL_ID_1"};

    /**
     * Puts the index-th interstitial slot first.
     */
    public void reset(int index) {
        id_list = new String[]{"YOUR_TOUTIAO_INTERSTITIAL_ID_" + index};
    }

    public String[] getId_list() {
        return id_list;
    }

    public void init2(Activity activity, String id) {
        Log.i(TAG, "interstitial " + id);
    }
}
