package com.sina.weibo.sdk.utils;

import android.util.Log;

/** Stand-in for the Weibo 4.x SDK (not served): its log helper, writing to Android's log. */
public class LogUtil {

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
