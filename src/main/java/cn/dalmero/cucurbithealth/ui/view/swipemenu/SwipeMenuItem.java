/*
 * Settable holder for one menu button; every field stays 0 or null until set, and
 * SwipeMenuListView reads them when it builds a row.
 */
package cn.dalmero.cucurbithealth.ui.view.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: title, its colour and size (sp), background and width (px).
 */
public class SwipeMenuItem {

    private final Context mContext;
    private String title;
    /**
     * Passed as is to setTextColor, so an unset value of 0 gives fully transparent text.
     */
    private int titleColor;
    private int titleSize;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setTitle(int resId) {
        // The string resource is resolved at once through the stored context and kept as text.
        this.title = mContext.getString(resId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
