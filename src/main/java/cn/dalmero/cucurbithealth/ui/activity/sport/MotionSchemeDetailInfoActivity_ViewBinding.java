/*
 * Binds MotionSchemeDetailInfoActivity's three views and its close button within the activity's
 * hierarchy. The constructor looks up each view by id and assigns it to the activity's field. The
 * close button gets a debouncing listener that calls closeActivity. unbind may run only once: it
 * nulls the fields and detaches the listener, and a second call throws IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class MotionSchemeDetailInfoActivity_ViewBinding implements Unbinder {
  private MotionSchemeDetailInfoActivity target;

  /**
   * Kept only so unbind can remove the close button's listener; the activity has no field for this
   * view.
   */
  private View btnCloseView;

  @UiThread
  public MotionSchemeDetailInfoActivity_ViewBinding(MotionSchemeDetailInfoActivity target) {
    // Searches the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSchemeDetailInfoActivity_ViewBinding(final MotionSchemeDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'closeActivity'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionSchemeDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any repeated unbind hits the check above instead of clearing twice.
    this.target = null;

    target.actionName = null;
    target.webView = null;
    target.pic = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
