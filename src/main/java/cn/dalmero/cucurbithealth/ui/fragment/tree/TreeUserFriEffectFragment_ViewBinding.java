/*
 * Connects TreeUserFriEffectFragment's annotated fields to views found in the source view and
 * sends clicks on btnRetryLoad to retryLoad. The constructor finds and casts each required view.
 * unbind clears those fields and the click listener, and it can succeed only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeUserFriEffectFragment_ViewBinding implements Unbinder {
  private TreeUserFriEffectFragment target;

  /**
   * Kept so that unbind can remove the retry button's listener.
   */
  private View view2131296627;

  @UiThread
  public TreeUserFriEffectFragment_ViewBinding(final TreeUserFriEffectFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change shows up at bind time.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not start two retry loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retryLoad(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeUserFriEffectFragment target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.refreshLayout = null;
    target.listView = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
