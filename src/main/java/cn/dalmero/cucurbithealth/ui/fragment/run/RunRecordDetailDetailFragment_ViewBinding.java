/*
 * Binds each view field of RunRecordDetailDetailFragment to a view found by id under a given root,
 * and releases those fields again. The constructor looks up every id with
 * Utils.findRequiredViewAsType, which fails if the view is absent or has another type. unbind then
 * nulls the same fields and the stored target, so each binding can be released only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class RunRecordDetailDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null marks the binding as already
   * released.
   */
  private RunRecordDetailDetailFragment target;

  @UiThread
  public RunRecordDetailDetailFragment_ViewBinding(RunRecordDetailDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a missing or wrongly typed view
    // can be traced back to the field that needed it.
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", FontNumTextView.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", FontNumTextView.class);
    target.perPace = Utils.findRequiredViewAsType(source, R.id.perPace, "field 'perPace'", FontNumTextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", FontNumTextView.class);
    target.perSpeed = Utils.findRequiredViewAsType(source, R.id.perSpeed, "field 'perSpeed'", FontNumTextView.class);
    target.cadence = Utils.findRequiredViewAsType(source, R.id.cadence, "field 'cadence'", FontNumTextView.class);
    target.stride = Utils.findRequiredViewAsType(source, R.id.stride, "field 'stride'", FontNumTextView.class);
    target.stepCount = Utils.findRequiredViewAsType(source, R.id.stepCount, "field 'stepCount'", FontNumTextView.class);
    target.runTargetItem = Utils.findRequiredViewAsType(source, R.id.runTargetItem, "field 'runTargetItem'", LinearLayout.class);
    target.runTargetTxtMap = Utils.findRequiredViewAsType(source, R.id.runTargetTxtMap, "field 'runTargetTxtMap'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.stepLayout, "field 'stepLayout'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.feedLayout = Utils.findRequiredViewAsType(source, R.id.feedLayout, "field 'feedLayout'", LinearLayout.class);
    target.feelTitle = Utils.findRequiredViewAsType(source, R.id.feelTitle, "field 'feelTitle'", TextView.class);
    // rpeTxt and, further down, rpeTxtSub are looked up under the feelText and feelTextSub ids,
    // not under ids that match their field names.
    target.rpeTxt = Utils.findRequiredViewAsType(source, R.id.feelText, "field 'rpeTxt'", TextView.class);
    target.feelTitleSub = Utils.findRequiredViewAsType(source, R.id.feelTitleSub, "field 'feelTitleSub'", TextView.class);
    target.rpeTxtSub = Utils.findRequiredViewAsType(source, R.id.feelTextSub, "field 'rpeTxtSub'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ScrollView.class);
    target.feelLayoutSub = Utils.findRequiredViewAsType(source, R.id.feelLayoutSub, "field 'feelLayoutSub'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordDetailDetailFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so a call that fails part-way
    // cannot be retried on the same binding.
    this.target = null;

    // Nulling every bound field stops the fragment from keeping references to views of a layout
    // that is no longer shown.
    target.distance = null;
    target.runTime = null;
    target.duration = null;
    target.perPace = null;
    target.calorie = null;
    target.perSpeed = null;
    target.cadence = null;
    target.stride = null;
    target.stepCount = null;
    target.runTargetItem = null;
    target.runTargetTxtMap = null;
    target.progressBar = null;
    target.stepLayout = null;
    target.prompt = null;
    target.feedLayout = null;
    target.feelTitle = null;
    target.rpeTxt = null;
    target.feelTitleSub = null;
    target.rpeTxtSub = null;
    target.shareView = null;
    target.feelLayoutSub = null;
  }
}
