/*
 * Connects ActivityMapRankActivity's tab layout, pager and subItem fields, plus its back button,
 * to views in a layout. The constructor looks up each required view and attaches a debounced click
 * listener that calls gotoBack. unbind clears every field and the listener. It can run only once,
 * because target is nulled first and a second call throws IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

public class ActivityMapRankActivity_ViewBinding implements Unbinder {
  private ActivityMapRankActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296584;

  @UiThread
  public ActivityMapRankActivity_ViewBinding(ActivityMapRankActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapRankActivity_ViewBinding(final ActivityMapRankActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'gotoBack'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.subItem = null;

    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
