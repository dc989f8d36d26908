/*
 * Passes every touch through a GestureDetector before normal dispatch. A long press sets a flag
 * that stops the pager from intercepting, so the child keeps receiving the moves until the next
 * ACTION_DOWN clears the flag.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager that stops paging once the finger has been held down (a long press), so that a chart
 * on the page can be dragged along to move its marker. Paging resumes with the next touch.
 */
public class NoLongPressViewPager extends ViewPager {

    private boolean longPressed;
    private final GestureDetector detector;

    public NoLongPressViewPager(Context context) {
        this(context, null);
    }

    public NoLongPressViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                longPressed = true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared on each new touch, so one long press does not disable paging for later
            // gestures.
            longPressed = false;
        }
        // Every event reaches the detector here, whatever the pager or its children then do with
        // it, so the detector can time the press.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a long press has happened this returns false, so ViewPager never takes over the
        // gesture and the moves stay with the child.
        return !longPressed && super.onInterceptTouchEvent(ev);
    }
}
