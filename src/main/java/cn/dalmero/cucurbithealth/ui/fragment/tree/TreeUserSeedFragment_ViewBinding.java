/*
 * Connects TreeUserSeedFragment's bound fields and retry handler to the views under a given root.
 * The constructor looks up each required view by id and type and attaches a click listener to
 * btnRetryLoad that calls retryLoad. unbind reverses this by clearing the fields and removing the
 * listener, and it may run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeUserSeedFragment_ViewBinding implements Unbinder {
  private TreeUserSeedFragment target;

  /**
   * Keeps the retry button so unbind can remove its click listener.
   */
  private View view2131296627;

  @UiThread
  public TreeUserSeedFragment_ViewBinding(final TreeUserSeedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that message.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener ignores a click that closely follows an earlier one, so a quick
    // double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryLoad(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeUserSeedFragment target = this.target;
    // A second unbind finds target already null and throws.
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
