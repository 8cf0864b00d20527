/*
 * Shows a fixed sequence of splash images, then hands over to AppActivity. onCreate fills the
 * image list, sets the first duration and starts a background thread. That thread counts down in
 * 60 ms ticks and posts each next image to the UI thread through mHandler. After the last image it
 * starts AppActivity and finishes this one. time and pic_id are shared between the thread and the
 * posted runnables.
 */
package com.bravelin.ttx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements Runnable {

    /**
     * Ticks left for the current image. It is set to -1 after the hand-over so the countdown does
     * nothing more.
     */
    private int time;
    private View rootView;
    private Handler mHandler;

    public List<Integer> list;
    public int pic_id = 0;
    /**
     * At 60 ms a tick, a single image stays about 1.8 s. With two images, the first stays 90 ticks
     * (about 5.4 s) and the last 5 ticks (about 0.3 s).
     */
    private int OnlyOne_time = 30; // 只放置一个图片的时候，停留时间
    private int time_max = 90;  // 存在两张图片的时候，第一张停留时间
    private int Last_time = 5;  // 最后一张图片的停留时间


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除title bar，设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_splash_screen, null);
        setContentView(rootView);
        mHandler = new Handler();

        // List order is display order, so logo2 shows first.
        list = new ArrayList<Integer>();  // 写死 图片ID
        list.add(R.drawable.logo2);
        list.add(R.drawable.logo1);

        if (list.size() == 1) {
            time = OnlyOne_time;
        } else {
            time = time_max;
        }
        // The first image is set directly on the UI thread; later ones are posted from the worker
        // thread.
        playNext(pic_id);

        new Thread(SplashActivity.this).start();
    }

    @Override
    public void run() {
        // Ends once the splash is finishing: after it has handed over, or when the user has left it with back.
        while (!isFinishing()) {
            try {
                if (time > 0) {
                    time--;
                } else if (time == 0) {
                    // Trace with two images: after 90 ticks pic_id 0 equals size-2, so time
                    // becomes 5 and image 1 is shown. Five ticks later pic_id 1 equals size-1 and
                    // AppActivity starts.
                    if (pic_id == list.size() - 1) {
                        Log.e("TAG", "闪屏跳转");
                        Intent i = new Intent(SplashActivity.this,
                                AppActivity.class);
                        startActivity(i);
                        finish();
                        // Dropping to -1 stops both branches from firing again while the loop
                        // waits for isFinishing to become true.
                        time--;
                    } else {
                        if (pic_id == list.size() - 2) {
                            time = Last_time;
                        } else {
                            time = time_max;
                        }
                        pic_id = pic_id + 1;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // pic_id is read when this runs, after the worker thread has
                                // already increased it.
                                playNext(pic_id);
                            }
                        });
                    }
                }
                Thread.sleep(60);  // 每 60 毫秒计一次
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void playNext(int playIndex) {
        ImageView iv = rootView
                .findViewById(R.id.logo);
        // playIndex must be a valid list position, and the inflated layout must contain the view
        // with id logo.
        iv.setImageResource(list.get(playIndex));

    }
}
