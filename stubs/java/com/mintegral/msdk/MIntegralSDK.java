package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral ad SDK: it logs the set-up it is given and serves no ad.
 */
public class MIntegralSDK {
    private static final String TAG = "MIntegralSDK";

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context) {
        Log.i(TAG, "init " + map.get("appId"));
    }
}
