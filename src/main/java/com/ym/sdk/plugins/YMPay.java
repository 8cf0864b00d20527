/*
 * Single entry point for payment: init fills the list from the plugin factory, and pay hands each
 * request to the first plugin in it.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.List;

public class YMPay implements IPay {
    private static YMPay instance = null;
    private List<IPay> ympayPluginlist=new ArrayList<>();

    private YMPay() {

    }

    public static YMPay getInstance() {
        if (instance == null) {
            instance = new YMPay();
        }
        return instance;
    }

    public void init() {
        // Replaces the default empty list with the factory's result, which the null checks below
        // allow to be null.
        ympayPluginlist = (List<IPay>) PluginFactory.getInstance().initPlugin(2);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (ympayPluginlist!=null){
            return true;
        }
        return false;
    }

    @Override
    public void pay(String index) {
        if(ympayPluginlist!=null){
            Log.e("YMMID","ympayPluginlist length = "+ympayPluginlist.size());
            // Needs at least one plugin; an empty list throws here.
            ympayPluginlist.get(0).pay(index);
        }
    }


    public List<IPay> getympayPluginlist() {
        return ympayPluginlist;
    }
}
