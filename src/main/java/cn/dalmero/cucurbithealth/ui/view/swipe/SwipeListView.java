/*
 * Lets each row of a ListView slide left to show the part of its layout that lies past its right
 * edge. onDown remembers the row under the finger and closes any other open row. startSwipe,
 * reached from onInterceptTouchEvent or onTouchEvent, turns a horizontal drag into a swipe;
 * onTouchEvent then moves the row with scrollTo and, on release, opens or closes it. open and
 * close share one Scroller, advanced each frame in computeScroll, and layoutChildren leaves
 * openRow and animatingRow as they are when it resets reused rows.
 */
package cn.dalmero.cucurbithealth.ui.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 可侧滑的列表：行布局中超出行宽、排在右侧的部分（例如 match_parent 的内容后面跟一个固定宽度的删除按钮）
 * 在向左滑动时露出来，松手时超过一半就停在打开位置，否则收回。同一时间只有一行打开，
 * 竖向滚动或点其它行时收回。Rows without such a part do not slide.
 */
public class SwipeListView extends ListView {

    /**
     * Distance in pixels a finger must travel before a drag counts as horizontal or vertical.
     */
    private final int touchSlop;
    /**
     * One scroller serves every row, so only one row can animate at a time; see smoothScrollRow.
     */
    private final Scroller scroller;
    private float downX;
    private float downY;
    private float lastX;
    private boolean swiping;
    /**
     * Row under the finger at ACTION_DOWN, or null when the touch began outside any row.
     */
    private View touchedRow;
    /**
     * Row left open by the last release, or null; at most one row is recorded as open.
     */
    private View openRow;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * How far the row can slide: how far its children reach past its right edge.
     */
    protected static int hiddenWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        // Example: a row 1080 px wide whose content ends at 1080 and whose button ends at 1280
        // gives 200. Non-ViewGroups and rows whose children fit give 0, which startSwipe treats as
        // not slidable; before layout every right edge is 0.
        int right = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        return Math.max(0, right - row.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewGroup always offers ACTION_DOWN to this method, so every touch resets the swipe
        // state here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Returning true takes the gesture away from the child that held it, which gets a
            // cancel; the rest goes to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child kept the touch, because later moves then skip
        // onInterceptTouchEvent, so the swipe must be recognised here instead.
        if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // the list stops treating this touch as a tap or a scroll
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Down events, taps, scrolls and touches outside any row keep the normal list behaviour.
        if (!swiping || touchedRow == null) {
            return super.onTouchEvent(ev);
        }
        int max = hiddenWidth(touchedRow);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers ev.getX() and raises the scroll: scrollX 50, lastX
                // 400, now 370 gives 80, which is then clamped to 0..max.
                int x = (int) (touchedRow.getScrollX() + lastX - ev.getX());
                touchedRow.scrollTo(Math.max(0, Math.min(max, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half the hidden width decides, using integer division: with max 200, a scroll of
                // 101 opens and 100 closes.
                if (touchedRow.getScrollX() > max / 2) {
                    open(touchedRow);
                } else {
                    close(touchedRow);
                }
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition gives an adapter position, while getChildAt counts only visible rows,
        // hence the subtraction.
        touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // A touch anywhere else closes the open row at once; touching the open row itself leaves
        // it open.
        if (openRow != null && openRow != touchedRow) {
            close(openRow);
        }
    }

    /**
     * A mostly horizontal drag on a row that can slide starts the slide; a vertical one closes
     * the open row.
     */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (touchedRow != null && hiddenWidth(touchedRow) > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            // Resetting lastX drops the slop distance, so the row starts moving from where the
            // swipe was recognised.
            lastX = ev.getX();
            return true;
        }
        // A vertical drag past the slop closes the open row and returns false, leaving the scroll
        // to the list.
        if (Math.abs(dy) > touchSlop && openRow != null) {
            close(openRow);
        }
        return false;
    }

    private void open(View row) {
        smoothScrollRow(row, hiddenWidth(row));
        openRow = row;
    }

    /**
     * Slides a row back to its closed position.
     */
    protected void close(View row) {
        smoothScrollRow(row, 0);
        if (openRow == row) {
            openRow = null;
        }
    }

    /**
     * Row the shared scroller is moving; it stays set after the animation ends.
     */
    private View animatingRow;

    private void smoothScrollRow(View row, int toX) {
        // Starting a new animation abandons the running one, so that row is first jumped to its
        // end position instead of being left part-way.
        if (!scroller.isFinished() && animatingRow != null) {
            animatingRow.scrollTo(scroller.getFinalX(), 0);
        }
        scroller.forceFinished(true);
        animatingRow = row;
        scroller.startScroll(row.getScrollX(), 0, toX - row.getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns false once the scroller is done, which stops the frame
        // requests.
        if (animatingRow != null && scroller.computeScrollOffset()) {
            animatingRow.scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // a recycled row shows another item: start it closed
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            // Every row other than the open and animating ones that still has a scroll offset is
            // snapped closed.
            if (row != openRow && row != animatingRow && row.getScrollX() != 0) {
                row.scrollTo(0, 0);
            }
        }
    }
}
