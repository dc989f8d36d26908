/*
 * Attaches BloodSugarActivity's pager, title-bar text button and tab strip to their fields. The
 * one-argument constructor searches the window's decor view. The two-argument one calls the parent
 * binding first and then looks up each required view by id and casts it. unbind clears the fields
 * and then lets the parent clear its own.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class BloodSugarActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private BloodSugarActivity target;

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // Uses the whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
    target.mBtnRightTxt = Utils.findRequiredViewAsType(source, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    BloodSugarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnRightTxt = null;
    target.smartTabLayout = null;

    // This class's fields are cleared before the parent's bindings are released.
    super.unbind();
  }
}
