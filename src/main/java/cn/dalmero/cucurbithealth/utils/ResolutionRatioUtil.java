/*
 * Converts dp to pixels and reads the screen width from the system display metrics.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算（用系统的显示参数，不需要 Context）
 */
public class ResolutionRatioUtil {

    /**
     * dp 转像素
     */
    public static float dpTPx(float dp) {
        // Example: density 3.0 turns 10 dp into 30 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度，像素
     */
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
