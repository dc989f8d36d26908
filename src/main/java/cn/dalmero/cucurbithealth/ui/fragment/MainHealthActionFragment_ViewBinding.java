/*
 * Connects MainHealthActionFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and wires the three clickable views to the fragment's click
 * methods through debouncing listeners. unbind reverses all of it exactly once.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class MainHealthActionFragment_ViewBinding implements Unbinder {
  private MainHealthActionFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View fHealthBtnBrackerStateView;
  private View gotoEnergyValueView;
  private View gotoStepCountView;

  @UiThread
  public MainHealthActionFragment_ViewBinding(final MainHealthActionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fHealthBtnBrackerState, "field 'mFHealthBtnBrackerState' and method 'fHealthBtnBrackerState'");
    target.mFHealthBtnBrackerState = Utils.castView(view, R.id.fHealthBtnBrackerState, "field 'mFHealthBtnBrackerState'", ImageView.class);
    fHealthBtnBrackerStateView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fHealthBtnBrackerState(clicked);
      }
    });
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.energyValue = Utils.findRequiredViewAsType(source, R.id.energyValue, "field 'energyValue'", TextView.class);
    target.totalStep = Utils.findRequiredViewAsType(source, R.id.stepCount, "field 'totalStep'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.gotoEnergyValue, "method 'gotoEnergyValue'");
    gotoEnergyValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoEnergyValue(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoStepCount, "method 'gotoStepCount'");
    gotoStepCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoStepCount(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHealthActionFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFHealthBtnBrackerState = null;
    target.subItem = null;
    target.energyValue = null;
    target.totalStep = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    fHealthBtnBrackerStateView.setOnClickListener(null);
    fHealthBtnBrackerStateView = null;
    gotoEnergyValueView.setOnClickListener(null);
    gotoEnergyValueView = null;
    gotoStepCountView.setOnClickListener(null);
    gotoStepCountView = null;
  }
}
