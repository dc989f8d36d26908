/*
 * Butter Knife view binding for `HrRestActivity`: it finds three views by id, casts them and
 * stores them in the activity's fields after the base class binds its own views. `unbind` clears
 * those fields first and then lets the base class unbind.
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

public class HrRestActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private HrRestActivity target;

  @UiThread
  public HrRestActivity_ViewBinding(HrRestActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrRestActivity_ViewBinding(HrRestActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view is of the wrong type; the quoted field
    // name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
    target.mBtnRightTxt = Utils.findRequiredViewAsType(source, R.id.btnRightTxt, "field 'mBtnRightTxt'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    HrRestActivity target = this.target;
    // A second call finds `target` already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnRightTxt = null;
    target.smartTabLayout = null;

    super.unbind();
  }
}
