/*
 * Binds ChallengeReportActivity's annotated fields and its two click handlers through ButterKnife.
 * The share button is both stored in mBtnShare and wired to share, which receives the clicked
 * view. The retry button is wired only to onViewClicked and is not stored in a field. The
 * remaining views are looked up, cast and stored. unbind clears every field and detaches both
 * listeners, then lets the base binding release the title-bar views; it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ChallengeReportActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ChallengeReportActivity target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f09002b;

  private View view7f090146;

  @UiThread
  public ChallengeReportActivity_ViewBinding(ChallengeReportActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeReportActivity_ViewBinding(final ChallengeReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the method, so the description names both for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnRightImg, "field 'mBtnShare' and method 'share'");
    // castView throws if the found view is not an ImageView.
    target.mBtnShare = Utils.castView(view, R.id.btnRightImg, "field 'mBtnShare'", ImageView.class);
    view7f09002b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap opens one share check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    target.mSharePic = Utils.findRequiredViewAsType(source, R.id.sharePic, "field 'mSharePic'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // titleItem is declared as a plain View, so no cast is needed.
    target.titleItem = Utils.findRequiredView(source, R.id.titleItem, "field 'titleItem'");
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", TextView.class);
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeReportActivity target = this.target;
    // target is cleared first, so a second unbind fails here without touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnShare = null;
    target.mSharePic = null;
    target.mWebView = null;
    target.titleItem = null;
    target.mErrorLayout = null;
    target.mNoDataLayout = null;
    target.mWhiteLayout = null;

    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;

    // The base class's views are released last, after this class's own fields.
    super.unbind();
  }
}
