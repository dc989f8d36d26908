/**
 * Replaces the maker's library com.dalmero.library (not to be had): dp/pixel conversion and
 * screen sizes read from the display metrics.
 */
package com.dalmero.library.utils.common;

import android.content.Context;

public class DisplayUtil {

    /** Screen density (pixels per dp). */
    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * getScale(context) + 0.5f);
    }

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayheightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getHalfScreenWidth(Context context) {
        return getDisplayWidthPixels(context) / 2;
    }

    /** The larger of the screen's width and height. */
    public static int getScreenMaxWidth(Context context) {
        return Math.max(getDisplayWidthPixels(context), getDisplayheightPixels(context));
    }

    /** Whole percent of current in total; 0 when total is 0. */
    public static int getPercentage(int current, int total) {
        return InputUtils.getPercentage(current, total);
    }
}
