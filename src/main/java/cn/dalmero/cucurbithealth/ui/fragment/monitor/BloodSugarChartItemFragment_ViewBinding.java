/*
 * Binds the fragment's five view fields to views found by ID under the given root, and routes the
 * retry button's clicks to btnRetryLoad; unbind reverses both.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class BloodSugarChartItemFragment_ViewBinding implements Unbinder {
  private BloodSugarChartItemFragment target;

  private View viewBtnRetryLoad;

  @UiThread
  public BloodSugarChartItemFragment_ViewBinding(final BloodSugarChartItemFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type, and names the field in
    // the message.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.recordBodyDataContainer, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    viewBtnRetryLoad = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnRetryLoad(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarChartItemFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.container = null;

    // The listener is removed so the button no longer holds the fragment.
    viewBtnRetryLoad.setOnClickListener(null);
    viewBtnRetryLoad = null;
  }
}
