/*
 * Pager with a switch for touch paging. While pagingEnabled is false, both touch hooks return
 * false without calling ViewPager, so drags never start a page change and only setCurrentItem
 * moves pages.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
public class CustomNoSwipeViewPager extends ViewPager {

    /**
     * Swiping stays on until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public CustomNoSwipeViewPager(Context context) {
        super(context);
    }

    public CustomNoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
