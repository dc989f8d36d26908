/*
 * Loads a Typeface from a file in the app's assets for the given context.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public static Typeface getTypeface(Context context, String filePath) {
        return Typeface.createFromAsset(context.getAssets(), filePath);
    }
}
