/*
 * Connects the fragment's annotated view fields to the inflated layout and routes retry-button
 * clicks to retryLoad. The constructor looks up each view by id and stores it on the fragment.
 * unbind later clears those fields and the click listener.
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

public class TreeUserFriAttentionFragment_ViewBinding implements Unbinder {
  private TreeUserFriAttentionFragment target;

  private View btnRetryLoadView;

  @UiThread
  public TreeUserFriAttentionFragment_ViewBinding(final TreeUserFriAttentionFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type makes this call throw, naming
    // the field in its message.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    btnRetryLoadView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeUserFriAttentionFragment target = this.target;
    // Clearing target first makes a second call to unbind fail rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.refreshLayout = null;
    target.listView = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;
  }
}
