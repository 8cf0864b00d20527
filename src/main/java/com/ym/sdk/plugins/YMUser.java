/*
 * Single entry point for user features: init loads the user plugins from the plugin factory, and
 * every IUser call is forwarded to the first plugin, or dropped when the list is null. Callers
 * reach it only through getInstance and must call init before relying on the forwarding.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户类的管理者(外部统一调用接口)
 */
public class YMUser implements IUser {
    private static YMUser instance = null;
    /**
     * Holds an empty list until init replaces it; the forwarding methods use only element 0, so a
     * non-null empty list makes them throw.
     */
    private List<IUser> sdkusers = new ArrayList<>();
    private YMUser() {

    }
    public static YMUser getInstance() {
        if (instance == null) {
            instance = new YMUser();
        }
        return instance;
    }
    /**
     * 通过插件工厂初始化用户插件
     */
    public void init() {
        sdkusers = (List<IUser>) PluginFactory.getInstance().initPlugin(1);
        if(sdkusers==null){
            Log.e("YMMID","sdkusers is null");
        }else {
            Log.e("YMMID","sdkusers is not null");
            Log.e("YMMID","sdkusers is "+sdkusers.toString());
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // With a plugin present, the answer comes from that plugin; with no list, every method is
        // reported unsupported.
        return sdkusers != null ? sdkusers.get(0).isSupportMethod(methodName) : false;
    }


    @Override
    public void login() {
        if (sdkusers != null) {
            sdkusers.get(0).login();
        }
    }

    @Override
    public void exit() {
        Log.e("TAG","退出接口");
        if (sdkusers != null) {
            sdkusers.get(0).exit();
            Log.e("TAG","退出接口1");
        }
    }

    @Override
    public void SendEvent(String device, String eventkey, String segmentation) {
        if (sdkusers != null) {
            sdkusers.get(0).SendEvent(device, eventkey, segmentation);
        }
    }

    @Override
    public void CountlyLevel(String cLevel, String replay) {
        if (sdkusers != null) {
            sdkusers.get(0).CountlyLevel(cLevel, replay);
        }
    }

    @Override
    public void moreGame() {
        if (sdkusers != null) {
            sdkusers.get(0).moreGame();
        }
    }

    @Override
    public void aboutInfo() {
        if (sdkusers != null) {
            sdkusers.get(0).aboutInfo();
        }
    }


    /**
     * Returns the list object itself, so changes made through it affect forwarding.
     */
    public List<IUser> getsdkusers(){return sdkusers;}
}
