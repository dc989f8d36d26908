/*
 * Connects ActivityMapShareActivity's image and subItem fields and three buttons to views in a
 * layout. The two share buttons call btnFriend and btnFriends. The left button calls btnClose and
 * then back, in that order. All listeners are debounced. unbind clears the fields and listeners,
 * and it throws IllegalStateException if the bindings were already cleared.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityMapShareActivity_ViewBinding implements Unbinder {
  private ActivityMapShareActivity target;

  private View view2131296570;

  private View view2131296571;

  /**
   * The left button, which drives two handlers.
   */
  private View view2131296584;

  @UiThread
  public ActivityMapShareActivity_ViewBinding(ActivityMapShareActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapShareActivity_ViewBinding(final ActivityMapShareActivity target, View source) {
    this.target = target;

    View view;
    target.showContent = Utils.findRequiredViewAsType(source, R.id.showContent, "field 'showContent'", ImageView.class);
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    view = Utils.findRequiredView(source, R.id.btnFriend, "method 'btnFriend'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFriends, "method 'btnFriends'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFriends(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'btnClose' and method 'back'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnClose always runs before back on the same click.
        target.btnClose(p0);
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before cleanup, so a repeated unbind fails at the check above instead of
    // touching views again.
    this.target = null;

    target.showContent = null;
    target.subItem = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
