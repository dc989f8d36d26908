/*
 * Binds ActivityMapPeopleActivity's view fields to views found under a root view and sends clicks
 * on two views to its btnClose method, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as that root, so it can only work once the activity's
 * layout is set. Both click listeners are ButterKnife debouncing listeners, which ignore rapid
 * repeat clicks.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.WrapContentHeightViewPager;

public class ActivityMapPeopleActivity_ViewBinding implements Unbinder {
  private ActivityMapPeopleActivity target;

  /**
   * Kept only so unbind can detach the btnClose listener; it is not a field of the activity.
   */
  private View view2131296552;

  private View view2131296546;

  @UiThread
  public ActivityMapPeopleActivity_ViewBinding(ActivityMapPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapPeopleActivity_ViewBinding(final ActivityMapPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.dot1 = Utils.findRequiredView(source, R.id.dot1, "field 'dot1'");
    target.dot2 = Utils.findRequiredView(source, R.id.dot2, "field 'dot2'");
    // Each findRequired call throws if the id is absent from the layout, so a mismatch fails when
    // the binding is built rather than on a later click.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    // btnClick is wired to the same btnClose handler, so a click on either view runs identical
    // code.
    view = Utils.findRequiredView(source, R.id.btnClick, "method 'btnClose'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityMapPeopleActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot1 = null;
    target.dot2 = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
