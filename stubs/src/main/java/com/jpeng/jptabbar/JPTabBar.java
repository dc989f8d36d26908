/*
 * Builds the tabs once, in the constructor, from the String[] and int[] fields marked with the
 * three annotations; it finds them by unwrapping the context to its activity and walking that
 * object's class chain, so a later change to those fields is not seen. Each tab is a frame holding
 * an icon-and-title column and a hidden badge. With a middle layout set, that view goes before tab
 * (count + 1) / 2: with 4 titles it sits between tabs 1 and 2, with 5 between tabs 2 and 3. A tab
 * tap, or a pager move to a different page, goes through select, which asks the listener first,
 * then swaps icons and recolours titles. Unselected titles use a fixed gray and the selected one
 * the theme's colorPrimary (dark gray if unset).
 */
package com.jpeng.jptabbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

import cn.dalmero.cucurbithealth.R;

/**
 * Stand-in for JPTabBar (com.jpeng.jptabbar, not served by any registry): a bottom tab bar built
 * from the fields of its activity marked @Titles, @NorIcons and @SeleIcons, with an optional
 * middle button (attribute TabMiddleView, a layout). A tap selects a tab unless the
 * OnTabSelectListener interrupts it, and turns the ViewPager set as container; turning the pager
 * selects the tab. Each tab can show a badge, which a tap dismisses.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF999999;

    private String[] mTitles = new String[0];
    private int[] mNormalIcons;
    private int[] mSelectedIcons;
    private ImageView[] mIcons;
    private TextView[] mTexts;
    private TextView[] mBadges;
    private View mMiddleView;
    private final int mSelectedColor;
    private int mBadgeColor = Color.RED;
    private int mSelected;
    private boolean mGradientEnable;
    private boolean mPageAnimateEnable;
    private ViewPager mContainer;
    private OnTabSelectListener mTabListener;
    private BadgeDismissListener mDismissListener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue primary = new TypedValue();
        mSelectedColor = context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true)
                ? primary.data : Color.DKGRAY;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JPTabBar);
        int middleLayout = a.getResourceId(R.styleable.JPTabBar_TabMiddleView, 0);
        a.recycle();
        readAnnotations(context);
        buildTabs(middleLayout);
    }

    /** Reads the marked fields of the activity (or other object) the context belongs to. */
    private void readAnnotations(Context context) {
        Object owner = context;
        while (!(owner instanceof android.app.Activity) && owner instanceof ContextWrapper
                && ((ContextWrapper) owner).getBaseContext() != null) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                boolean titles = field.isAnnotationPresent(Titles.class);
                boolean normal = field.isAnnotationPresent(NorIcons.class);
                boolean selected = field.isAnnotationPresent(SeleIcons.class);
                if (!titles && !normal && !selected) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (titles) {
                        mTitles = (String[]) field.get(owner);
                    } else if (normal) {
                        mNormalIcons = (int[]) field.get(owner);
                    } else {
                        mSelectedIcons = (int[]) field.get(owner);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private void buildTabs(int middleLayout) {
        int count = mTitles.length;
        mIcons = new ImageView[count];
        mTexts = new TextView[count];
        mBadges = new TextView[count];
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (4 * density);
        for (int i = 0; i < count; i++) {
            if (middleLayout != 0 && i == (count + 1) / 2) {
                mMiddleView = LayoutInflater.from(getContext()).inflate(middleLayout, this, false);
                addView(mMiddleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(pad, pad, pad, pad);
            mIcons[i] = new ImageView(getContext());
            column.addView(mIcons[i], new LayoutParams((int) (24 * density), (int) (24 * density)));
            mTexts[i] = new TextView(getContext());
            mTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mTexts[i].setText(mTitles[i]);
            column.addView(mTexts[i]);
            tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mBadges[i] = new TextView(getContext());
            mBadges[i].setTextColor(Color.WHITE);
            mBadges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            mBadges[i].setGravity(Gravity.CENTER);
            mBadges[i].setMinWidth((int) (16 * density));
            mBadges[i].setPadding(pad, 0, pad, 0);
            mBadges[i].setVisibility(GONE);
            mBadges[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideBadge(index);
                    if (mDismissListener != null) {
                        mDismissListener.onDismiss(index);
                    }
                }
            });
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    (int) (16 * density), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            badgeParams.leftMargin = (int) (20 * density);
            tab.addView(mBadges[i], badgeParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected(0);
    }

    private void select(int index, boolean fromTab) {
        if (mTabListener != null && mTabListener.onInterruptSelect(index)) {
            return;
        }
        showSelected(index);
        if (fromTab && mContainer != null) {
            mContainer.setCurrentItem(index, mPageAnimateEnable);
        }
        if (mTabListener != null) {
            mTabListener.onTabSelect(index);
        }
    }

    private void showSelected(int index) {
        mSelected = index;
        for (int i = 0; i < mTitles.length; i++) {
            int[] icons = i == index ? mSelectedIcons : mNormalIcons;
            if (icons != null && i < icons.length) {
                mIcons[i].setImageResource(icons[i]);
            }
            mTexts[i].setTextColor(i == index ? mSelectedColor : NORMAL_COLOR);
        }
    }

    public View getMiddleView() {
        return mMiddleView;
    }

    public void setTabListener(OnTabSelectListener listener) {
        mTabListener = listener;
    }

    public void setDismissListener(BadgeDismissListener listener) {
        mDismissListener = listener;
    }

    /** While the pager is dragged, the two titles' colours blend between normal and selected. */
    public void setGradientEnable(boolean enable) {
        mGradientEnable = enable;
    }

    /** Whether a tab tap turns the pager with its scroll animation. */
    public void setPageAnimateEnable(boolean enable) {
        mPageAnimateEnable = enable;
    }

    public void setBadgeColor(int color) {
        mBadgeColor = color;
    }

    public void showBadge(int position, String text) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBadgeColor);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        mBadges[position].setBackgroundDrawable(background);
        mBadges[position].setText(text);
        mBadges[position].setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        mBadges[position].setVisibility(GONE);
    }

    public void setContainer(ViewPager pager) {
        mContainer = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private final ArgbEvaluator mEvaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mGradientEnable && offset > 0 && position + 1 < mTitles.length) {
                    mTexts[position].setTextColor((Integer) mEvaluator.evaluate(offset, mSelectedColor, NORMAL_COLOR));
                    mTexts[position + 1].setTextColor((Integer) mEvaluator.evaluate(offset, NORMAL_COLOR, mSelectedColor));
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    select(position, false);
                } else {
                    showSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    showSelected(mSelected);
                }
            }
        });
    }
}
