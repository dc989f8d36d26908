/*
 * Connects TreeUserFriFragment's tabLayout and viewPager fields to views found in the source view.
 * unbind clears both fields and the target reference. Calling unbind a second time throws
 * IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

public class TreeUserFriFragment_ViewBinding implements Unbinder {
  private TreeUserFriFragment target;

  @UiThread
  public TreeUserFriFragment_ViewBinding(TreeUserFriFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomNoSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeUserFriFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
