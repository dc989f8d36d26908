/*
 * Wires the fragment's annotated view fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the result to the matching
 * package-private field, failing when a view is missing or has the wrong type. unbind nulls every
 * field and may be called only once per binder.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.chart.CycChartView;
import cn.dalmero.cucurbithealth.ui.view.chart.ShowClickView;

public class RunCyclePowerRecordDetailDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RunCyclePowerRecordDetailDetailFragment target;

  @UiThread
  public RunCyclePowerRecordDetailDetailFragment_ViewBinding(RunCyclePowerRecordDetailDetailFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", FontNumTextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", FontNumTextView.class);
    target.mTvRpm = Utils.findRequiredViewAsType(source, R.id.tv_rpm, "field 'mTvRpm'", FontNumTextView.class);
    target.mTvTargetPower = Utils.findRequiredViewAsType(source, R.id.tv_target_power, "field 'mTvTargetPower'", TextView.class);
    target.mCvPower = Utils.findRequiredViewAsType(source, R.id.cv_power, "field 'mCvPower'", CycChartView.class);
    target.mSvPower = Utils.findRequiredViewAsType(source, R.id.sv_power, "field 'mSvPower'", ShowClickView.class);
    target.mTvTargetRpm = Utils.findRequiredViewAsType(source, R.id.tv_target_rpm, "field 'mTvTargetRpm'", TextView.class);
    target.mCvRpm = Utils.findRequiredViewAsType(source, R.id.cv_rpm, "field 'mCvRpm'", CycChartView.class);
    target.mSvRpm = Utils.findRequiredViewAsType(source, R.id.sv_rpm, "field 'mSvRpm'", ShowClickView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunCyclePowerRecordDetailDetailFragment target = this.target;
    // A second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder itself no longer holds
    // the fragment.
    this.target = null;

    // After this any use of the fragment's view fields throws NullPointerException until they are
    // bound again.
    target.mTvDuration = null;
    target.mTvPower = null;
    target.mTvRpm = null;
    target.mTvTargetPower = null;
    target.mCvPower = null;
    target.mSvPower = null;
    target.mTvTargetRpm = null;
    target.mCvRpm = null;
    target.mSvRpm = null;
    target.mTvName = null;
    target.mTvDate = null;
  }
}
