/*
 * Maps the child's own bounds, starting at its local origin, into the ancestor's coordinates;
 * child must be a descendant of parent.
 */
package cn.dalmero.cucurbithealth.utils.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图位置工具
 */
public class ViewUtils {

    /**
     * child 在祖先视图 parent 坐标系中的矩形
     */
    public static Rect getLocationInView(ViewGroup parent, View child) {
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        parent.offsetDescendantRectToMyCoords(child, rect);
        return rect;
    }
}
