/*
 * Hooks a plugin implements to get Activity events. YMSDK's on* methods forward six of them:
 * onCreate, onStart, onResume, onPause, onStop and onDestroy.
 */
package com.ym.sdk.utils;

import android.content.Intent;

/**
 * 插件接收的Activity生命周期回调
 */
public interface IActivityCallback {
    void onCreate();

    void onStart();

    void onResume();

    void onNewIntent(Intent newIntent);

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPress();
}
