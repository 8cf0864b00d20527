package com.xm.smallprograminterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad-scheme SDK's log switch: a tag prints through android.util.Log only
 * once openLog has opened it.
 */
public class Log {
    private static final Set<String> openTags = new HashSet<>();

    public static void openLog(String tag, boolean open) {
        if (open) {
            openTags.add(tag);
        } else {
            openTags.remove(tag);
        }
    }

    public static void e(String tag, String msg) {
        println(android.util.Log.ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(android.util.Log.INFO, tag, msg);
    }

    public static void v(String tag, String msg) {
        println(android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(android.util.Log.DEBUG, tag, msg);
    }

    private static void println(int priority, String tag, String msg) {
        if (openTags.contains(tag)) {
            android.util.Log.println(priority, tag, msg);
        }
    }
}
