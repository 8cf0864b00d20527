package com.vqs456.sdk.http;

/**
 * Stand-in for the Q456 channel SDK's login callback.
 */
public interface LoginListener {
    void LoginSuccess(String result, String userID, String username, String logintime, String sign);

    void LoginFailure(String s);
}
