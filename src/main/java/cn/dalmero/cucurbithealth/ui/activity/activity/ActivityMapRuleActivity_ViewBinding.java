/*
 * Connects ActivityMapRuleActivity's WebView field and two buttons to views in a layout. The
 * constructor looks up each required view and attaches debounced listeners. Both btnClose and
 * btnClick call the same btnClose method, so either button closes the page. unbind nulls the field
 * and listeners, and it throws IllegalStateException if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityMapRuleActivity_ViewBinding implements Unbinder {
  private ActivityMapRuleActivity target;

  /**
   * The close button, kept so unbind can detach its listener.
   */
  private View view2131296552;

  /**
   * The second button, which is also routed to btnClose.
   */
  private View view2131296546;

  @UiThread
  public ActivityMapRuleActivity_ViewBinding(ActivityMapRuleActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapRuleActivity_ViewBinding(final ActivityMapRuleActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClick, "method 'btnClose'");
    view2131296546 = view;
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
    ActivityMapRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
