/*
 * Finds five views of the item fragment's layout and stores them in its fields. It also sends
 * clicks on the retry button to btnRetryLoad. unbind clears the fields, removes the listener, and
 * throws if it is called again.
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

public class BloodPressureChartItemFragment_ViewBinding implements Unbinder {
  private BloodPressureChartItemFragment target;

  /**
   * Keeps the retry button so unbind can remove its listener. The field name is used as it stands.
   */
  private View view2131296627;

  @UiThread
  public BloodPressureChartItemFragment_ViewBinding(final BloodPressureChartItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.recordBodyDataContainer, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one another, so one tap
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnRetryLoad(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureChartItemFragment target = this.target;
    // Clearing target first means a repeated unbind throws here, before the button reference is
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.container = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
