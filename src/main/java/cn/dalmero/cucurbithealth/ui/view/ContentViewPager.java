/*
 * Pager that, unless given an exact height, measures every page with unbounded height. It takes
 * the tallest of the current page, or of all pages when no page is current, and hands that to
 * ViewPager as an exact height. Selecting a page requests layout, so the height follows the new
 * page.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that, when its height is not fixed, is as tall as the page being shown, so it can
 * sit inside a scrolling list of cards.
 */
public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        super(context);
        init();
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            View current = currentPage();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // current is null before the first layout and mid-swipe, when no page lines up
                // with the scroll position; then every page counts.
                if (child == current || current == null) {
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            height += getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The child that sits at the current scroll position; null before the first layout.
     */
    private View currentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A page is current when its left edge, less the padding, is within 1px of scrollX;
            // e.g. with pages 1080 wide and scrollX 1080, the second page matches. A width of 0
            // means the page has not been laid out yet.
            if (child.getWidth() > 0 && Math.abs(child.getLeft() - getPaddingLeft() - getScrollX()) <= 1) {
                return child;
            }
        }
        return null;
    }
}
