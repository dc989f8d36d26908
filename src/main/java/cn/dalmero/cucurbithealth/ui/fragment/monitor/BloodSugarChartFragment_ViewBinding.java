/*
 * Binds a blood-sugar chart fragment's two tab bars and its pager from the inflated layout, then
 * clears those three fields once unbind is called.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class BloodSugarChartFragment_ViewBinding implements Unbinder {
    private BloodSugarChartFragment target;

    @UiThread
    public BloodSugarChartFragment_ViewBinding(BloodSugarChartFragment target, View source) {
        // All three lookups are required, so a layout without any of these ids, or with the wrong
        // view type, throws here.
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // There are no listeners to remove, so unbind only checks it has not already run, drops
        // target, and nulls the three fields.
        BloodSugarChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.xTabLayout = null;
        target.viewPager = null;
    }
}
