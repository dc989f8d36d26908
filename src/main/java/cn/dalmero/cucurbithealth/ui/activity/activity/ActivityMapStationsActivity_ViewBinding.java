/*
 * Binds ActivityMapStationsActivity's annotated fields and its back-button click. The constructor
 * looks up subItem, viewPager, titleText and btnLeftImg under a root view and assigns them, and
 * unbind reverses each of these assignments. unbind may run once; a second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityMapStationsActivity_ViewBinding implements Unbinder {
  private ActivityMapStationsActivity target;

  private View view2131296584;

  @UiThread
  public ActivityMapStationsActivity_ViewBinding(ActivityMapStationsActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapStationsActivity_ViewBinding(final ActivityMapStationsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so binding fails at once
    // instead of leaving a null field.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    view2131296584 = view;
    // The debouncing listener filters rapid repeat taps before it forwards the click to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapStationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.subItem = null;
    target.viewPager = null;
    target.titleText = null;
    // Detaching the listener drops its reference to the activity.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
