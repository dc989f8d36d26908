/*
 * Horizontally scrolling tab bar bound to a ViewPager. setViewPager builds one tab per adapter
 * page into an inner TabStrip and registers a page listener. While the pager scrolls, that
 * listener slides the strip's underline toward the next tab by the scroll fraction, scrolls this
 * view to follow, and forwards the pixel offset to an optional listener. Page selection only
 * updates the selected state and the text colour of plain tabs. Tabs are built only in
 * setViewPager, so setCustomTabView must be called before it to take effect.
 */
package cn.dalmero.cucurbithealth.ui.view.smarttablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

/**
 * 跟随 ViewPager 的标签栏：每页一个标签（页标题，或 TabProvider / 自定义布局给出的 View），
 * 点击标签翻页，翻页时下划线跟着滑动，选中的标签处于 selected 状态。
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Builds the view of one tab.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    /**
     * Told while the pager scrolls: the page on the left and how far past it, in pixels.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int position, int mPositionOffsetPixels);
    }

    /**
     * The single child of this scroll view; tabs are always added to it, never to this view
     * directly.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private TabProvider tabProvider;
    private OnScrollChangeListener onScrollChangeListener;
    private final int customTabLayoutId;
    private final int customTabTextViewId;
    private final int defaultTextColor;
    /**
     * The selected colour is the indicator colour; both text colours apply only to plain TextView
     * tabs.
     */
    private final int selectedTextColor;
    private final boolean distributeEvenly;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The underline and the scroll position track the same page and fraction, so they move
            // together.
            tabStrip.setPosition(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onScrollChanged(position, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected state changes here; the underline is already placed by
            // onPageScrolled.
            setSelectedTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets weighted tabs stretch across the whole width when the strip is
        // narrower than this view.
        setFillViewport(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout, defStyle, 0);
        customTabLayoutId = a.getResourceId(R.styleable.SmartTabLayout_stl_customTabTextLayoutId, 0);
        customTabTextViewId = a.getResourceId(R.styleable.SmartTabLayout_stl_customTabTextViewId, 0);
        int indicatorColor = a.getColor(R.styleable.SmartTabLayout_stl_indicatorColor, Color.parseColor("#41cd8c"));
        defaultTextColor = a.getColor(R.styleable.SmartTabLayout_stl_defaultTabTextColor, Color.parseColor("#646e91"));
        selectedTextColor = indicatorColor;
        // Defaults to true, which gives every tab a layout weight of 1.
        distributeEvenly = a.getBoolean(R.styleable.SmartTabLayout_stl_distributeEvenly, true);
        a.recycle();
        tabStrip = new TabStrip(context, indicatorColor);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        this.tabProvider = provider;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the previous pager so it no longer drives this view, then drops that
            // pager's tabs.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        // With no adapter, no tabs are built and no listener is added, so setViewPager must be
        // called again once the adapter is set.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    /**
     * The view of the tab at position, or null.
     */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A provider gets the strip as container and the adapter, so it can read titles or
            // anything else per page.
            View tab = tabProvider != null ? tabProvider.createTabView(tabStrip, i, adapter)
                    : createDefaultTabView(adapter.getPageTitle(i));
            // Copied to a final local so each click listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A weight of 1 on wrap_content widths shares the spare width equally on top of each
            // tab's own width.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, lp);
        }
        int current = viewPager.getCurrentItem();
        // Puts the underline and selection on the pager's current page without waiting for a
        // scroll.
        tabStrip.setPosition(current, 0f);
        setSelectedTab(current);
    }

    private View createDefaultTabView(CharSequence title) {
        TextView textView;
        View tab;
        if (customTabLayoutId != 0) {
            tab = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip, false);
            // The title goes into the view with the given id, or into the root if the root is a
            // TextView; otherwise no title is set.
            textView = customTabTextViewId != 0 ? (TextView) tab.findViewById(customTabTextViewId)
                    : tab instanceof TextView ? (TextView) tab : null;
        } else {
            textView = new TextView(getContext());
            int padH = dp(16), padV = dp(12);
            textView.setPadding(padH, padV, padH, padV);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine(true);
            tab = textView;
        }
        if (textView != null) {
            textView.setText(title);
        }
        return tab;
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // Custom and provided tabs get only the selected state. The cast holds because in this
            // case every tab was built as a TextView.
            if (tabProvider == null && customTabLayoutId == 0) {
                ((TextView) tab).setTextColor(i == position ? selectedTextColor : defaultTextColor);
            }
        }
    }

    /**
     * Keeps the selected tab in view, centred when the strip is wider than this view.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Aims at the tab's centre, moved toward the next tab's centre by the scroll fraction;
        // e.g. centres 60 and 180 at fraction 0.5 give 120.
        float x = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabStrip.getChildAt(position + 1);
        if (next != null) {
            x += offset * (next.getLeft() + next.getWidth() / 2f - x);
        }
        // Puts that point in the middle of this view; HorizontalScrollView clamps the scroll to
        // its range, so tabs near the ends are not centred.
        scrollTo((int) (x - getWidth() / 2f), 0);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Row of tabs with the underline under the selected one.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int thickness;
        private int position;
        private float offset;

        TabStrip(Context context, int color) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(color);
            // Underline is 2 dp thick, rounded to whole pixels.
            thickness = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first, so the underline is painted over the tabs.
            super.dispatchDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft(), right = tab.getRight();
            View next = getChildAt(position + 1);
            // Between pages both edges slide toward the next tab's edges, so the width changes
            // too; e.g. lefts 0 and 100 at fraction 0.3 put the left edge at 30.
            if (next != null && offset > 0f) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // Drawn along the bottom edge of the strip.
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
