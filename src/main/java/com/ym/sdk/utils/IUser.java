/*
 * User plugin contract: a check for supported methods, plus login, exit, event and level
 * reporting, and menu actions.
 */
package com.ym.sdk.utils;

/**
 * 用户插件
 */
public interface IUser {
    boolean isSupportMethod(String methodName);

    void login();

    void exit();

    void SendEvent(String device, String eventkey, String segmentation);

    void CountlyLevel(String cLevel, String replay);

    void moreGame();

    void aboutInfo();
}
