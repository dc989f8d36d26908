/*
 * Binds PrivateClauseActivity's WebView, progress bar, empty-state text and error layout, and
 * wires its retry button. The base binding runs first, then each required view is looked up under
 * the source root. The retry click goes through a debouncing listener to btnRetryLoad. unbind()
 * reverses this once, ending with the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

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

public class PrivateClauseActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null until unbind(); null marks the bindings as cleared.
   */
  private PrivateClauseActivity target;

  /**
   * The retry view has no field on the activity and is kept here only so unbind() can detach its
   * listener.
   */
  private View btnRetryLoadView;

  @UiThread
  public PrivateClauseActivity_ViewBinding(PrivateClauseActivity target) {
    // Uses the decor view as lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateClauseActivity_ViewBinding(final PrivateClauseActivity target, View source) {
    // Base-class views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    btnRetryLoadView = view;
    // Debounced so a quick double tap on retry starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateClauseActivity target = this.target;
    // Calling unbind() twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.webView = null;

    // Detaching the listener ends the view's reference to the activity held by the anonymous
    // class.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    // Base bindings are cleared after this class's own.
    super.unbind();
  }
}
