/*
 * Connects SchemeRecordHeartFragment's chart, text views and help button to its fields and sends
 * help-button clicks to showHelp. unbind clears those fields and the listener.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ColorsChartViewNew;

public class SchemeRecordHeartFragment_ViewBinding implements Unbinder {
  private SchemeRecordHeartFragment target;

  /**
   * The btnHelp view, kept so that unbind can remove its click listener.
   */
  private View view2131296575;

  @UiThread
  public SchemeRecordHeartFragment_ViewBinding(final SchemeRecordHeartFragment target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can fill btnHelp and also take the
    // debounced listener that calls showHelp.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'showHelp'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class.
    target.text_explain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'text_explain'", TextView.class);
    target.colorsChartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'colorsChartView'", ColorsChartViewNew.class);
    target.tv_minHr = Utils.findRequiredViewAsType(source, R.id.minHr, "field 'tv_minHr'", TextView.class);
    target.tv_maxHr = Utils.findRequiredViewAsType(source, R.id.maxHr, "field 'tv_maxHr'", TextView.class);
    target.tv_restHr = Utils.findRequiredViewAsType(source, R.id.restHr, "field 'tv_restHr'", TextView.class);
    target.rateSource = Utils.findRequiredViewAsType(source, R.id.rateSource, "field 'rateSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeRecordHeartFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelp = null;
    target.text_explain = null;
    target.colorsChartView = null;
    target.tv_minHr = null;
    target.tv_maxHr = null;
    target.tv_restHr = null;
    target.rateSource = null;

    // Removing the listener drops its reference to the fragment.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
