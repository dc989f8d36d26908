/*
 * Connects a BaseAccountActivity to its views. The constructor finds btnLeftImg and subItem under
 * a root view and stores them in the activity's fields. It also sends clicks on btnLeftImg to back
 * through a debounced listener. unbind clears those fields and the listener once, and throws if it
 * is run again.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class BaseAccountActivity_ViewBinding implements Unbinder {
  private BaseAccountActivity target;

  /**
   * The view is kept here so unbind can detach its listener after the activity field has been
   * cleared.
   */
  private View btnBackView;

  @UiThread
  public BaseAccountActivity_ViewBinding(BaseAccountActivity target) {
    // The whole window's decor view is the search root, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAccountActivity_ViewBinding(final BaseAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnLeftImg, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAccountActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.subItem = null;

    // The listener is detached from the stored view, not from target.btnBack, which was nulled
    // just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
