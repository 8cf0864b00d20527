/*
 * Builds plugins by reflection from the comma-separated class names in a string resource. Each
 * class is called through a constructor that takes one Activity, and gets the Activity stored by
 * YMSDK. A class that cannot be found or constructed is logged and skipped, so the list returned
 * can be shorter than the resource list, or empty.
 */
package com.ym.sdk.plugins;

import android.app.Activity;
import android.util.Log;

import com.ym.sdk.YMSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件工厂：按字符串资源中的类名创建插件
 */
public class PluginFactory {
    private static PluginFactory instance = null;

    private PluginFactory() {

    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * @param type 1 用户插件，2 支付插件
     */
    public List<?> initPlugin(int type) {
        Activity act = YMSDK.getInstance().getContext();
        // Any type other than 1 selects PAY_PLUGINS.
        String key = type == 1 ? "USER_PLUGINS" : "PAY_PLUGINS";
        int resId = act.getResources().getIdentifier(key, "string", act.getPackageName());
        List<Object> plugins = new ArrayList<>();
        for (String className : act.getString(resId).split(",")) {
            try {
                plugins.add(Class.forName(className.trim()).getConstructor(Activity.class).newInstance(act));
                Log.e("YMMID", "plugin created: " + className);
            } catch (ReflectiveOperationException e) {
                Log.e("YMMID", "plugin " + className + " failed: " + e);
            }
        }
        return plugins;
    }
}
