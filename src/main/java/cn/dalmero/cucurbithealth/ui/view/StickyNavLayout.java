/*
 * Moves header, bar and content together through its own scroll offset, which runs from 0 (header
 * fully shown) to mTopViewHeight (the bar's top). Three routes drive that offset: drags it
 * intercepts, nested-scroll callbacks from scrolling children, and OverScroller flings stepped in
 * computeScroll. All of them go through scrollTo, which clamps the offset and informs the
 * listener. The bar and content are found by id at inflation. Without both, the sizing is skipped,
 * and with no bar the scroll range is 0.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import cn.dalmero.cucurbithealth.R;

/**
 * 吸顶布局：竖直排列的头部、导航条（id_stickynavlayout_indicator）和内容（id_stickynavlayout_viewpager）。
 * 向上滑时先把头部滑出去，导航条停在顶部后再滑动内容；内容回到顶部后向下滑再把头部拉回来。
 * The content is as tall as this layout minus the navigation bar. Listeners hear how far the
 * header has gone (0..1) and whether the bar is stuck to the top.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    private View mNav;
    private View mContent;
    private int mTopViewHeight;
    /**
     * Holds the last stick state reported, so isStick fires only when that state changes.
     */
    private boolean isSticked;
    private onStickStateChangeListener mListener;

    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);
    private final OverScroller mScroller;
    /**
     * Obtained on the first touch event and recycled when the gesture ends or is cancelled.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    /**
     * True once the current gesture is moving this layout rather than its children.
     */
    private boolean mDragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * The header changed (a part became visible or gone): measure it again.
     */
    public void updateTopViews() {
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNav = directChild(findViewById(R.id.id_stickynavlayout_indicator));
        mContent = directChild(findViewById(R.id.id_stickynavlayout_viewpager));
    }

    private View directChild(View view) {
        // Walks up from the view with the id to the ancestor that is this layout's direct child,
        // so the ids may sit on views nested inside wrappers. Returns null if no such ancestor is
        // found.
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an unbounded height, as inside another scroll view, there is no height to fill, so
        // the plain LinearLayout result stands.
        if (mNav == null || mContent == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int height = getMeasuredHeight();
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        // Sized so that bar plus content fill the view once the header has scrolled away; e.g.
        // 1920 tall with a 120 bar and no padding gives 1800.
        int contentHeight = Math.max(0, height - mNav.getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        if (lp.height != contentHeight) {
            lp.height = contentHeight;
            // The weight is cleared so LinearLayout keeps the fixed height instead of sharing out
            // spare space.
            if (lp instanceof LayoutParams) {
                ((LayoutParams) lp).weight = 0;
            }
        }
        // Children may together be taller than this view; the header scrolls out of sight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The second pass let the children overrun; the view itself keeps the height from the
        // first pass.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The header is everything above the bar. If it shrank, the offset is pulled back into the
        // new range.
        mTopViewHeight = mNav != null ? Math.max(0, mNav.getTop() - getPaddingTop()) : 0;
        if (getScrollY() > mTopViewHeight) {
            scrollTo(0, mTopViewHeight);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll route lands here, so the offset never leaves 0..mTopViewHeight. The
        // listener is told even when the offset did not change.
        y = Math.max(0, Math.min(y, mTopViewHeight));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        notifyState();
    }

    private void notifyState() {
        if (mListener == null) {
            return;
        }
        int y = getScrollY();
        // E.g. a header of 600 and an offset of 300 report 0.5; a header of 0 reports 0.
        mListener.scrollPercent(mTopViewHeight == 0 ? 0f : y * 1f / mTopViewHeight);
        boolean stick = mTopViewHeight > 0 && y >= mTopViewHeight;
        if (stick != isSticked) {
            isSticked = stick;
            mListener.isStick(stick);
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing. Each frame applies the scroller's next offset and asks for another
        // frame until the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void fling(int velocityY) {
        // The limits 0..mTopViewHeight stop the fling at either end of the header range; a
        // positive velocity hides the header.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    // ---- touches that start on the header, or drags the content cannot take ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = ev.getY();
                mDownX = ev.getX();
                mDragging = false;
                // A new touch stops a running fling, so the finger catches the moving header.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Adding the offset turns the touch y into content coordinates, so it can be
                    // compared with the header height and the content's top.
                    boolean onHeader = mDownY + getScrollY() < mTopViewHeight;
                    boolean headerShowing = getScrollY() < mTopViewHeight;
                    boolean contentAtTop = !canScrollUp(mContent, mDownX, mDownY + getScrollY() - (mContent == null ? 0 : mContent.getTop()));
                    // The gesture is taken in three cases: it began on the still-visible header;
                    // it is an upward drag while the header can still be hidden; or it is a
                    // downward drag while the header is partly hidden and the content under the
                    // finger is already at its top.
                    if ((onHeader && headerShowing) || (dy < 0 && headerShowing) || (dy > 0 && getScrollY() > 0 && contentAtTop)) {
                        mDragging = true;
                        // Restarting the reference point here keeps the first move from jumping by
                        // the touch slop.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Claiming the down keeps the rest of the gesture coming here when no child took
                // it, as with a touch on a plain header.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The finger's travel is subtracted: moving up 30px (dy -30) raises the offset
                    // by 30 and hides more of the header.
                    scrollTo(0, (int) (getScrollY() - dy));
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // Finger velocity upward is negative, so it is negated to match fling,
                        // where positive hides the header.
                        fling(-velocityY);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Whether a view under the point (in view's coordinates) can still scroll towards its top.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The point is shifted into the group's content by its scroll offset, then made
            // child-relative, and children are tried from the topmost drawn down. E.g. y 500 with
            // scrollY 200 becomes 700, and a child whose top is 600 gets 100.
            float sx = x + view.getScrollX(), sy = y + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (sx >= child.getLeft() && sx < child.getRight() && sy >= child.getTop() && sy < child.getBottom()
                        && canScrollUp(child, sx - child.getLeft(), sy - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- nested scrolling (RecyclerView, NestedScrollView in the pages) ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View target) {
        mParentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // dy > 0 means the child is about to scroll its content up, so the header moves first. dy
        // < 0 reopens the header only once the child is at its top.
        boolean hide = dy > 0 && getScrollY() < mTopViewHeight;
        boolean show = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hide || show) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Only the distance actually moved after clamping is claimed. E.g. with range 600,
            // offset 580 and dy 50, the layout moves 20 and leaves 30 for the child.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling while the header shows is taken whole, so the child does not fling. The
        // layout's fling stops where the header range ends.
        if (velocityY > 0 && getScrollY() < mTopViewHeight) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // A downward fling that the child cannot use, because it is already at its top, reopens
        // the header.
        if (velocityY < 0 && !target.canScrollVertically(-1) && getScrollY() > 0) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }
}
