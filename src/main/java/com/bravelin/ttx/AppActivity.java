/*
 * Hosts the Cocos2d-x game and links it to the YMSDK payment and user plugins and to Umeng game
 * analytics. onCreate registers a result listener and initialises the SDK. It then pushes display
 * flags and the About and publishing texts into native code. The public static methods post their
 * work to the main thread. A purchase goes out through YMPay in isBuy, and its result returns
 * through the listener, which passes a product index to native code through buyDone. The static id
 * field and the instance reference link these calls, so onCreate must have run before any static
 * method that uses instance.
 */
package com.bravelin.ttx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.umeng.analytics.game.UMGameAgent;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IYMSDKListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    private static String chargeName = "";
    /**
     * Amount in hundredths of the value in priceString, for example 600 for "6" or 10 for "0.1".
     */
    private static int price;
    private static String priceString = "";
    /**
     * Product key handed to YMPay.pay; starts as null until isBuy sets it.
     */
    private static String chargeKey;
    /**
     * Product index from the latest isBuy call, read later by buySuccess when the SDK reports code
     * 6.
     */
    private static int id;
    /**
     * Set in onCreate and used by the static methods as their Context and as the target for
     * SendEvent.
     */
    static AppActivity instance;
    public final static int PAY_SUCCESS = 0;
    public final static int PAY_FAIL = 1;
    public final static int PAY_CANCEL = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // The listener is registered before init, so any result init reports already has a
        // receiver. Each callback is re-posted to the main thread because some branches show a
        // Toast or call into native code.
        YMSDK.getInstance().setListenerCallback(new IYMSDKListener() {  // 注册回调，准备监听各种事件信息
            @Override
            public void onResult(int code, final String msg) {
                // 在回调中根据返回码做相应处理，code为返回码，msg为返回信息
                YMSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only codes 6, 7, 8 and 11 act on purchases; the others only log. Any
                        // code not listed, such as 9, shows msg to the user as a Toast.
                        switch (code) {
                            case 0:
                                Log.d("YMMID", "no network available");
                                break;
                            case 1:// 初始化成功
                                Log.d("YMMID", "init success");
                                break;
                            case 2:// 初始化失败
                                Log.d("YMMID", "init failed");
                                break;
                            case 3:// 登录成功
                                Log.d("YMMID", "login success");
                                break;
                            case 4:// 登录失败

                                Log.d("YMMID", "login failed");
                                break;
                            case 5:// 登录超时
                                Log.d("YMMID", "login timeout");
                                break;
                            case 6:// 支付成功
                                Log.d("YMMID", "pay success");
                                // msg is not read on success; the product reported is whatever
                                // index the most recent isBuy stored in id.
                                buySuccess(msg);
                                break;
                            case 7:// 支付失败
                                Log.d("YMMID", "pay failed");
                                buyFail(msg);
                                break;
                            case 8:// 支付取消
                                Log.d("YMMID", "pay canceled");
                                // A cancel goes to the same handler as a failure, so the game
                                // cannot tell the two apart.
                                buyFail(msg);
                                break;
                            case 10:
                                Log.d("YMMID", "yijie settingdata");
                                break;
                            case 11:// 支付校验回调
                                Log.d("edlog_hms", "paybackcheck:"
                                        + msg);
                                // Here the product comes from the key in msg rather than from id,
                                // so the result does not depend on which isBuy ran last.
                                buyCallBack(msg);
                                break;
                            default:
                                Toast.makeText(AppActivity.this, msg, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            }
        });

        // Runs after the listener is set, so init results (codes 1 and 2) reach the switch above.
        YMSDK.getInstance().init(this); // 一进入Activity就初始化的初始化接口
        // The SDK's onCreate, onStart and onResume are called right after init. Android then calls
        // this activity's onStart and onResume, which forward onStart and onResume to the SDK a
        // second time at launch.
        YMSDK.getInstance().onCreate();
        YMSDK.getInstance().onStart();
        YMSDK.getInstance().onResume();

        // Each flag is read by key from the app's properties through MyProperUtil and compared
        // below as exact, case-sensitive text.
        String moreAppear = MyProperUtil.getPropertiesURL(instance, "moreAppear");
        String aboutAppear = MyProperUtil.getPropertiesURL(instance, "aboutAppear");
        String banHaoAppear = MyProperUtil.getPropertiesURL(instance, "banHaoAppear");
        String Pay16IsOn = MyProperUtil.getPropertiesURL(instance, "Pay16IsOn");

        // The flags use opposite senses. For moreAppear and Pay16IsOn, only the exact text "false"
        // sends 0. For aboutAppear and banHaoAppear, only "true" sends 0. Any other value, such as
        // "False" or an empty string, sends 1.
        if (moreAppear.equals("false")) {
            moreGameAppear(0); //更多游戏关闭
        } else {
            moreGameAppear(1);  //更多游戏开启
        }

        if (aboutAppear.equals("true")) {
            aboutAppear(0);//关闭
        } else {
            aboutAppear(1);//开启
        }

        if (banHaoAppear.equals("true")) {
            banHaoAppear(0);//关闭
        } else {
            banHaoAppear(1);//开启
        }

        if (Pay16IsOn.equals("false")) {
            JiFei16isOpen(0);//关闭
        } else {
            JiFei16isOpen(1);//开启
        }
//--------------------------------------本地化关于界面------------------------------------
        GuanYuTitleString("关   于");
        // Each panel gets a title, a size integer and a body string through separate native
        // setters. The body may hold \n line breaks, as the publishing text does.
        GuanYuSizeInt(15);
        GuanYuString("免责声明:游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场。");
        ChuBanXinXiuTitleString("版号信息");
        ChuBanXinXiSizeInt(25);
        ChuBanXinXiString("出版单位：示例软件科技有限公司\n审批文号：新广出审[2016]3278号\nISBN：978-7-7979-1872-5\n著作权人：样例信息科技有限公司");
    }

///-----------------------------------游戏事件----------------------------开始------------
    public void SendEvent(String event) {
        // The first two arguments are always "Picture" and "event", so only the event string tells
        // one event from another.
        YMUser.getInstance().SendEvent("Picture", "event", event);
    }

    ///--支付----
    public static void pay(String payName, String payPrice, String payKey) {
        try {
            JSONObject json = new JSONObject();
            json.put("productName", payName);
            json.put("productIndex", payKey);
            json.put("cost", payPrice);
            json.put("cpCustomInfo", "阿强真帅");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes id from the latest isBuy. If isBuy has never run, id is 0, the default for a static
     * int.
     */
    private void buySuccess(String msg) {
        buyDone(id);

    }

    /**
     * Turns an SDK product key back into an isBuy index by undoing the key table there. Keys 13
     * and 15 keep their value, keys 14 and 16 lose 2, and any other key loses 1. Examples: "1"
     * gives 0, "14" gives 12, "16" gives 14, "17" gives 16. A msg that is not a whole number makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void buyCallBack(String msg) {

        int callback_id;
        if (msg.equals("13") || msg.equals("15")) {
            callback_id = Integer.valueOf(msg);
        } else if (msg.equals("16") || msg.equals("14")) {
            callback_id = Integer.valueOf(msg) - 2;
        } else {
            callback_id = Integer.valueOf(msg) - 1;
        }
        Log.i("edlog", "最终的补单序号为:" + callback_id);
        buyDone(callback_id);
    }

    private void buyFail(String msg) {
    }

    /**
     * Posts the purchase to the main thread. There it fills the static product fields for index
     * and calls YMPay with that product's key. The fields are shared, so each call overwrites the
     * values from the one before.
     */
    public static void isBuy(final int index) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // id is set before the switch so a later success callback (code 6) reports this
                // index.
                id = index;
                switch (id) {
                    case 0:
                        chargeName = "100金";
                        price = 100;
                        priceString = "1";
                        chargeKey = "1";
                        break;
                    case 1:
                        chargeName = "700金";
                        price = 600;
                        priceString = "6";
                        chargeKey = "2";
                        break;
                    case 2:
                        chargeName = "1500金";
                        price = 1200;
                        priceString = "12";
                        chargeKey = "3";
                        break;
                    case 3:
                        chargeName = "2500金";
                        price = 2000;
                        priceString = "20";
                        chargeKey = "4";
                        break;
                    case 4:
                        chargeName = "6钻";
                        price = 100;
                        priceString = "1";
                        chargeKey = "5";
                        break;
                    case 5:
                        chargeName = "38钻";
                        price = 600;
                        priceString = "6";
                        chargeKey = "6";
                        break;
                    case 6:
                        chargeName = "78钻";
                        price = 1200;
                        priceString = "12";
                        chargeKey = "7";
                        break;
                    case 7:
                        chargeName = "128钻";
                        price = 2000;
                        priceString = "20";
                        chargeKey = "8";
                        break;
                    case 8:
                        chargeName = "新手礼包";
                        price = 10;
                        priceString = "0.1";
                        chargeKey = "9";
                        break;
                    case 9:
                        chargeName = "钥匙礼包";
                        price = 1200;
                        priceString = "12";
                        chargeKey = "10";
                        break;
                    case 10:
                        chargeName = "畅玩礼包";
                        price = 1400;
                        priceString = "14";
                        chargeKey = "11";
                        break;
                    case 11:
                        chargeName = "优惠礼包";
                        price = 1400;
                        priceString = "14";
                        chargeKey = "12";
                        break;
                    // Indexes 12 to 14 break the index+1 key pattern of the others (12→"14",
                    // 13→"13", 14→"16"). buyCallBack relies on exactly this table to map keys back
                    // to indexes.
                    case 12:
                        chargeName = "当前角色满级";
                        price = 2800;
                        priceString = "28";
                        chargeKey = "14";
                        break;
                    case 13:
                        chargeName = "角色礼包";
                        price = 2900;
                        priceString = "29";
                        chargeKey = "13";
                        break;
                    case 14:
                        chargeName = "道具礼包";
                        price = 1200;
                        priceString = "12";
                        chargeKey = "16";
                        break;
                    case 15:
                        chargeName = "复活";
                        price = 200;
                        priceString = "2";
                        chargeKey = "15";
                        break;
                    case 16:
                        chargeName = "黄金会员";
                        price = 1200;
                        priceString = "10";
                        chargeKey = "17";
                        break;
                    // An index outside 0 to 16 changes none of the fields. The product left by the
                    // previous call is then paid again, or a null key is sent on the very first
                    // call.
                    default:
                        break;
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("productName", chargeName);
                    json.put("productIndex", index);
                    json.put("cost", price);
                    json.put("cpCustomInfo", "阿强真帅");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e("edlog", "传输：" + chargeKey);
                // The SDK gets only the product key here. The result comes back later through the
                // listener from onCreate, as code 6, 7, 8 or 11.
                YMPay.getInstance().pay(chargeKey);
            }
        });
    }

    ///--结束---
    public static void makeExit(int in) {
        // Asks the user plugin to exit, then sends an "exit" event with empty first and second
        // arguments.
        YMUser.getInstance().exit();
        YMUser.getInstance().SendEvent("", "", "exit");

    }

    /**
     * Shows a confirmation dialog on the main thread. Only the confirm button does anything: it
     * opens the "moreUrl" property in whichever app handles ACTION_VIEW for that URI.
     */
    public static void moreGame(int data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                builder.setTitle("温馨提示");
                builder.setMessage("确认要进入更多游戏吗？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL is read when confirm is pressed, not when the dialog is built.
                        Uri content_url = Uri
                                .parse(MyProperUtil.getPropertiesURL(instance, "moreUrl"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                        instance.startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });

    }


    /**
     * Passes the bought product index to native code. buySuccess calls it with id, and buyCallBack
     * calls it with the index worked out from the SDK's key.
     */
    public static native void buyDone(final int key);

    public static native void callbackExit(final int key);

    /**
     * Going by the calls in onCreate, these display setters take 0 to hide and 1 to show.
     */
    public static native void moreGameAppear(final int key);

    public static native void aboutAppear(final int key);

    public static native void GuanYuTitleString(final String key);

    public static native void GuanYuSizeInt(final int key);

    public static native void GuanYuString(final String key);

    public static native void banHaoAppear(final int key);

    public static native void JiFei16isOpen(final int key);

    public static native void ChuBanXinXiuTitleString(final String key);

    public static native void ChuBanXinXiSizeInt(final int key);

    public static native void ChuBanXinXiString(final String key);

    /**
     * Only id 0 has a message, shown as a short Toast on the main thread; any other id does
     * nothing.
     */
    public static void GameTiShi(final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case 0:
                        Toast.makeText(instance, "购买失败，勋章不足！", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * Maps ids 0 to 17 to analytics event names sent through SendEvent on the main thread. For
     * example, 12 and 13 mark entering and leaving the shop. Any id outside that range sends
     * nothing.
     */
    public static void GameShiJian(final int id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case 0:
                        instance.SendEvent("MainStart");
                        break;
                    case 1:
                        instance.SendEvent("MainEnd");
                        break;
                    case 2:
                        instance.SendEvent("SettingStart");
                        break;
                    case 3:
                        instance.SendEvent("SettingEnd");
                        break;
                    case 4:
                        instance.SendEvent("Exit");
                        break;
                    case 5:
                        instance.SendEvent("PassGiftStart");
                        break;
                    case 6:
                        instance.SendEvent("PassGiftEnd");
                        break;
                    case 7:
                        instance.SendEvent("AppResume");
                        break;
                    case 8:
                        instance.SendEvent("PauseStart");
                        break;
                    case 9:
                        instance.SendEvent("PauseEnd");
                        break;
                    case 10:
                        instance.SendEvent("ResurrectStart");
                        break;
                    case 11:
                        instance.SendEvent("ResurrectEnd");
                        break;
                    case 12:
                        instance.SendEvent("ShopStart");
                        break;
                    case 13:
                        instance.SendEvent("ShopEnd");
                        break;
                    case 14:
                        instance.SendEvent("CharacterStart");
                        break;
                    case 15:
                        instance.SendEvent("CharacterEnd");
                        break;
                    case 16:
                        instance.SendEvent("LevelSelectStart");
                        break;
                    case 17:
                        instance.SendEvent("LevelSelectEnd");
                        break;
                }
            }
        });
    }
//-----------------------------------游戏事件------------------------------结束---------

///------------------------------Activity生命周期游戏统计----------
    @Override
    protected void onStart() {
        super.onStart();
        // Forwards to YMSDK. At launch this repeats the onStart call already made in onCreate.
        YMSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display awake while the game is in front; the flag is added again on every
        // resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Umeng pairs this call with UMGameAgent.onPause in onPause to time each session.
        UMGameAgent.onResume(this);
        YMSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        YMSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YMSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is torn down after the framework's own onDestroy has run.
        YMSDK.getInstance().onDestroy();
    }
}
