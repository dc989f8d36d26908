/*
 * Binds TreeStrategyActivity's spinner, empty text, error layout, the view bound as line and the
 * WebView from its layout, and forwards clicks on the retry button to btnRetryLoad. The
 * constructor sets the fields and the listener. unbind clears them, detaches the listener, then
 * releases the base binding, and it fails on a second call.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class TreeStrategyActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeStrategyActivity target;

  /**
   * Keeps the retry button only so unbind can remove its listener.
   */
  private View view2131296627;

  @UiThread
  public TreeStrategyActivity_ViewBinding(TreeStrategyActivity target) {
    // The decor view is searched, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeStrategyActivity_ViewBinding(final TreeStrategyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // line is bound with no cast, so any view type at that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    // A debouncing listener ignores taps that arrive before the previous click is released on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreeStrategyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.line = null;
    target.webView = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
