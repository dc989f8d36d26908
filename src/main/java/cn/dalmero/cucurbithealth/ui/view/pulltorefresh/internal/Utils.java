/*
 * Logs a warning, under one shared log tag, when a deprecated attribute is used.
 */
package cn.dalmero.cucurbithealth.ui.view.pulltorefresh.internal;

import android.util.Log;

public class Utils {

    static final String LOG_TAG = "PullToRefresh";

    /**
     * The message names both the old attribute and the one to use instead.
     */
    public static void warnDeprecation(String depreacted, String replacement) {
        Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
    }

}
