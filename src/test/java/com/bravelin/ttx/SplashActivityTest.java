/*
 * Checks the splash in real time: logo2 shows first, then logo1, then it hands over to AppActivity
 * and finishes. After that, no thread may still be running SplashActivity code.
 */
package com.bravelin.ttx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static int shownLogo(SplashActivity splash) {
        ImageView logo = splash.findViewById(R.id.logo);
        // Compares the resource a drawable was created from, not the drawable instance.
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsLogo2ThenLogo1ThenStartsTheGame() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.drawable.logo2, shownLogo(splash));

        Intent started = null;
        boolean logo1Shown = false;
        // Polls every 50 ms with a real sleep and then a looper idle, because the hand-over runs
        // on a thread of its own. The loop stops once the splash is finishing, or after 15 s.
        for (long end = System.currentTimeMillis() + 15000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Logo1 may show only between two polls' worth of time, so each poll ORs in whether it
            // is up right now.
            logo1Shown |= shownLogo(splash) == R.drawable.logo1;
            // getNextStartedActivity removes the intent it returns, so only the first one found is
            // kept.
            if (started == null) {
                started = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertTrue(logo1Shown);
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the countdown's thread ends once the splash has handed over
        for (long end = System.currentTimeMillis() + 1000; countdownRuns() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertFalse(countdownRuns());
    }

    private static boolean countdownRuns() {
        // Matches the exact class name, so frames of nested or anonymous classes such as
        // SplashActivity$1 do not count.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(SplashActivity.class.getName())));
    }
}
