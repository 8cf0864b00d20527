/*
 * Loads the UTF-8 config.properties asset afresh on every call and returns the value for key. A
 * missing key gives null, and so does a missing or unreadable file, which is logged first.
 */
package com.bravelin.ttx;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 读取assets/config.properties中的开关和地址
 */
public class MyProperUtil {

    public static String getPropertiesURL(Context context, String key) {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(context.getAssets().open("config.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            Log.e("edlog", "config.properties: " + e.getMessage());
        }
        return properties.getProperty(key);
    }
}
