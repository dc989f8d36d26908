/*
 * Writes each message to Android's debug log under one fixed tag, unconditionally.
 */
package com.zalvelio.sportwatch.ble.util;

import android.util.Log;

/**
 * Debug log of the notification service.
 */
public class EZLog {
    private static final String TAG = "EZLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
