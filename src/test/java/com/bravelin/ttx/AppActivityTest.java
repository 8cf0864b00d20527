/*
 * Robolectric tests that start AppActivity and judge it only through log lines, toasts, dialogs
 * and started intents. Purchases go out as a price, a product name and a charge key. The game gets
 * the item index back as buyDone. logs and runMainLooper are also imported by FourADSDKTest.
 */
package com.bravelin.ttx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.vqs456.sdk.VqsManager;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.q456.Q456Pay;
import com.ym.sdk.q456.Q456User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The messages logged under a tag; the game's native calls are logged under "game". */
    public static List<String> logs(String tag) {
        // Keeps only each entry's message, in logging order, so checks can compare plain strings.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static void runMainLooper() {
        // Drains the main looper so that work posted to the main thread has run before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).runUntilEmpty();
    }

    @After
    public void unpaid() {
        // Runs after every test. VqsManager is reached through getInstance, so a success or cancel
        // answer set in one test would otherwise carry into the next.
        VqsManager.getInstance().setPayAnswer(VqsManager.PAY_FAILURE);
    }

    @Test
    public void startUpCreatesPluginsLogsInAndHandsSettingsToTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(YMUser.getInstance().getsdkusers().get(0) instanceof Q456User);
        assertTrue(YMPay.getInstance().getympayPluginlist().get(0) instanceof Q456Pay);
        assertTrue(logs("VqsManager").contains("setGameInfo guest guest"));
        List<String> game = logs("game");
        // containsAll ignores order and extra entries, so these eight settings only need to appear
        // somewhere among the game calls.
        assertTrue(game.containsAll(List.of("moreGameAppear 1", "aboutAppear 1", "banHaoAppear 1", "JiFei16isOpen 1",
                "GuanYuTitleString 关   于", "GuanYuSizeInt 15", "ChuBanXinXiuTitleString 版号信息", "ChuBanXinXiSizeInt 25")));
    }

    @Test
    public void lifecycleReachesTheChannelAndAnalytics() {
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();

        assertTrue(logs("VqsManager").containsAll(List.of("onResume", "onPause", "onStop", "onDestroy")));
        // This is an exact list: analytics must see one resume and then one pause, even though the
        // activity is also stopped and destroyed.
        assertEquals(List.of("onResume AppActivity", "onPause AppActivity"), logs("UMGameAgent"));
    }

    @Test
    public void paidPurchaseGrantsTheItem() {
        Robolectric.buildActivity(AppActivity.class).setup();
        VqsManager.getInstance().setPayAnswer(VqsManager.PAY_SUCCESS);

        AppActivity.isBuy(3);
        runMainLooper();

        // Item index 3 goes out as charge key 4, with price 2000 (in fen, the payparams.csv unit)
        // and product 2500金. The game is then told buyDone 3: the index, not the key.
        assertTrue(logs("VqsManager").contains("Pay 2000 2500金 4"));
        assertTrue(logs("game").contains("buyDone 3"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrCancelledPurchaseGrantsNothing() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // The failure answer set by @After is still in place. Index 12 is sent as charge key 14 at
        // 2800, and only the failure toast follows.
        AppActivity.isBuy(12);
        runMainLooper();
        assertTrue(logs("VqsManager").contains("Pay 2800 当前角色满级 14"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        VqsManager.getInstance().setPayAnswer(VqsManager.PAY_CANCEL);
        // Index 16 goes out as key 17, and a cancel brings its own toast.
        AppActivity.isBuy(16);
        runMainLooper();
        assertTrue(logs("VqsManager").contains("Pay 1200 黄金会员 17"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("game").stream().noneMatch(call -> call.startsWith("buyDone")));
    }

    @Test
    public void orderRecheckMapsTheChargeKeyBackToItsIndex() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // Code 11 carries a charge key as its message, which is turned back into the item index:
        // 14 gives 12, 13 gives 13 and 17 gives 16. Keys 14 and 17 match what isBuy(12) and
        // isBuy(16) sent above.
        YMSDK.getInstance().onResult(11, "14");
        YMSDK.getInstance().onResult(11, "13");
        YMSDK.getInstance().onResult(11, "17");
        runMainLooper();

        // Only the last three game calls are compared, because start-up has already logged others.
        assertEquals(List.of("buyDone 12", "buyDone 13", "buyDone 16"),
                logs("game").subList(logs("game").size() - 3, logs("game").size()));
    }

    @Test
    public void moreGameOpensTheBrowserOnlyWhenConfirmed() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        AppActivity.moreGame(0);
        runMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要进入更多游戏吗？", shadowOf(dialog).getMessage());
        // Declining must leave no started activity queued.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppActivity.moreGame(0);
        runMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://h5.play.cn/", started.getDataString());
    }

    @Test
    public void gameTipShowsItsToast() {
        Robolectric.buildActivity(AppActivity.class).setup();

        AppActivity.GameTiShi(0);
        runMainLooper();

        assertEquals("购买失败，勋章不足！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitReachesTheChannelPluginAndTheAdModule() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // No looper run follows, so the channel plugin's exit log and the ad module's exit log
        // must both be written synchronously.
        AppActivity.makeExit(0);

        assertTrue(logs("TAG").contains("退出接口1"));
        assertTrue(logs("edlog_FourAD").contains("  exit"));
    }

    @Test
    public void pluginQueriesGoToTheFirstPlugin() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // Both answers come from the first plugin in each list: the q456 user plugin refuses
        // login, and the q456 pay plugin supports pay.
        assertFalse(YMUser.getInstance().isSupportMethod("login"));
        assertTrue(YMPay.getInstance().isSupportMethod("pay"));
    }
}
