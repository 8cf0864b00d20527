package com.bravelin.ttx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xmgames.feiyuhuangzi.game456";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ym_isdk_q456";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.7";
}
