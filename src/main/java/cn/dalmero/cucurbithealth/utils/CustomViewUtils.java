/*
 * Computes x and y positions for drawing text with a Paint so it lines up against a given point.
 * Some methods use the font's metrics, others the measured glyph bounds of the text. Every method
 * needs non-null text.
 */
package cn.dalmero.cucurbithealth.utils;

import android.graphics.Paint;
import android.graphics.Rect;

public class CustomViewUtils {

    /**
     * 获取文字对应的 Rect
     */
    public static Rect getTextBounds(String text, Paint paint){
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * 获取文字宽度
     */
    public static float getTextMeasureWidth(String text, Paint paint){
        return paint.measureText(text);
    }

    /**
     * 获取文本基准线 y。适合整数文字，小数部分比较特殊
     */
    public static float getTextBaseLine(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        // This uses font-wide top and bottom, so the text itself does not matter. With top -40 and
        // bottom 10, the baseline is centerY + (25 - 10) = centerY + 15.
        return centerY + ((-top + bottom) / 2 - bottom);
    }

    /**
     * 在 centerY 位置垂直居中显示文字
     */
    public static float getCenterBaseLine(Paint paint, float centerY, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The bounds are ints, so the half height truncates. With top -30 and bottom 0, the result
        // is centerY - 15 + 30 = centerY + 15.
        return centerY - (rect.bottom - rect.top) / 2 - rect.top;
    }

    /**
     * 在 y 位置垂直居上显示文字
     */
    public static float getTextTopLine(String text, Paint paint, float y){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Glyph tops are negative relative to the baseline, so subtracting top lowers the baseline
        // until the text's top touches y.
        return y - rect.top;
    }

    /**
     * 在 y 位置垂直居下显示文字
     */
    public static float getTextBottomLine(String text, Paint paint, float y){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return y - rect.bottom;
    }

    /**
     * 在 centerX 位置水平居中显示文字
     */
    public static float getXBaseLine(Paint paint, float centerX, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The half width truncates as int division. Subtracting left removes the glyphs' leading
        // offset.
        return centerX - rect.width() / 2 - rect.left;
    }

    /**
     * 获取文字占据的宽度，减去文字左边的边距
     * 从左到右算
     */
    public static float getTextOccupyWidth(String text, Paint paint, float centerX){
        Rect rect = getTextBounds(text, paint);
        return centerX - rect.left;
    }
}
