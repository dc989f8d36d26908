/*
 * Wraps a child view created by the subclass, together with two label views placed outside its
 * bounds, one before the start and one after the end. A pull scrolls this whole layout rather than
 * the child, which reveals a label. The pull moves through a small set of states: PULL_TO_REFRESH
 * while shorter than the label, RELEASE_TO_REFRESH once past it, and REFRESHING after release,
 * which holds the label in view until onRefreshComplete returns to RESET. onInterceptTouchEvent
 * decides when a gesture becomes a pull, and onTouchEvent then tracks it and handles the release.
 * Subclasses supply the orientation and report when the child is at either end.
 */
package cn.dalmero.cucurbithealth.ui.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载的基类：可刷新的 View 占满本布局，它的前后各有一个提示条藏在边界外。
 * 内容已在起点（或终点）时继续拉，提示条被拉出来；拉过提示条的长度后松手开始刷新，通知
 * OnRefreshListener2，onRefreshComplete 后收回。Mode 决定允许哪一端拉动。
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener2<V extends View> {
        /** pulled from the start (top, or left) and released */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** pulled from the end (bottom, or right) and released */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * While REFRESHING, all touch handling here is skipped until onRefreshComplete returns to
     * RESET.
     */
    private enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    /** pulls move the content by only this part of the finger's way */
    private static final float FRICTION = 2.0f;

    protected final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    /**
     * Depth of each label view along the pull axis in pixels, 60dp rounded. It is also the pull
     * distance needed to reach RELEASE_TO_REFRESH and the scroll held while refreshing.
     */
    private final int mLoadingSize;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    /**
     * Which end the current or last pull came from; it sets the sign in pullEvent and picks the
     * listener method on release.
     */
    private boolean mPullFromStart;
    private boolean mIsBeingDragged;
    /**
     * mInitialMotion is the down position along the pull axis and mLastMotion the latest position
     * used; mLastMotionOther holds the down position on the cross axis.
     */
    private float mInitialMotion;
    private float mLastMotion;
    private float mLastMotionOther;
    private OnRefreshListener2<T> mOnRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        mLoadingSize = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        mRefreshableView = createRefreshableView(context, attrs);
        // The child is added first and fills the layout. The labels, added after it, sit outside
        // its bounds and come into view only by scrolling.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新");
        mFooterLayout = new LoadingLayout(context, "上拉加载", "松开加载", "正在加载");
        addView(mHeaderLayout);
        addView(mFooterLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract Orientation getPullToRefreshScrollDirection();

    /** whether the content is at its start, so a pull can begin */
    protected abstract boolean isReadyForPullStart();

    /** whether the content is at its end, so a pull can begin */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        // null is treated as DISABLED, which turns off all pull handling.
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    /**
     * The texts of the start and/or end loading views.
     */
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeaderLayout.pullLabel = pullLabel;
                if (includeEnd) mFooterLayout.pullLabel = pullLabel;
                // Shows the current state's text again at once, so a changed label appears without
                // waiting for the next state change.
                refreshLabels();
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeaderLayout.refreshingLabel = refreshingLabel;
                if (includeEnd) mFooterLayout.refreshingLabel = refreshingLabel;
                refreshLabels();
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeaderLayout.releaseLabel = releaseLabel;
                if (includeEnd) mFooterLayout.releaseLabel = releaseLabel;
                refreshLabels();
            }
        };
    }

    /**
     * Ends the refresh: the loading view goes back out of sight (animated when smooth is true).
     */
    public void onRefreshComplete(boolean smooth) {
        // Does nothing unless a refresh is running, so a second call has no effect.
        if (mState == State.REFRESHING) {
            setState(State.RESET);
            if (smooth) {
                smoothScrollTo(0);
            } else {
                // Any running animation is stopped first; otherwise computeScroll would keep
                // moving the view after the jump.
                mScroller.forceFinished(true);
                scrollTo(0, 0);
            }
        }
    }

    private boolean isHorizontal() {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        // Label views are exactly mLoadingSize deep along the pull axis and span the full other
        // dimension, for example 180 by h when horizontal at density 3.
        int loadW = isHorizontal() ? mLoadingSize : w;
        int loadH = isHorizontal() ? h : mLoadingSize;
        mHeaderLayout.measure(MeasureSpec.makeMeasureSpec(loadW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(loadH, MeasureSpec.EXACTLY));
        mFooterLayout.measure(MeasureSpec.makeMeasureSpec(loadW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(loadH, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        // The child always fills the layout; pulls move it only through this layout's own scroll.
        mRefreshableView.layout(0, 0, w, h);
        if (isHorizontal()) {
            // The header sits at negative coordinates just before the left edge, so a scroll of
            // -mLoadingSize brings it fully into view; +mLoadingSize likewise reveals the footer
            // past the right edge.
            mHeaderLayout.layout(-mLoadingSize, 0, 0, h);
            mFooterLayout.layout(w, 0, w + mLoadingSize, h);
        } else {
            mHeaderLayout.layout(0, -mLoadingSize, w, 0);
            mFooterLayout.layout(0, h, w, h + mLoadingSize);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing, gestures go to the child unchanged.
        if (mMode == Mode.DISABLED || mState == State.REFRESHING) {
            return false;
        }
        float along = isHorizontal() ? ev.getX() : ev.getY();
        float other = isHorizontal() ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position seeds both references, and mIsBeingDragged is reset so an
                // earlier gesture cannot carry over.
                mInitialMotion = mLastMotion = along;
                mLastMotionOther = other;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = along - mLastMotion;
                // A pull begins only when the move exceeds the touch slop and is larger along the
                // pull axis than across it, measured from the down point. With a slop of 24, a
                // 30px vertical move with 10px sideways qualifies in a vertical layout.
                if (Math.abs(diff) > mTouchSlop && Math.abs(diff) > Math.abs(other - mLastMotionOther)) {
                    // Moving toward the end (down or right) while the child is at its start pulls
                    // from the start; moving toward the start while the child is at its end pulls
                    // from the end.
                    if (diff > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mPullFromStart = true;
                        mIsBeingDragged = true;
                    } else if (diff < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mPullFromStart = false;
                        mIsBeingDragged = true;
                    }
                    // Updated whenever the slop is passed, even if no pull starts, so the next
                    // check measures from this point.
                    mLastMotion = along;
                }
                break;
            default:
                // Up, cancel and any other action end a pull before this layout claims the
                // gesture.
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mState == State.REFRESHING) {
            return false;
        }
        float along = isHorizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotion = mLastMotion = along;
                // A down is not claimed here; the pull is picked up through onInterceptTouchEvent.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves count only after onInterceptTouchEvent has started a pull.
                if (mIsBeingDragged) {
                    mLastMotion = along;
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // If released past the label's size, the refresh starts, the label is scrolled
                    // into exact full view, and the listener for that end is told. Otherwise the
                    // scroll springs back to 0.
                    if (mState == State.RELEASE_TO_REFRESH) {
                        setState(State.REFRESHING);
                        smoothScrollTo(mPullFromStart ? -mLoadingSize : mLoadingSize);
                        if (mOnRefreshListener != null) {
                            if (mPullFromStart) {
                                mOnRefreshListener.onPullDownToRefresh(this);
                            } else {
                                mOnRefreshListener.onPullUpToRefresh(this);
                            }
                        }
                    } else {
                        setState(State.RESET);
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        // From the start the amount is capped at 0, and from the end it is kept at 0 or more, so
        // moving back past the down point cannot show the other label. It is measured from the
        // down point, so it includes the slop distance.
        float moved = mPullFromStart ? Math.min(mInitialMotion - mLastMotion, 0) : Math.max(mInitialMotion - mLastMotion, 0);
        // Example pulling from the start at density 3, where mLoadingSize is 180: down at 100 and
        // now at 500 gives -400, which friction halves to -200; that is within ±360, and 200 ≥ 180
        // gives RELEASE_TO_REFRESH.
        int value = Math.round(moved / FRICTION);
        value = Math.max(-2 * mLoadingSize, Math.min(2 * mLoadingSize, value));
        setPullScroll(value);
        setState(Math.abs(value) >= mLoadingSize ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    private void setPullScroll(int value) {
        if (isHorizontal()) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
    }

    private void smoothScrollTo(int value) {
        int current = isHorizontal() ? getScrollX() : getScrollY();
        mScroller.forceFinished(true);
        // The Scroller's x coordinate carries the scroll for either orientation, and computeScroll
        // maps it back to the right axis; the animation lasts 250 ms.
        mScroller.startScroll(current, 0, value - current, 0, 250);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw; posting another invalidate keeps frames coming until the Scroller
        // finishes.
        if (mScroller.computeScrollOffset()) {
            setPullScroll(mScroller.getCurrX());
            postInvalidate();
        }
    }

    private void setState(State state) {
        mState = state;
        refreshLabels();
    }

    private void refreshLabels() {
        // Both labels show the same state's text; only the one scrolled into view is seen.
        mHeaderLayout.show(mState);
        mFooterLayout.show(mState);
    }

    /**
     * The loading view: one line of text.
     */
    private static class LoadingLayout extends TextView {
        CharSequence pullLabel;
        CharSequence releaseLabel;
        CharSequence refreshingLabel;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshing;
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#999999"));
            setText(pullLabel);
        }

        void show(State state) {
            // RESET and PULL_TO_REFRESH both show the pull text.
            setText(state == State.RELEASE_TO_REFRESH ? releaseLabel
                    : state == State.REFRESHING ? refreshingLabel : pullLabel);
        }
    }
}
