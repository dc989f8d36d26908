/*
 * Connects TreeUserEnergyFragment's loading, no-data, error and content views, its refresh layout
 * and its list to the fragment's fields. Clicks on the retry button go to retryLoad. unbind clears
 * the fields and removes that listener.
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

public class TreeUserEnergyFragment_ViewBinding implements Unbinder {
  private TreeUserEnergyFragment target;

  /**
   * The btnRetryLoad view, kept only so that unbind can remove its click listener.
   */
  private View view2131296627;

  @UiThread
  public TreeUserEnergyFragment_ViewBinding(final TreeUserEnergyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The retry button has only a method binding, so it fills no field and gets only a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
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
    TreeUserEnergyFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after they are gone.
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.refreshLayout = null;
    target.listView = null;

    // Removing the listener drops its reference to the fragment.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
