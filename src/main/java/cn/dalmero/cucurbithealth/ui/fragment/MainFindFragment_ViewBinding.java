/*
 * Binds MainFindFragment's tabLayout, viewPager and subItem to views found by id in source. unbind
 * sets them and the target to null, and a second unbind throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

/**
 * Binds the three view fields of MainFindFragment to their views by id, and sets them
 * back to null on unbind.
 */
public class MainFindFragment_ViewBinding implements Unbinder {
  private MainFindFragment target;

  @UiThread
  public MainFindFragment_ViewBinding(MainFindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed lookups, if the view has another type.
    // The quoted text names the field in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindFragment target = this.target;
    // A null target marks a finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.subItem = null;
  }
}
