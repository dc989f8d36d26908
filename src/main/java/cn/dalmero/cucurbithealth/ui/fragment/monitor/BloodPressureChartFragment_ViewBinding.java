/*
 * Looks up the tab strip and the non-swiping view pager in the fragment's inflated layout and
 * stores them in the fragment's fields. It clears them again on unbind, and unbind works only once
 * per binding.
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

public class BloodPressureChartFragment_ViewBinding implements Unbinder {
  private BloodPressureChartFragment target;

  @UiThread
  public BloodPressureChartFragment_ViewBinding(BloodPressureChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away, with the quoted field name in its message, if the
    // id is missing from the layout or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureChartFragment target = this.target;
    // Clearing this.target before the fields means a second unbind call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
