package com.vqs456.sdk.http;

/**
 * Stand-in for the Q456 channel SDK's logout callback.
 */
public interface LogOutListener {
    void LogOut(String s);
}
