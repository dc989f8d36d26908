/*
 * The real SmartRefreshLayout also takes pulls through nested scrolling, as a
 * NestedScrollingParent, so a nested-scrolling child can hand it its over-scroll; this stub only
 * sees raw touch events that move past the touch slop.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry).
 * Wraps one content view. Pulling down while the content is at its top shows a spinner above it
 * and, once pulled past the trigger height, holds it there and calls the OnRefreshListener until
 * finishRefresh(); pulling up at the content's end does the same below it for the
 * OnLoadMoreListener until finishLoadMore(). A pull needs its switch on and a listener set.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    /**
     * The real library shows a RefreshHeader and a RefreshFooter component that follow the pull's
     * progress, with a default header when none is set; this stub shows only a plain ProgressBar,
     * with no text and no pull states.
     */
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mTriggerHeight = DensityUtil.dp2px(60);
    private final int mIndicatorSize = DensityUtil.dp2px(32);
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = IDLE;
    /** > 0 while the content is pulled down, < 0 while pulled up. */
    private float mOffset;
    private float mDownY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(INVISIBLE);
        mFooter.setVisibility(INVISIBLE);
        addView(mHeader);
        addView(mFooter);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return mEnableRefresh && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return mEnableLoadMore && mLoadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
            height = Math.max(height, content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (content != null) {
            // The content always fills the layout.
            content.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int spec = MeasureSpec.makeMeasureSpec(mIndicatorSize, MeasureSpec.EXACTLY);
        mHeader.measure(spec, spec);
        mFooter.measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int left = (width - mIndicatorSize) / 2;
        int margin = (mTriggerHeight - mIndicatorSize) / 2;
        // The spinners wait just outside the layout and come into view with the content's offset.
        mHeader.layout(left, -mTriggerHeight + margin, left + mIndicatorSize, -margin);
        mFooter.layout(left, height + margin, left + mIndicatorSize, height + mTriggerHeight - margin);
        applyOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != IDLE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mState = PULLING_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mState = PULLING_UP;
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == IDLE && (canPullDown() || canPullUp());
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) * DRAG_RATE;
                if (mState == IDLE) {
                    if (dy > 0 && canPullDown()) {
                        mState = PULLING_DOWN;
                    } else if (dy < 0 && canPullUp()) {
                        mState = PULLING_UP;
                    }
                }
                if (mState == PULLING_DOWN) {
                    applyOffset(Math.max(0, dy));
                } else if (mState == PULLING_UP) {
                    applyOffset(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return false;
    }

    private void release() {
        if (mState == PULLING_DOWN && mOffset >= mTriggerHeight) {
            mState = REFRESHING;
            animateTo(mTriggerHeight);
            mRefreshListener.onRefresh(this);
        } else if (mState == PULLING_UP && -mOffset >= mTriggerHeight) {
            mState = LOADING;
            animateTo(-mTriggerHeight);
            mLoadMoreListener.onLoadMore(this);
        } else if (mState == PULLING_DOWN || mState == PULLING_UP) {
            mState = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setTranslationY(Math.max(0, offset));
        mFooter.setTranslationY(Math.min(0, offset));
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }
}
