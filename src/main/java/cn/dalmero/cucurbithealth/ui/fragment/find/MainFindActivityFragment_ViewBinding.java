/*
 * Wires a MainFindActivityFragment to its layout. The constructor looks up fourteen views in the
 * given root by resource id and stores them directly in the fragment's fields. It then attaches a
 * click handler to the retry button that forwards to the fragment's retryLoad. unbind reverses
 * this by nulling every field and detaching the listener, and it may run only once per binding.
 * The constructor must run on the UI thread, after the layout holding every listed id has been
 * inflated.
 */
package cn.dalmero.cucurbithealth.ui.fragment.find;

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

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFindActivityFragment_ViewBinding implements Unbinder {
  private MainFindActivityFragment target;

  /**
   * Keeps the retry button so that unbind can remove its click listener; the button itself is not
   * stored in any fragment field.
   */
  private View view7f0803a0;

  @UiThread
  public MainFindActivityFragment_ViewBinding(final MainFindActivityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source. The AsType variant also fails if the view is not of the given class, so a layout
    // change shows up here instead of as a later null or cast error.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.mineListView = Utils.findRequiredViewAsType(source, R.id.mineListView, "field 'mineListView'", ExpandListView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mineLayout, "field 'mineLayout'", LinearLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", LinearLayout.class);
    target.hisLayout = Utils.findRequiredViewAsType(source, R.id.hisLayout, "field 'hisLayout'", LinearLayout.class);
    target.spageItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spageItem'");
    target.spageItem1 = Utils.findRequiredView(source, R.id.spaceItem1, "field 'spageItem1'");
    target.hisListView = Utils.findRequiredViewAsType(source, R.id.hisListView, "field 'hisListView'", ExpandListView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hotListView, "field 'hotListView'", ExpandListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view7f0803a0 = view;
    // The debouncing listener drops clicks that follow a handled click too quickly, so a double
    // tap calls retryLoad once; the clicked view is passed through.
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
    MainFindActivityFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItem = null;
    target.mineListView = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.emptyContent = null;
    target.refreshLayout = null;
    target.mineLayout = null;
    target.hotLayout = null;
    target.hisLayout = null;
    target.spageItem = null;
    target.spageItem1 = null;
    target.hisListView = null;
    target.hotListView = null;

    // Removing the listener drops the anonymous handler's reference to the fragment, which would
    // otherwise stay reachable through the button.
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
  }
}
