/*
 * Wires ActivityMapStationsSubActivity's bound fields and back-button click. The constructor
 * resolves subItem, viewPager, titleText and btnLeftImg under a root view, and unbind nulls them
 * and detaches the click listener. A second unbind throws.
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

public class ActivityMapStationsSubActivity_ViewBinding implements Unbinder {
  private ActivityMapStationsSubActivity target;

  private View view2131296584;

  @UiThread
  public ActivityMapStationsSubActivity_ViewBinding(ActivityMapStationsSubActivity target) {
    // When only the activity is passed, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapStationsSubActivity_ViewBinding(final ActivityMapStationsSubActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes these lookups throw immediately instead of leaving the field null.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    view2131296584 = view;
    // Repeat taps in quick succession are filtered before back is called.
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
    ActivityMapStationsSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into the exception above.
    this.target = null;

    target.subItem = null;
    target.viewPager = null;
    target.titleText = null;
    // Removing the listener releases its hold on the activity.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
