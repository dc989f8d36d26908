/*
 * TabLayout subclass that adds no behaviour of its own; its three constructors pass context,
 * attributes and default style attribute straight to the support-library TabLayout.
 */
package cn.dalmero.cucurbithealth.ui.view.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip that follows its ViewPager (setupWithViewPager) and shows the pager's page titles;
 * MODE_FIXED spreads the tabs over the whole width.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
