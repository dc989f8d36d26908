/*
 * Binds the heart-rate fragment's chart, three rate labels, explanation text, source label and
 * help button to its fields. Help-button clicks are routed to showHelp through a debouncing
 * listener. unbind clears those fields and the listener, and it can run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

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
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class RunRecordDetailHrFragment_ViewBinding implements Unbinder {
  private RunRecordDetailHrFragment target;

  /**
   * Kept so unbind can still detach the help listener after the fragment's fields are cleared.
   */
  private View btnHelpView;

  @UiThread
  public RunRecordDetailHrFragment_ViewBinding(final RunRecordDetailHrFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'showHelp'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", ImageView.class);
    btnHelpView = view;
    // Taps that arrive before the main thread re-enables the listener are dropped, so a burst of
    // taps opens one help popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    target.text_explain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'text_explain'", TextView.class);
    target.colorsChartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'colorsChartView'", ColorsChartViewNew.class);
    target.tv_minHr = Utils.findRequiredViewAsType(source, R.id.minHr, "field 'tv_minHr'", FontNumTextView.class);
    target.tv_maxHr = Utils.findRequiredViewAsType(source, R.id.maxHr, "field 'tv_maxHr'", FontNumTextView.class);
    target.tv_restHr = Utils.findRequiredViewAsType(source, R.id.restHr, "field 'tv_restHr'", FontNumTextView.class);
    target.rateSource = Utils.findRequiredViewAsType(source, R.id.rateSource, "field 'rateSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordDetailHrFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHelp = null;
    target.text_explain = null;
    target.colorsChartView = null;
    target.tv_minHr = null;
    target.tv_maxHr = null;
    target.tv_restHr = null;
    target.rateSource = null;

    // The listener holds the fragment, so removing it stops the button from keeping the fragment
    // reachable.
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
