package com.vqs456.sdk;

import android.app.Activity;
import android.util.Log;

import com.vqs456.sdk.http.LogOutListener;
import com.vqs456.sdk.http.LoginListener;
import com.vqs456.sdk.http.PayListener;

/**
 * Stand-in for the Q456 channel SDK's sign-in and billing: it logs every call, signs a local
 * guest in, and answers each payment as unpaid unless a test's own call to setPayAnswer says
 * otherwise. Nothing is charged.
 */
public class VqsManager {
    public static final int PAY_FAILURE = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;
    private static final String TAG = "VqsManager";
    private static VqsManager instance;
    private LoginListener loginListener;
    private PayListener payListener;
    private int payAnswer = PAY_FAILURE;

    public static VqsManager getInstance() {
        if (instance == null) {
            instance = new VqsManager();
        }
        return instance;
    }

    public void init(Activity activity, LoginListener loginListener, PayListener payListener) {
        this.loginListener = loginListener;
        this.payListener = payListener;
        Log.i(TAG, "init");
    }

    public void setLogOutListerner(LogOutListener logOutListener) {
        Log.i(TAG, "setLogOutListerner");
    }

    public void login() {
        Log.i(TAG, "login");
        loginListener.LoginSuccess("success", "guest", "guest", String.valueOf(System.currentTimeMillis() / 1000), "");
    }

    public void setGameInfo(String userID, String username, String profession, String lvl, String gang,
                            String diamonds, String viplvl, String gamename, String extra) {
        Log.i(TAG, "setGameInfo " + userID + " " + username);
    }

    /**
     * For tests only: how the next payments are answered.
     */
    public void setPayAnswer(int payAnswer) {
        this.payAnswer = payAnswer;
    }

    public void Pay(String price, String productName, String index, String extra) {
        Log.i(TAG, "Pay " + price + " " + productName + " " + index);
        if (payAnswer == PAY_SUCCESS) {
            payListener.PaySuccess("stand-in");
        } else if (payAnswer == PAY_CANCEL) {
            payListener.PayCancel("cancelled");
        } else {
            payListener.PayFailure("unpaid");
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
