/*
 * A singleton routes named game events to ad networks, following schemes that the SmallProgramMain
 * platform supplies. init stores the activity and registers a lifecycle callback. It registers two
 * platform listeners, "ADSDK" and "XMSDK", that fill the scheme maps, then sets up the toutiao,
 * QuYing and Mintegral SDKs. sendEvent picks a per-game event table from the app name and
 * paychannel 99. Most events go to screenAD, which reads the current scheme's comma-separated
 * codes and calls the network they name. Half a second later it reports statistics, moves to the
 * next scheme and, if no ad was shown, replays the event through loopAD and repeatAD.
 */
package com.ym.sdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.qy.sdk.RDSDK;
import com.xm.smallprograminterface.Log;
import com.xm.smallprograminterface.SmallProgramMain;
import com.xm.smallprograminterface.view.SmallProgramView;
import com.xm.xmadsdk.XMAD;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ad.mintegral.MintegralVideo;
import com.ym.sdk.ad.netallance.NABanner;
import com.ym.sdk.ad.netallance.NAFullScreenVideoAd;
import com.ym.sdk.ad.netallance.NAInteractionAd;
import com.ym.sdk.ad.netallance.NAVideo;
import com.ym.sdk.ad.netallance.TTAdManagerHolder;
import com.ym.sdk.ad.quwin.QuYingBanner;
import com.ym.sdk.ad.quwin.QuYingInterstitial;
import com.ym.sdk.ad.xmsdk.XMInteractionAD;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.utils.IActivityCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Created lazily by getInstance; nearly all state is per instance, but paychannel, is_buy, count
 * and wxMap are public static fields.
 */
public class FourADSDK {
    private static FourADSDK instance;
    private static String TAG = "edlog_FourAD";//通用log
    private static String TAG_toutiao = "edlog_FourAD_toutiao";//调用穿山甲log
    private static String TAG_lam = "edlog_FourAD_lam";//lam的log
    /**
     * Parsed from JinShanSDK.paychannel with Integer.valueOf each time it is needed, so a
     * non-numeric value throws NumberFormatException; only 99 enables the ad tables.
     */
    public static  int paychannel = 0;//渠道标记
    private Activity actcontext;
    /**
     * Index into positionList for the current ADSDK scheme. It grows, but for the one step a
     * Mintegral load holds back, and getData wraps it.
     */
    private int position = 0;
    /**
     * Codes of the current scheme: "3" requests a video, "2" an interstitial, "1" marks a slot
     * taken, and "0" closes a group.
     */
    private String[] data;
    private String netallance_appid = AppConfig.netallance_appid;

    private NAInteractionAd naInteractionAd = new NAInteractionAd();
    private NAVideo naVideo = new NAVideo();
    private NAFullScreenVideoAd naFullScreenVideoAd = new NAFullScreenVideoAd();
    private NABanner naBanner = new NABanner();
    /**
     * Holds "keyName" naming a network, plus a key equal to that name whose value is the code
     * string, such as keyName "toutiao" with toutiao "2,0" giving data {"2","0"}.
     */
    private HashMap<String, String> scheme;//获取调用sdkName方案字符串的键值对
    public boolean is_three = false;//是否为第三方
    public boolean is_first_start = false;//是否为第一次打开
    private int interstitialIndex = 0;//记录穿山甲插屏使用的广告位控制
    /**
     * Re-entry guard for repeatAD; sendEvent also requires it for the 哥们向前冲 table.
     */
    private boolean isGo = true;
    /**
     * Appended to the app id in statistics and then cleared; showMintegral sets "(load)", and any
     * value other than "(pass)" resets the retry counter.
     */
    public String pass = "";//是否填充
    /**
     * Event name of the last screenAD call, replayed by loopAD when no ad was shown.
     */
    private String values = "";//保存value值进行重复调用
    /**
     * Retries made by loopAD for the current event, capped at positionList.size().
     */
    private int number = 0;
    /**
     * Set by screenAD when the codes show no ad, or by a Mintegral load; the delayed step in
     * screenAD then calls loopAD.
     */
    public boolean isAD = false;//判断是否有广告
    /**
     * When false, the next delayed step skips one statistics report and sets it back to true.
     */
    private boolean isStatistics = true;//是否统计调用次数的参数，有的成功失败情况
    private boolean isExecuted = true;//去除多余参数
    /**
     * Both wait times are whole seconds since the epoch, stamped in onPause and onResume while
     * is_click is true.
     */
    private int start_wait_time = 0;
    private int end_wait_time = 0;
    /**
     * While true, onPause records the leave time, and onResume measures the absence and then
     * clears it.
     */
    public boolean is_click = false;
    /**
     * Set by a Xiaomi video so that the next qualifying onResume grants the item with result 6
     * instead of 11.
     */
    public static boolean is_buy = false;
    public static int count=0;
    //小米
    private XMInteractionAD xmInteractionAD = new XMInteractionAD();
    /**
     * Index into xmPositionList; it is advanced after each Xiaomi show and past each entry without
     * data, and getXMData wraps it.
     */
    private int xmPosition = 0;
    private HashMap<String,String> xmData;
    /**
     * Seconds the user must be away after a click before onResume rewards; a MiniProgram entry's
     * ProgramWait replaces it.
     */
    private int programWait=10;

    //趣赢
    private String quying_appid = "YOUR_QUYING_APP_ID";
    private QuYingBanner quYingBanner = new QuYingBanner();
    private QuYingInterstitial quYingInterstitial = new QuYingInterstitial();
    //Mintegral
    private static final String MINTEGRAL_APPID="YOUR_MINTEGRAL_APP_IDX";//最后一个字符在initMintegral中被去掉
    private String mintegral_appid=MINTEGRAL_APPID;
    private String mintegral_appkey="YOUR_MINTEGRAL_APP_KEY";
    private MintegralVideo mintegralVideo=new MintegralVideo();
    private boolean isMintegral=true;//判断mintegral是否填充成功一个播一个,默认加载
    /**
     * 获取FourSDK
     */
    public static FourADSDK getInstance() {
        if (instance == null) {
            instance = new FourADSDK();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Activity act) {

        // Every later method reads actcontext, so init must run before sendEvent or isRequest.
        actcontext = act;
        is_first_start = true;

        //广告初始化回调
        cbsetup();
        //log
        Log.openLog(TAG, true);
        Log.openLog(TAG_toutiao, true);

        // 调用微星接口
        wxMap = new HashMap<Integer, HashMap<String, String>>();
        positionList = new ArrayList<Integer>();
        // 游戏第四方
        SmallProgramMain.getInstance().init(act, "ADSDK", false, new SmallProgramView() {
            @Override
            public void addSmallProgram(HashMap<Integer, HashMap<String, String>> hash, ArrayList<Integer> arrayList, int pos) {
                // The platform's map, order list and start index replace the current ones; data is
                // only rebuilt when the map is non-empty.
                wxMap = hash;
                positionList = arrayList;
                position = pos;

                Log.e(TAG, wxMap.toString());
                Log.e(TAG, positionList.toString());
                Log.e(TAG, position + "");
                //获取方案
                if(!(wxMap.isEmpty())) {
                    data = getData();
                }
            }

        });

        //小米
        xmMap = new HashMap<Integer, HashMap<String, String>>();
        xmPositionList = new ArrayList<Integer>();
        SmallProgramMain.getInstance().init(act, "XMSDK", false, new SmallProgramView() {
            @Override
            public void addSmallProgram(HashMap<Integer, HashMap<String, String>> map, ArrayList<Integer> arrayList, int position) {
                // The parameter named position here is the Xiaomi start index; it sets xmPosition,
                // not the scheme index.
                xmMap = map;
                xmPositionList = arrayList;
                xmPosition = position;


            }
        });

        //头条
        initNetallance();

        //趣赢
        initQuYing();

        //mintegral
        initMintegral();

    }
    /**
     * Waits 10000 ms before reading paychannel, then initialises XMAD only for channel 99; the
     * no-argument Handler binds to the calling thread's Looper, so call this from a thread that
     * has one.
     */
    public void initXMAD(final Activity activity){
        Log.openLog("edlog_xmadsdk", true);
        Log.openLog("edlog_xmadsdk_toutiao", true);
        Log.openLog("edlog_xmadsdk_mintegral", true);
        Log.openLog("stm123456", true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                paychannel = Integer.valueOf(JinShanSDK.paychannel);
                Log.e("stm123456", "paychannel=" + paychannel);
                if (paychannel==99){
                    XMAD.getXmad().init(activity, "YOUR_XMAD_APP_ID", "YOUR_XMAD_SLOT_ID_1", "YOUR_XMAD_SLOT_ID_2", "YOUR_XMAD_SLOT_ID_3", "YOUR_XMAD_SLOT_ID_4", "YOUR_XMAD_SLOT_ID_5");
                    Log.e("stm123456", "跳转广告");
                }
            }
        },10000);

    }
    /***
     *头条穿山甲初始化
     */
    private void initNetallance() {
        // Lets the toutiao manager ask for the permissions it needs, using the stored activity.
        TTAdManagerHolder.getInstance(actcontext).requestPermissionIfNecessary(actcontext);
    }

    /**
     * 趣盈初始化
     */
    private void initQuYing() {
        Log.e(TAG,"趣盈的appid="+quying_appid);
        RDSDK.init(actcontext,"",quying_appid,new Handler());
    }

    /**
     * 初始化mintegral
     */
    private void initMintegral(){
        // 初始化sdk config
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        mintegral_appid=MINTEGRAL_APPID.substring(0,MINTEGRAL_APPID.length()-1);
        Log.e("edlog_FourAD_mintegral","appId="+mintegral_appid);
        // The configuration map is built from the trimmed app id and the key, then passed with the
        // activity to init.
        Map<String, String> map = sdk.getMTGConfigurationMap(mintegral_appid, mintegral_appkey );
        sdk.init(map,actcontext);

    }

    /**
     * Of the callbacks, only onPause and onResume do work; an exception while registering is
     * reported as result 7 with its message.
     */
    private void cbsetup() {
        try {
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {
                }

                @Override
                public void onNewIntent(Intent newIntent) {
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onResume() {
                    if (is_click) {
                        // Seconds as an int through a string round trip; for example,
                        // 1700000012345 ms becomes 1700000012.
                        end_wait_time = Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000));
                        Log.i(TAG, "PopPicture onResume  end_wait_time:" + end_wait_time);
                        // For example, a pause stamped at 1000 and a resume at 1012 with
                        // programWait 10 give 12 > 10, so the item is granted; a gap of exactly 10
                        // grants nothing.
                        if (end_wait_time - start_wait_time > programWait) {
                            Log.i(TAG, "超过10秒,下发道具。。。start_wait_time:" + start_wait_time + ",end_wait_time:" + end_wait_time);
                            if (is_buy == true) {
                                YMSDK.getInstance().onResult(6, "发放道具");
                                is_buy = false;
                            } else {
                                YMSDK.getInstance().onResult(11, "4");
                            }
                            // Closes the picture popup that XMInteractionAD keeps in a static
                            // field once the reward is decided.
                            XMInteractionAD.popupWindow.dismiss();
                        }
                        // Cleared whether or not a reward was given, so one click leads to at most
                        // one check.
                        is_click = false;
                    }
                }

                @Override
                public void onPause() {
                    if (is_click) {
                        start_wait_time = Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000));
                        Log.i(TAG, "PopPicture onPause,start_wait_time:" + start_wait_time);
                    }
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onRestart() {
                }

                @Override
                public void onDestroy() {
                }

                @Override
                public void onBackPress() {
                }
            });
        } catch (Exception e) {
            YMSDK.getInstance().onResult(7, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 事件上报
     */
    public void sendEvent(String type, String name, String event) {
        Log.e(TAG,type+" "+name+" "+event);
        //渠道判断
        paychannel = Integer.valueOf(JinShanSDK.paychannel);
        Log.e(TAG, "Four_paychannel=" + paychannel);

        //游戏名称判断
        String Gamename = actcontext.getString(R.string.app_name);
        Log.e(TAG,"Gamename="+Gamename);
        // The first matching branch wins. When isGo is false, a 哥们向前冲 event fails the second test
        // and falls through to the generic inside-game table.
        if (Gamename.contains("飞鱼王子冒险之旅") && paychannel == 99&&!(wxMap.isEmpty())) {
            showFeiYuWangZiAD(event);
        }else if ((Gamename.contains("哥们向前冲"))&&paychannel == 99&&isGo&&!(wxMap.isEmpty())){
            showBreakfreeAD(event);
        }else if(paychannel == 99&&!(wxMap.isEmpty())){
            //内部游戏广告方案
            Log.i(TAG, "value=" + event);
            showInsideGameAD(event);
        }

    }

    /**
     * 哥们向前冲广告方案
     */
    private void showBreakfreeAD(String value) {
        Log.e(TAG,"哥们向前冲");
        // positionList must be non-empty because screenAD reaches getData, which takes a modulo by
        // its size. CharacterStart and LevelSelectStart go straight to the full-screen video
        // without any scheme, and video grants the item at once with result 6.
        if (!(wxMap.isEmpty()) && !(positionList.isEmpty())){
            switch (value) {
                case "PauseStart":
                    Log.e(TAG, "游戏暂停显示广告");
                    screenAD(1,"PauseStart");
                    break;
                case "PassGiftStart":
                    Log.e(TAG, "通关界面显示广告");
                    screenAD(2,"PassGiftStart");
                    break;
                case "CharacterStart":
                    Log.e(TAG, "角色界面打开显示广告");
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "LevelSelectStart":
                    Log.e(TAG, "选关界面打开显示广告");
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "SettingStart":
                    Log.e(TAG, "设置界面打开显示广告");
                    screenAD(6,"SettingStart");
                    break;
                case "video":
                    //直接下发道具
                    Log.e(TAG, "计费点显示视频广告");
                    YMSDK.getInstance().onResult(6,"下发道具成功");//下发道具,广告方案
                    break;

            }
        }
    }

    /**
     * 内部游戏广告方案
     */
    private void showInsideGameAD(String value) {
        Log.e(TAG,"内部游戏广告方案");
        // Index 0 (RebornClick, video) takes the video branch of screenAD; the other indexes take
        // the interstitial branch, and the number itself is passed on only to the toutiao path.
        if (!(wxMap.isEmpty()) && !(positionList.isEmpty())) {
            switch (value){
                case "MainStart":
                    Log.e(TAG,"主界面开始显示广告");
                    screenAD(1,"MainStart");
                    break;
                case "SettingStart":
                    Log.e(TAG,"设置开始界面显示广告");
                    screenAD(2,"SettingStart");
                    break;
                case "PassGiftStart":
                    Log.e(TAG,"通关礼包界面开始显示广告");
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "Pause":
                    Log.e(TAG,"暂停显示广告");
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "LevelGameFailed":
                    Log.e(TAG,"游戏失败弹出失败界面显示广告");
                    screenAD(6,"LevelGameFailed");
                    break;
                case "ClassicGameFinish":
                    Log.e(TAG,"无尽模式结算界面显示广告");
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "AchievementStart":
                    Log.e(TAG,"成就界面开始显示广告");
                    screenAD(8,"AchievementStart");
                    break;
                case "ConvertCenterStart":
                    Log.e(TAG,"道具兑换界面开始显示广告");
                    screenAD(9,"ConvertCenterStart");
                    break;
                case "CharacterDetailStart":
                    Log.e(TAG,"角色升级界面开始显示广告");
                    screenAD(10,"CharacterDetailStart");
                    break;
                case "WeaponDetailStart":
                    Log.e(TAG,"武器升级界面开始显示广告");
                    screenAD(11,"WeaponDetailStart");
                    break;
                case "DailyMissionStart":
                    Log.e(TAG,"每日任务开始显示广告");
                    screenAD(12,"DailyMissionStart");
                    break;
                case "GiftStart":
                    Log.e(TAG,"礼包显示界面显示广告");
                    screenAD(13,"GiftStart");
                    break;
                case "RebornClick":
                    Log.e(TAG,"点击复活按钮显示视频广告");
                    screenAD(0,"RebornClick");
                    break;
                case "video":
                    Log.e(TAG, "计费点显示视频广告");
                    screenAD(0,"video");
                    break;
            }

        }
    }

    /**
     * 飞鱼王子冒险之旅广告方案
     */
    private void showFeiYuWangZiAD(String value) {
        Log.e(TAG,"飞鱼王子广告方案");
        // PauseStart, ResurrectStart and ShopStart bypass the scheme with a full-screen video,
        // LevelEnd does nothing, and video grants the item directly.
        if (!(wxMap.isEmpty()) && !(positionList.isEmpty())) {
            switch (value){
                case "MainStart":
                    screenAD(1,"MainStart");
                    break;
                case "SettingStart":
                    screenAD(2,"SettingStart");
                    break;
                case "PassGiftStart":
                    screenAD(3,"PassGiftStart");
                    break;
                case "Exit":
                    screenAD(4,"Exit");
                    break;
                case "AppResume":
                    screenAD(5,"AppResume");
                    break;
                case "PauseStart":
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "ResurrectStart":
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "ShopStart":
                    naFullScreenVideoAd.init(actcontext);
                    break;
                case "CharacterStart":
                    screenAD(9,"CharacterStart");
                    break;
                case "LevelSelectStart":
                    screenAD(10,"LevelSelectStart");
                    break;
                case "LevelEnd":
                    break;
                case "video":
                    YMSDK.getInstance().onResult(6,"下发道具成功");
                    break;
            }
        }
    }

    /**
     * 按当前方案筛选广告平台并调用广告
     */
    private void screenAD(int j,String values){
        // The event name is kept so that the delayed retry can replay it; isAD and isExecuted
        // restart for this pass.
        this.values = values;
        isAD = false;
        isExecuted = true;
        // May advance position until keyName is toutiao, XMSDK or mintegeal, which also refreshes
        // scheme and data before the loops read them.
        screenData(scheme.get("keyName"));
        // Video pass: "3" shows a video and marks the group as used; a "0" with no "3" since the
        // previous "0" means no ad. For example, {"0"} sets isAD and skips statistics, while
        // {"3","0"} shows one video and leaves isAD false.
        if (j==0){
            for (int i=0;i<data.length;i++){
                switch (data[i]){
                    case "3":
                        adType(scheme.get("keyName"),"Video",j);
                        isExecuted = false;
                        break;
                    case "0":
                        if (isExecuted) {
                            isAD = true;
                            isStatistics = false;
                        }
                        isExecuted = true;//重置多余参数
                        break;
                }
            }
        }else {
            // Interstitial pass: "1" or "2" marks a used slot, and "2" also shows one. A "0" seen
            // before any of them sets isAD; isExecuted is not reset here, so only a leading "0"
            // counts.
            for (int i=0;i<data.length;i++){
                switch (data[i]){
                    case "1":
                        isExecuted = false;//重置多余参数
                        break;
                    case "2":
                        adType(scheme.get("keyName"),"Interstitial",j);
                        isExecuted = false;//重置多余参数
                        break;
                    case "0":
                        if (isExecuted){
                            isAD = true;
                            isStatistics = false;
                        }
                        break;
                }
            }
        }
        //统计使用方案的次数

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later, after showMintegral may have set isAD, moved position back or
                // set pass to "(load)".
                if (isStatistics) {
                    statistics(values,pass);
                }else {
                    isStatistics=true;
                }
                position++;//自增，确保每次调用的方案不一样
                //调用新的方案
                data = getData();
                // isAD replays the saved event against the scheme that getData just chose.
                if (isAD){
                    loopAD();
                }else {
                    Log.i(TAG,"没广告的话我也不知道啥问题了");
                }
            }
        },500);

    }

    /**
     * 方案填充次数
     * @param pass 填充标记
     */
    private void  statistics(String value,String pass){
        // Only a "(pass)" suffix keeps the retry counter running; any other value restarts it for
        // the next event.
        if (!(pass.equals("(pass)"))){
            number = 0;
        }
        // Cases must match the keyName strings exactly as adType and screenData use them; other
        // names send no report but leave pass unchanged.
        switch (scheme.get("keyName")){
            //拼接方案次数
            case "toutiao":
                Log.v(TAG,"toutiao填充="+pass);
                SmallProgramMain.getInstance().statistics(actcontext,"ADSDK","toutiao",netallance_appid+pass,value);
                this.pass="";
                break;
            case "XMSDK":
                Log.v(TAG,"XMSDK填充="+pass);
                // None is fetched while the scheme's codes show no Xiaomi ad, or no entry has data.
                SmallProgramMain.getInstance().statistics(actcontext,"ADSDK","XMSDK",xmEntry==null?"":xmEntry.get("keyName"),value);
                this.pass="";
                break;
            case "quwin":
                Log.v(TAG,"quwin填充="+pass);
                SmallProgramMain.getInstance().statistics(actcontext,"ADSDK","quwin",quying_appid+pass,value);
                this.pass="";
                break;
            case "mintegeal":
                Log.v(TAG,"mintegeal填充="+pass);
                SmallProgramMain.getInstance().statistics(actcontext,"ADSDK","mintegeal",mintegral_appid+pass,value);
                this.pass="";
                break;
        }
    }
    /**
     * 根据拿到的关键字进行详细广告调用逻辑判断
     * @param keyName 关键字
     * @param adType 广告类型
     */
    private void adType(String keyName,String adType,int j){
        // j is forwarded only to the toutiao path; an unknown key is just logged.
        switch (keyName) {
            case "toutiao":
                this.showTheNetallanceAD(adType,j);
                Log.i(TAG, "toutiaoAD");
                break;
            case "XMSDK":
                this.showTheXMSDKAD(adType);
                Log.i(TAG, "xmsdkAD");
                break;
            case "quwin":
                this.showQuYing(adType);
                Log.i(TAG, "quwinAD");
                break;
            case "mintegeal":
                this.showMintegral(adType);
                Log.i(TAG, "mintegealAD");
                break;
            default:
                Log.e(TAG,"参数处理出错,检测逻辑处理方法：keyName="+keyName+",adType="+adType+",index="+j);
                break;
        }
    }

    /**
     * 穿山甲广告展示
     * @param adType 广告展示的类型
     */

    private void showTheNetallanceAD(String adType,int j) {
        // Interstitial and Banner start on the UI thread through runOnUiThread, while Video
        // initialises on the current thread.
        Log.d("edlog_FourAD", "adType2:" + adType);
        switch (adType) {
            case "Interstitial":
                Log.d(TAG_toutiao, "显示穿山甲插屏广告Interstitial");
                is_three = true;
                // interstitialIndex passed to reset() cycles 1, 2, 3, 1, and so on, because it is
                // cleared after reaching 3 and incremented before use.
                interstitialIndex=interstitialIndex+1;
                naInteractionAd.reset(interstitialIndex);
                if (interstitialIndex == 3){
                    interstitialIndex = 0;
                }
                actcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //穿山甲
                        naInteractionAd.init2(actcontext,naInteractionAd.getId_list()[0]);
                    }
                });
                break;
            case "Banner":
                Log.d(TAG_toutiao, "显示穿山甲Banner广告");

                actcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //穿山甲
                        naBanner.init(actcontext);
                    }
                });

                break;
            case "Video":
                Log.d(TAG_toutiao, "显示穿山甲视频广告");
                naVideo.init(actcontext);
                break;
        }
    }

    //小米
    //小米广告数组
    private HashMap<Integer,HashMap<String,String>> xmMap;
    private HashMap<String,String> xmEntry;
    private ArrayList<Integer> xmPositionList;

    /**
     * 小米广告调用
     *
     */
    private void showTheXMSDKAD(String adType) {
        // Starts the search with zero entries tried; on return xmEntry and xmData describe the
        // chosen entry.
        getXMData(0);
        // No Xiaomi entry has data: nothing is shown.
        if (xmData==null){
            return;
        }
        switch (adType) {
            case "Interstitial":
                Log.d("edlog_FourAD","显示XMSDK插屏广告");
                xmInteractionAD.showPicture(actcontext,xmEntry.get("ProgramImage"),xmEntry.get("ProgramType"),xmData);

                break;
            case "Video":
                Log.d("edlog_FourAD","显示XMSDK插屏广告");
                // Marks the picture as a video reward so that onResume grants the item instead of
                // sending result 11.
                is_buy=true;
                xmInteractionAD.showPicture(actcontext,xmEntry.get("ProgramImage"),xmEntry.get("ProgramType"),xmData);

                break;
        }
        // Moves on so that the next Xiaomi call starts from the following entry.
        xmPosition++;
    }

    /**
     * 趣赢广告调用
     * @param adType
     */
    private void showQuYing(String adType) {
        // Only the interstitial type does anything; Banner is accepted and ignored.
        switch (adType) {
            case "Interstitial":
                quYingInterstitial.init(actcontext);
                break;
            case "Banner":
                break;
        }
    }
    /**
     * mintegral广告调用
     * @param adType
     */
    private void showMintegral(String adType){
        switch (adType) {
            case "Video":
                // Calls alternate between load and show. Loading sets isAD so the delayed step
                // retries, and holds position back so that the retry stays on this scheme and shows
                // the loaded video.
                if (isMintegral){
                    Log.d("edlog_FourAD_mintegral","加载Mintegral视频广告");
                    mintegralVideo.init(actcontext);
                    isMintegral=false;
                    isAD=true;
                    position--;
                    this.pass="(load)";
                }else {
                    // Second call after a load shows that video and re-arms the next call to load.
                    mintegralVideo.show();
                    isMintegral=true;
                }
            break;
        }
    }

    public void pay(String index) {

    }

    public void exit() {

    }

    /***************************************************第四方SDK********************************************************/
    //广告数组
    public static Map<Integer, HashMap<String, String>> wxMap;
    /**
     * Order in which schemes are used; its size caps both the screenData search and loopAD
     * retries.
     */
    private ArrayList<Integer> positionList;

    //取当前方案并拆分出广告类型
    private String[] getData(){
        // Wraps position into range before indexing, which is why callers increment it before each call.
        // An empty positionList makes the modulo divide by zero, so callers check that it is
        // non-empty first.
        position = position % positionList.size();
        // For example, positionList [5,7] with position 3 wraps to 1, reads wxMap entry 7, and
        // splits its code string into data.
        scheme = wxMap.get(positionList.get(position));
        return scheme.get(scheme.get("keyName")).split(",");
    }
    //小米
    private void getXMData(int tried){
        // Cleared first so that a call that finds nothing leaves xmData null for showTheXMSDKAD to
        // check.
        xmData = null;
        // Every entry has been tried, or the list is empty: no data.
        if (tried == xmPositionList.size()){
            return;
        }
        // Wraps the index so that increments after shows and skips stay in range.
        xmPosition = xmPosition % xmPositionList.size();
        xmEntry = xmMap.get(xmPositionList.get(xmPosition));
        if (xmEntry.containsKey("ProgramType")){
            if (xmEntry.get("ProgramType").equals("MiniProgram")){
                // A MiniProgram entry must carry a numeric ProgramWait, or Integer.valueOf throws.
                programWait=Integer.valueOf(xmEntry.get("ProgramWait"));
                Log.v(TAG,""+programWait);
            }
        }
        // Asks the platform for the display data of this entry's type and id.
        xmData = SmallProgramMain.getInstance().XMSDKData(xmEntry.get("ProgramType"),xmEntry.get("ProgramID"));
        // When the platform returns no data for this entry, it skips to the next entry and tries
        // again, until each entry has been tried once.
        if (xmData==null){
            xmPosition++;
            getXMData(tried+1);
        }
    }


    /**
     * 重复调用的关键字判断
     *
     * @param value
     */
    private void repeatAD(String value) {
        // Uses the same tables as sendEvent but requires isGo in every branch. The 飞鱼王子 branch
        // matches a shorter name than sendEvent and runs after 1 s on the UI thread, keeping isGo
        // false until then so that overlapping replays are dropped.
        Log.i(TAG, "重复时value=" + value);
        //渠道判断
        paychannel = Integer.valueOf(JinShanSDK.paychannel);
        String Gamename = actcontext.getString(R.string.app_name);
        Log.e(TAG,"Gamename="+Gamename);
        if (Gamename.contains("飞鱼王子") && paychannel == 99&&isGo&&!(wxMap.isEmpty())) {
            isGo = false;
            actcontext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFeiYuWangZiAD(value);
                            isGo = true;
                        }
                    }, 1000);
                }
            });
        }else if ((Gamename.contains("哥们向前冲"))&&paychannel == 99&&isGo&&!(wxMap.isEmpty())){
            isGo=false;
            showBreakfreeAD(value);
            isGo=true;
        }else if(paychannel == 99&&isGo&&!(wxMap.isEmpty())){
            //内部游戏广告方案
            isGo=false;
            Log.i(TAG, "value=" + value);
            showInsideGameAD(value);
            isGo=true;
        }
    }
    /**
     * 循环调用次数
     *
     */
    public void loopAD(){
        // For example, with three schemes an event is replayed at most three times; the fourth
        // call resets number and stops.
        if (number < positionList.size()){
            number++;
            repeatAD(values);
            Log.i(TAG,"循环次数="+number);

        }else {
            number=0;
            Log.i(TAG,"无循环");

        }

    }

    /**
     * 跳过不支持的方案，直到找到可用的广告平台
     */
    private void screenData(String keyName){
        // This local count shadows the field and bounds the search to one pass over positionList.
        int number = 0;
        boolean isTrue = true;
        do {
            // Each pass checks the key carried over from the previous pass, so a key reached on
            // the last pass is not checked again before the loop ends.
            switch (keyName) {
                case "toutiao":
                    isTrue = false;//跳出循环
                    break;
                case "XMSDK":
                    isTrue = false;//跳出循环
                    break;
                case "mintegeal":
                    isTrue = false;
                    break;
                default:
                    // Unsupported keys, quwin among them, move to the next scheme and reload
                    // scheme and data.
                    position++;
                    data = getData();
                    break;
            }
            keyName = scheme.get("keyName");
            number++;//循环次数
            // For example, with three schemes all keyed quwin, the loop stops after three moves
            // and leaves keyName quwin for adType.
            if (number == positionList.size()) {
                isTrue = false;
            }//防止无广告时无限循环
        }while (isTrue);
    }


    /**
     * 每日请求次数限制
     */
    public boolean isRequest() {
        // A first-ever call stores tonight's midnight and counts 1. Same-day calls pass while the
        // stored count is below 30 and add one. After midnight a call stores the next midnight and
        // resets the count to 0, returning true without counting itself.
        boolean is_request = true;
        SharedPreferences preferences = actcontext.getSharedPreferences("Fourad_limit",actcontext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        int last_time = preferences.getInt("last_time",0);
        Log.e(TAG,"last_time:"+last_time);
        if (last_time==0){
            int current_time = getTimesnight();
            editor.putInt("last_time",current_time);
            int today_count = preferences.getInt("today_count",0);
            Log.d(TAG,"today_count:"+today_count);
            editor.putInt("today_count",today_count+1);
            editor.commit();
        } else {
            int current_time = (int) (System.currentTimeMillis() / 1000);
            // last_time is the coming midnight in seconds, so a larger value means the current day
            // has not ended.
            if (last_time > current_time) {
                Log.e(TAG,"当天");
                int today_count = preferences.getInt("today_count", 0);
                if (preferences.getInt("today_count", 0) < 30) {
                    today_count = preferences.getInt("today_count", 0);
                    Log.d(TAG, "today_count:" + today_count);
                    editor.putInt("today_count", today_count + 1);
                    editor.commit();
                    is_request = true;
                } else {
                    is_request = false;
                }
            } else {
                int current_time_night = getTimesnight();
                editor.putInt("last_time", current_time_night);
                editor.putInt("today_count", 0);
                editor.commit();
                Log.e(TAG,"第二天");
            }
        }
        return is_request;
    }

    /**
     * 获取当天24点时间戳
     */
    public static int getTimesnight() {
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so hour 24 rolls to 00:00 of the next day; the result is
        // that moment in whole seconds.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return (int) (cal.getTimeInMillis() / 1000);
    }
}
