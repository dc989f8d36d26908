package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting, not served by any registry): dp
 * to pixel conversion on the screen's density.
 */
public class Utils {

    public static float convertDpToPixel(float dp) {
        // This needs no Utils.init here, while the library's Utils returns dp unchanged until it
        // is initialised.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
