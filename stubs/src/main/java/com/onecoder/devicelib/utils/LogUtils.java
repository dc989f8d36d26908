package com.onecoder.devicelib.utils;

import android.util.Log;

/** Stand-in for the OneCoder tracker SDK (not served): its log helper, writing to Android's log. */
public class LogUtils {

    private static final String TAG = "devicelib";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
