/*
 * Binds a BaseTitleActivity's titleText and btnBack fields to the views titleText and btnLeftImg,
 * forwards clicks on btnLeftImg to back(), and clears all of it in unbind. The one-argument
 * constructor searches the window's decor view, and unbind may be called only once.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  private View view7f090148;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(final BaseTitleActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // Looked up once and kept in view7f090148 so that unbind can detach the listener from the same
    // view.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnLeftImg, "field 'btnBack'", ImageView.class);
    view7f090148 = view;
    // The debouncing listener filters out rapid repeat taps before calling back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnBack = null;

    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
