/*
 * Binds AdPictureDialog's picture view and close button with Butter Knife, routing debounced
 * clicks to gotoWhere and btnClose. With no base binding, it implements Unbinder itself, and
 * unbind clears the field and both listeners once.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class AdPictureDialog_ViewBinding implements Unbinder {
  private AdPictureDialog target;

  private View gotoWhereView;

  private View btnCloseView;

  @UiThread
  public AdPictureDialog_ViewBinding(AdPictureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPictureDialog_ViewBinding(final AdPictureDialog target, View source) {
    this.target = target;

    View view;
    // The picture view is both a field and a click target, so it is found once and reused for both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.gotoWhere, "field 'gotoWhere' and method 'gotoWhere'");
    target.gotoWhere = Utils.castView(view, R.id.gotoWhere, "field 'gotoWhere'", ImageView.class);
    gotoWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWhere(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPictureDialog target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gotoWhere = null;

    // Removing the listeners drops the views' references to the dialog through those listeners.
    gotoWhereView.setOnClickListener(null);
    gotoWhereView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
