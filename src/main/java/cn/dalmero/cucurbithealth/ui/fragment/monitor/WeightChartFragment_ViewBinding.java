/*
 * Binds the chart fragment's loading, error, empty, content and row-container views and sends
 * retry clicks to btnRetryLoad. unbind undoes all of this and may run only once.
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

public class WeightChartFragment_ViewBinding implements Unbinder {
  private WeightChartFragment target;

  /**
   * The retry button is kept only so unbind can remove its listener, which holds the fragment.
   */
  private View view2131296627;

  @UiThread
  public WeightChartFragment_ViewBinding(final WeightChartFragment target, View source) {
    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.recordBodyDataContainer, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightChartFragment target = this.target;
    // A second call throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.contentLayout = null;
    target.container = null;

    // Detaching the listener drops the view tree's reference back to the fragment.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
