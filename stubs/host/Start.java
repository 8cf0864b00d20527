/*
 * main runs the single run method through JUnitCore so that the Robolectric runner applies. It
 * prints the traces of any failures and exits with 0 on success and 1 otherwise. step matches an
 * engine call by method name and argument count, and passes an argument as an int where the
 * parameter is int and as a string otherwise. settle makes each started Intent that names a
 * component the current activity. show prints only the toasts and alert dialogs it has not printed
 * yet, and the picture list only when it changes.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host here, in place of a device: it starts the app's launcher activity under Robolectric,
 * follows each activity it starts, and prints the log, each started Intent, toast, dialog and the
 * pictures on screen. Then it reads lines from standard input: a game engine call on the current
 * activity ("isBuy 3"), "tap WORD" (a shown dialog's button, or "tap popup"), "pause" (the app leaves the
 * screen: onPause, onStop) or "resume" (it comes back: onRestart, onStart, onResume), running the main
 * looper until it is empty, delayed tasks included, after each. At the end of its input it closes the app
 * as a device does when the user leaves it for good: onPause and onStop where still due, then onDestroy.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private Application app;
    private ActivityController<? extends Activity> current;
    private int toasts;
    private int dialogs;
    private String screen = "";
    private boolean away;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash hands over on a thread of its own, in real time.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && shadowOf(app).peekNextStartedActivity() == null; ) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idle();
            show();
        }
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                System.out.println("> " + line.trim());
                step(words);
                settle();
            }
        }
        System.out.println("> (end)");
        step(new String[]{"pause"});
        current.destroy();
        settle();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(activity, intent).setup();
        away = false;
    }

    private void step(String[] words) throws Exception {
        switch (words[0]) {
            case "pause":
                if (!away) {
                    current.pause().stop();
                }
                away = true;
                return;
            case "resume":
                if (away) {
                    current.restart().resume();
                }
                away = false;
                return;
            case "tap":
                tap(words.length > 1 ? words[1] : "");
                return;
        }
        for (Method method : current.get().getClass().getMethods()) {
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    args[i] = method.getParameterTypes()[i] == int.class ? Integer.parseInt(words[i + 1]) : words[i + 1];
                }
                method.invoke(current.get(), args);
                return;
            }
        }
        System.out.println("no such call: " + words[0]);
    }

    private void tap(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getText().toString().equals(word)) {
                    button.performClick();
                    return;
                }
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (word.equals("popup") && popup != null && popup.isShowing()) {
            popup.getContentView().performClick();
            return;
        }
        System.out.println("nothing to tap: " + word);
    }

    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).runUntilEmpty();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started);
            if (started.getComponent() != null) {
                open(started);
                shadowOf(Looper.getMainLooper()).runUntilEmpty();
            }
        }
        show();
    }

    private void show() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; dialogs < shown.size(); dialogs++) {
            if (shown.get(dialogs) instanceof AlertDialog) {
                System.out.println("dialog: " + shadowOf((AlertDialog) shown.get(dialogs)).getMessage());
            }
        }
        List<String> pictures = new ArrayList<>();
        pictures(current.get().getWindow().getDecorView(), pictures);
        if (!pictures.toString().equals(screen)) {
            screen = pictures.toString();
            System.out.println("screen: " + current.get().getClass().getSimpleName() + " " + screen);
        }
    }

    private void pictures(View view, List<String> names) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (id != -1 && id != 0) {
                names.add(app.getResources().getResourceEntryName(id));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pictures(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
