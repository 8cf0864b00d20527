/*
 * Keeps one shared instance that holds the game's Activity, its result listener and a list of
 * lifecycle callbacks. init stores the Activity and then starts the user and pay plugins. The on*
 * methods pass Activity lifecycle events to every registered callback, in the order they were
 * registered. getContext and getMetaData read the stored Activity, so they need init to have run
 * first.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IYMSDKListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * SDK入口：初始化插件，分发生命周期和回调
 */
public class YMSDK {
    private static YMSDK instance = null;
    private Activity context;
    private IYMSDKListener listener;
    /**
     * Nothing in this class removes entries, so a callback added twice is called twice for each
     * event.
     */
    private List<IActivityCallback> activityCallbacks = new ArrayList<>();

    private YMSDK() {

    }

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    public void setListenerCallback(IYMSDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity act) {
        // This must be stored before the plugins start, because PluginFactory and PayParams read
        // the Activity back through getContext.
        this.context = act;
        YMUser.getInstance().init();
        YMPay.getInstance().init();
    }

    public Activity getContext() {
        return context;
    }

    public void runOnMainThread(Runnable runnable) {
        // Each call builds a new Handler on the main looper. The runnable is always queued, not
        // run inline, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 清单中application的meta-data
     */
    public Bundle getMetaData() {
        try {
            // If the package is not found or the manifest has no application meta-data, this falls
            // back to an empty Bundle, so callers never get null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("YMMID", "getMetaData failed: " + e.getMessage());
        }
        return new Bundle();
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public void onResult(int code, String msg) {
        Log.e("YMMID", "onResult code = " + code + ", msg = " + msg);
        // With no listener set, the result is only logged and then dropped.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onCreate() {
        dispatch(IActivityCallback::onCreate);
    }

    public void onStart() {
        dispatch(IActivityCallback::onStart);
    }

    public void onResume() {
        dispatch(IActivityCallback::onResume);
    }

    public void onPause() {
        dispatch(IActivityCallback::onPause);
    }

    public void onStop() {
        dispatch(IActivityCallback::onStop);
    }

    public void onDestroy() {
        dispatch(IActivityCallback::onDestroy);
    }

    /**
     * 把生命周期交给每个注册的回调
     */
    private void dispatch(Consumer<IActivityCallback> lifecycle) {
        // Registering a callback from inside a callback during this loop makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (IActivityCallback callback : activityCallbacks) {
            lifecycle.accept(callback);
        }
    }
}
