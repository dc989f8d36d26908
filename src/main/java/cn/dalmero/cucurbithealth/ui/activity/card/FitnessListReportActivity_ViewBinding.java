/*
 * Binds the report screen's tab strip and view pager to the activity's fields, after the base
 * binding has bound the shared title views. unbind() clears both fields and then the base binding,
 * and it throws if it is called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class FitnessListReportActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set to null in unbind(); that null marks the binding as already cleared.
   */
  private FitnessListReportActivity target;

  /**
   * Uses the window's decor view as the root for both lookups.
   */
  @UiThread
  public FitnessListReportActivity_ViewBinding(FitnessListReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitnessListReportActivity_ViewBinding(FitnessListReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class throws while binding.
    // No click listeners are attached here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Clears this class's two fields before the base binding clears its own.
   */
  @Override
  public void unbind() {
    FitnessListReportActivity target = this.target;
    // Stops a second unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
