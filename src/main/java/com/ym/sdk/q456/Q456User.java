/*
 * User plugin whose constructor initializes Q456SDK, which starts login, and the FourADSDK ad
 * module; afterwards only SendEvent does anything, forwarding to FourADSDK.
 */
package com.ym.sdk.q456;

import android.app.Activity;

import com.ym.sdk.ad.FourADSDK;
import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class Q456User implements IUser {
    private static String TAG = AppConfig.TAG;
    /**
     * Empty, so no method name is listed as supported.
     */
    private String[] supportedmethod = new String[]{};

    public Q456User(Activity act) {
        Q456SDK.getInstance().init(act);
        // Q456SDK is initialized before the ad module, so its login is already under way when
        // FourADSDK starts.
        FourADSDK.getInstance().init(act);
        FourADSDK.getInstance().initXMAD(act);

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedmethod, methodName);
    }

    @Override
    public void login() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void SendEvent(String device, String eventkey, String segmentation) {
        FourADSDK.getInstance().sendEvent(device, eventkey, segmentation);

    }

    @Override
    public void CountlyLevel(String cLevel, String replay) {

    }

    @Override
    public void moreGame() {

    }

    @Override
    public void aboutInfo() {

    }

}
