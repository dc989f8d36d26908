/*
 * Pager that never reacts to touch. It never intercepts, so child pages get every event, and its
 * own onTouchEvent returns false, so unclaimed gestures go back to its parent.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that never pages on a swipe; its tabs change the page through setCurrentItem.
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
