/*
 * On the first getInstance, loads the payparams.csv asset into a map keyed by its first column;
 * lookups later read only that map. That first call needs YMSDK.init to have stored the Activity.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.YMSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 计费点参数，读自assets/payparams.csv，每行：计费点,价格(分),商品名
 */
public class PayParams {
    private static PayParams instance = null;
    private Map<String, String[]> params = new HashMap<>();

    private PayParams() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                YMSDK.getInstance().getContext().getAssets().open("payparams.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The limit of 3 keeps commas that fall inside the product name. For example,
                // "3,2000,a,b" gives ["3","2000","a,b"]. A later row with the same key replaces
                // the earlier one.
                String[] row = line.split(",", 3);
                params.put(row[0], row);
            }
        } catch (IOException e) {
            Log.e("YMMID", "payparams.csv: " + e.getMessage());
        }
    }

    public static PayParams getInstance() {
        if (instance == null) {
            instance = new PayParams();
        }
        return instance;
    }

    public String getLCCode(String chargeKey) {
        // An unknown key makes get return null, so this call throws.
        return params.get(chargeKey)[1];
    }

    public String getProductName(String chargeKey) {
        return params.get(chargeKey)[2];
    }
}
