/*
 * Binds the web view, error layout, progress bar and no-data text of WechatAccreditManualActivity,
 * and connects the retry button to onViewClicked. The retry button has no field on the activity,
 * so this class holds the only reference to it for unbind. unbind clears the four activity fields,
 * detaches the retry listener and hands off to the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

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

public class WechatAccreditManualActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null until unbind runs; unbind uses it to reject a second call.
   */
  private WechatAccreditManualActivity target;

  /**
   * Holds the retry button only so unbind can remove its listener.
   */
  private View view2131296627;

  @UiThread
  public WechatAccreditManualActivity_ViewBinding(WechatAccreditManualActivity target) {
    // Looks up views from the window's decor view, which needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatAccreditManualActivity_ViewBinding(final WechatAccreditManualActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webvWechatAccredit, "field 'webView'", WebView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    target.mProgressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'mProgressLoad'", ProgressBar.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", TextView.class);
    // The description names only the method because this view is looked up for its click handler
    // and is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WechatAccreditManualActivity target = this.target;
    // A second unbind throws, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mErrorLayout = null;
    target.mProgressLoad = null;
    target.mNoDataLayout = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // Runs last so the base class releases its views after this subclass has cleared its own.
    super.unbind();
  }
}
