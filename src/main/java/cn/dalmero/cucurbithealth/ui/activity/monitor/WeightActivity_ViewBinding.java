/*
 * Binds WeightActivity's pager, right text button and tab layout to their views by ID, after the
 * base title bindings are made, and clears them again on unbind. Each lookup is required, so a
 * missing view or one of the wrong type fails during binding instead of leaving a null field.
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

public class WeightActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private WeightActivity target;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // The window's decor view is the root to search, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
    target.mBtnRightTxt = Utils.findRequiredViewAsType(source, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    WeightActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnRightTxt = null;
    target.smartTabLayout = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
