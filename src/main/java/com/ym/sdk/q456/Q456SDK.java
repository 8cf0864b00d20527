/*
 * Wraps VqsManager as a singleton. init stores the activity, registers lifecycle forwarding with
 * YMSDK, builds the login, pay and logout listeners, hands them to the manager and starts login at
 * once. pay turns a product index into a price and name from PayParams for the manager; the pay
 * listener reports success to YMSDK and shows a toast for each outcome.
 */
package com.ym.sdk.q456;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.vqs456.sdk.VqsManager;
import com.vqs456.sdk.http.LogOutListener;
import com.vqs456.sdk.http.LoginListener;
import com.vqs456.sdk.http.PayListener;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PayParams;
import com.ym.sdk.utils.IActivityCallback;

public class Q456SDK {
    private static Q456SDK instance = null;
    private Activity actcontext;
    private static String TAG = AppConfig.TAG;
    /**
     * Initializing this class reads these from AppConfig, which triggers its metadata lookups, so
     * YMSDK metadata must be ready before the first getInstance call.
     */
    private static final String appid = AppConfig.appid;
    private static final String appkey = AppConfig.appkey;
    private static final String appsecret = AppConfig.appsecret;
    private LoginListener loginListener;
    private LogOutListener logOutListener;
    private PayListener payListener;
    private VqsManager vqsManager;
    private int counter = 0;

    //单例
    public static Q456SDK getInstance() {
        if (instance == null) {
            instance = new Q456SDK();
        }
        return instance;
    }

    public void init(Activity act) {
        this.actcontext = act;
        // The callbacks read vqsManager when each lifecycle event fires, so registering them
        // before the manager is assigned below works as long as no event arrives before init
        // finishes.
        cbsetup();
        //初始化
        initCallback();
        // The listeners must already be built by initCallback above, since init receives whatever
        // the fields hold at this moment.
        vqsManager = VqsManager.getInstance();
        vqsManager.init(actcontext, loginListener, payListener);
        vqsManager.setLogOutListerner(logOutListener);
        // Login starts as soon as the manager is set up; on success the login listener reports
        // user info.
        vqsManager.login();

    }

    private void cbsetup() {
        //回调配置
        try {
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {
                    vqsManager.onResume();
                }

                @Override
                public void onNewIntent(Intent newIntent) {

                }

                @Override
                public void onPause() {
                    vqsManager.onPause();
                }

                @Override
                public void onStop() {
                    vqsManager.onStop();
                }

                @Override
                public void onRestart() {

                }

                @Override
                public void onDestroy() {
                    vqsManager.onDestroy();
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                }

                @Override
                public void onBackPress() {

                }
            });
        } catch (Exception e) {
            // A failure to register is reported to YMSDK with code 7 and the message, rather than
            // stopping init.
            YMSDK.getInstance().onResult(7, e.getMessage());
            e.printStackTrace();
        }

    }

    public void pay(String index) {
        Log.e(TAG, "456pay");
        // The LC code must be a decimal integer string or Integer.valueOf throws; parsing and
        // re-formatting drops leading zeros, e.g. "0600" becomes "600".
        int productPrice = Integer.valueOf(PayParams.getInstance().getLCCode(index));
        String price = productPrice + "";
        String productName = PayParams.getInstance().getProductName(index);
        //支付
        vqsManager.Pay(price, productName, index, null);
    }

    /**
     * 退出游戏
     *
     */
    public void exit() {
    }


    private void initCallback() {
        //初始化登录回调

        loginListener = new LoginListener() {
            // On login success, only userID and username come from the SDK; the other game-info
            // fields are fixed literals.
            @Override
            public void LoginSuccess(String result, String userID, String username, String logintime, String sign) {

                //===========登录成功回调后上报登录信息===========
                vqsManager.setGameInfo(userID, username, "profession", "lvl", "gang", "diamonds", "viplvl", "gamename", null);
                //=========================================================

            }
            @Override
            public void LoginFailure(String s) {

            }
        };
        //支付回调
        payListener = new PayListener() {
            @Override
            public void PaySuccess(String PayType) {
                // Only success is reported to YMSDK, with code 6; failure and cancel just show a
                // toast.
                YMSDK.getInstance().onResult(6, "下发道具成功");
                Toast.makeText(actcontext, "支付成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void PayFailure(String errstring) {
                Toast.makeText(actcontext, "支付失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void PayCancel(String errstring) {
                Toast.makeText(actcontext, "取消支付", Toast.LENGTH_SHORT).show();

            }

        };

        // The logout callback does nothing, so logging out leaves this object's state unchanged.
        logOutListener = new LogOutListener() {
            @Override
            public void LogOut(String s) {

            }
        };

    }
}
