/*
 * Writes tagged log lines at four levels, all gated by one static switch that starts off.
 * debug(true) enables every level at once, with innerInfo going to the debug level and innerError
 * to the warning level.
 */
package com.zalvelio.sportwatch.ble.util;

import android.util.Log;

/**
 * Log of the watch library. Nothing is written until debug(true) is called.
 */
public class InnerLog {
    private static final String TAG = "SportWatchBle";
    private static boolean debug = false;

    public static void debug(boolean enable) {
        debug = enable;
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }

    public static void innerInfo(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void innerError(String msg) {
        if (debug) {
            Log.w(TAG, msg);
        }
    }
}
