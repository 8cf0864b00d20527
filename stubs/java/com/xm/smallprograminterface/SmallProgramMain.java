package com.xm.smallprograminterface;

import android.app.Activity;
import android.content.Context;

import com.xm.smallprograminterface.view.SmallProgramView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for the ad-scheme server: it serves the schemes of each type from a local data file,
 * stubs/schemes.json unless the system property "schemes" names another, and logs the statistics
 * it is sent.
 */
public class SmallProgramMain {
    private static final String TAG = "SmallProgramMain";
    private static SmallProgramMain instance;

    public static SmallProgramMain getInstance() {
        if (instance == null) {
            instance = new SmallProgramMain();
        }
        return instance;
    }

    public void init(Activity activity, String type, boolean test, SmallProgramView view) {
        HashMap<Integer, HashMap<String, String>> schemes = new HashMap<>();
        ArrayList<Integer> order = new ArrayList<>();
        JSONArray entries = schemes(type);
        for (int i = 0; i < entries.length(); i++) {
            schemes.put(i, entry(entries.optJSONObject(i)));
            order.add(i);
        }
        android.util.Log.i(TAG, "schemes " + type + " " + order.size());
        view.addSmallProgram(schemes, order, 0);
    }

    public void statistics(Context context, String type, String keyName, String id, String value) {
        android.util.Log.i(TAG, "statistics " + type + " " + keyName + " " + id + " " + value);
    }

    public HashMap<String, String> XMSDKData(String programType, String programId) {
        JSONArray entries = schemes("XMSDK");
        for (int i = 0; i < entries.length(); i++) {
            HashMap<String, String> entry = entry(entries.optJSONObject(i));
            if (programType.equals(entry.get("ProgramType")) && programId.equals(entry.get("ProgramID"))) {
                return entry;
            }
        }
        return null;
    }

    private JSONArray schemes(String type) {
        String file = System.getProperty("schemes", "stubs/schemes.json");
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            JSONArray entries = new JSONObject(json).optJSONArray(type);
            return entries != null ? entries : new JSONArray();
        } catch (IOException | JSONException e) {
            android.util.Log.e(TAG, file + ": " + e.getMessage());
            return new JSONArray();
        }
    }

    private HashMap<String, String> entry(JSONObject object) {
        HashMap<String, String> entry = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entry.put(key, object.optString(key));
        }
        return entry;
    }
}
