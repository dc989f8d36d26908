/*
 * Turns a horizontal fling on a view into a call to left() or right(), which return true unless a
 * subclass overrides them.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 左右滑动手势：手指向左滑调用 left()，向右滑调用 right()。
 * 作为 OnTouchListener 设给要响应滑动的 View（该 View 须能收到整段触摸事件）。
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /** 水平滑动至少这么远（px）才算一次滑动 */
    private static final int MIN_DISTANCE = 100;

    private final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    /** 向左滑 */
    public boolean left() {
        return true;
    }

    /** 向右滑 */
    public boolean right() {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down makes onTouch report the touch as handled, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        // Example: dx -150 with dy 40 calls left(); dx 80 is too short; dx 120 with dy 130 is more
        // vertical and is ignored.
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        return dx < 0 ? left() : right();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
