/*
 * Drives the ad module through AppActivity's GameShiJian and user events, and reads the results
 * from log lines. It covers which network each scheme shows and reports, start-up set-up, rewards
 * after a tapped XM picture, the daily request limit and the midnight time. Tests that set the
 * schemes property to a test JSON file have it cleared afterwards. FourADSDK keeps a static
 * instance, so one test clears it by reflection.
 */
package com.ym.sdk.ad;

import static com.bravelin.ttx.AppActivityTest.logs;
import static com.bravelin.ttx.AppActivityTest.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bravelin.ttx.AppActivity;
import com.ym.sdk.ad.xmsdk.XMInteractionAD;
import com.ym.sdk.plugins.YMUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FourADSDKTest {

    /** Starts the game on the XM test schemes: one XMSDK scheme "3,2" whose program waits 1 s. */
    private static ActivityController<AppActivity> startOnXmSchemes() {
        System.setProperty("schemes", "src/test/resources/schemes-xm.json");
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Taps the XM picture, leaves the app and comes back after the given time. */
    private static void tapAndComeBackAfter(ActivityController<AppActivity> game, long millis) throws InterruptedException {
        // Taps, pauses, waits in real time, then resumes. Whether a reward follows depends on how
        // long the app stayed away compared with the scheme's 1 s program wait.
        XMInteractionAD.popupWindow.getContentView().performClick();
        game.pause();
        Thread.sleep(millis);
        game.resume();
        runMainLooper();
    }

    @After
    public void shippedSchemes() {
        // Cleared after every test so the next start-up runs without the test schemes file.
        System.clearProperty("schemes");
    }

    @Test
    public void gameEventsShowTheCurrentSchemesAdReportItAndRotate() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // toutiao "2,0": an interstitial, reported after 500 ms, no retry
        AppActivity.GameShiJian(0);
        runMainLooper();
        assertEquals(1, logs("NAInteractionAd").size());
        // The first two SmallProgramMain lines are the start-up scheme counts, so subList(2, ...)
        // keeps only this event's report.
        assertEquals(List.of("statistics ADSDK toutiao YOUR_NETALLANCE_APP_ID MainStart"),
                logs("SmallProgramMain").subList(2, logs("SmallProgramMain").size()));
        assertTrue(logs("XMInteractionAD").isEmpty());

        // quwin is skipped; XMSDK "0,2" shows its picture and retries on the next schemes until toutiao shows
        AppActivity.GameShiJian(0);
        runMainLooper();
        assertTrue(logs("QuYingInterstitial").isEmpty());
        assertEquals("picture MiniProgram 1", logs("XMInteractionAD").get(0));
        // That makes two interstitials and two toutiao reports in all: one from the first event
        // and one from the retry after the XMSDK scheme.
        assertEquals(2, logs("NAInteractionAd").size());
        assertEquals(2, logs("SmallProgramMain").stream().filter(line -> line.startsWith("statistics ADSDK toutiao")).count());
    }

    @Test
    public void xmSchemesWithoutXiaomiDataShowNothingAndStillReport() throws Exception {
        // a fresh ad module, whose Xiaomi channel sends no entry
        Field instance = FourADSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.setProperty("schemes", "src/test/resources/schemes-xm-empty.json");
        Robolectric.buildActivity(AppActivity.class).setup();

        // XMSDK "1" fetches no Xiaomi entry, XMSDK "2" has none to fetch; both are reported
        AppActivity.GameShiJian(0);
        runMainLooper();
        AppActivity.GameShiJian(0);
        runMainLooper();
        assertEquals(2, logs("SmallProgramMain").stream().filter(line -> line.startsWith("statistics ADSDK XMSDK")).count());

        // the platform no longer has data for any Xiaomi entry it sent
        startOnXmSchemes();
        // Switched after setup: start-up used the XM file, and the event below runs with the empty
        // file named.
        System.setProperty("schemes", "src/test/resources/schemes-xm-empty.json");
        AppActivity.GameShiJian(0);
        runMainLooper();
        assertTrue(logs("XMInteractionAD").isEmpty());
    }

    @Test
    public void startReceivesSchemesSetsUpNetworksAndXmadAfterTenSeconds() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // Start-up logs 4 ADSDK schemes and 1 XMSDK scheme. The exact lists show the three
        // networks set up once each, and XM not set up yet.
        assertTrue(logs("SmallProgramMain").containsAll(List.of("schemes ADSDK 4", "schemes XMSDK 1")));
        assertEquals(List.of("requestPermissionIfNecessary"), logs("TTAdManagerHolder"));
        assertEquals(List.of("init YOUR_QUYING_APP_ID"), logs("RDSDK"));
        assertEquals(List.of("init YOUR_MINTEGRAL_APP_ID"), logs("MIntegralSDK"));
        assertTrue(logs("XMAD").isEmpty());

        // XM set-up waits for 10 s of main-looper time and then reports 5 slots.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(List.of("init YOUR_XMAD_APP_ID 5 slots"), logs("XMAD"));
    }

    @Test
    public void tappedPictureAdRewardsAfterTheProgramWait() throws InterruptedException {
        ActivityController<AppActivity> game = startOnXmSchemes();
        AppActivity.GameShiJian(0);
        runMainLooper();
        assertTrue(XMInteractionAD.popupWindow.isShowing());

        // 2000 ms away is past the 1 s wait, so the game gets buyDone 3 and the popup closes.
        tapAndComeBackAfter(game, 2000);

        assertTrue(logs("game").contains("buyDone 3"));
        assertFalse(XMInteractionAD.popupWindow.isShowing());
    }

    @Test
    public void videoRequestRewardsOnlyAfterTheProgramWaitWithCodeSix() throws InterruptedException {
        ActivityController<AppActivity> game = startOnXmSchemes();
        YMUser.getInstance().SendEvent("Picture", "event", "video");
        runMainLooper();

        // Coming back after 0 ms is under the 1 s wait: no payment, and the popup stays up for
        // another tap.
        tapAndComeBackAfter(game, 0);
        assertFalse(logs("YMMID").contains("pay success"));
        assertTrue(XMInteractionAD.popupWindow.isShowing());

        tapAndComeBackAfter(game, 2000);
        assertTrue(logs("YMMID").contains("pay success"));
        assertFalse(XMInteractionAD.popupWindow.isShowing());
    }

    @Test
    public void thirtyRequestsADayThenRefusedUntilTheNextDay() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FourADSDK ads = FourADSDK.getInstance();

        for (int i = 0; i < 30; i++) {
            assertTrue(ads.isRequest());
        }
        // The 31st request of the same day is refused.
        assertFalse(ads.isRequest());

        Context context = RuntimeEnvironment.getApplication();
        // last_time is written in epoch seconds as one second ago. The next request is then
        // allowed and leaves today_count at 0.
        context.getSharedPreferences("Fourad_limit", Context.MODE_PRIVATE).edit()
                .putInt("last_time", (int) (System.currentTimeMillis() / 1000) - 1).commit();
        assertTrue(ads.isRequest());
        assertEquals(0, context.getSharedPreferences("Fourad_limit", Context.MODE_PRIVATE).getInt("today_count", -1));
        assertTrue(ads.isRequest());
    }

    @Test
    public void timesNightIsTheComingMidnight() {
        long now = System.currentTimeMillis() / 1000;
        int night = FourADSDK.getTimesnight();
        Calendar midnight = Calendar.getInstance();
        // The L suffix makes the multiplication long. Any int above 2,147,483 seconds would
        // overflow an int when multiplied by 1000.
        midnight.setTimeInMillis(night * 1000L);

        // The coming local midnight: later than now, at most a day ahead, and at 00:00 in the
        // default time zone that Calendar.getInstance uses.
        assertTrue(night > now && night <= now + 24 * 3600);
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, midnight.get(Calendar.MINUTE));
    }
}
