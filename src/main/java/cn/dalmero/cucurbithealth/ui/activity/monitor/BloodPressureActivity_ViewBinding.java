/*
 * Connects BloodPressureActivity's view pager, title-bar text button and tab layout fields to
 * views in its layout, and clears them again on unbind. When no source view is given, lookups use
 * the window's decor view as the root, and each lookup is required and typed. No click listeners
 * are set here, so the activity installs its own on the button.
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

public class BloodPressureActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private BloodPressureActivity target;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field must exist in the layout with the declared type, or the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
    target.mBtnRightTxt = Utils.findRequiredViewAsType(source, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    BloodPressureActivity target = this.target;
    // Because target is nulled below, unbind can succeed only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnRightTxt = null;
    target.smartTabLayout = null;

    super.unbind();
  }
}
