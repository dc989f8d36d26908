/*
 * Connects the annotated view fields of RunCycleRecordDetailDetailFragment to the views of an
 * inflated layout, and disconnects them again. The constructor looks up each id inside the given
 * source view, checks its type and assigns it to the matching field of target. unbind clears the
 * reference to target and sets each of those fields back to null. One instance binds once and can
 * be unbound once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class RunCycleRecordDetailDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; set to null by unbind and used there to detect a second
   * call.
   */
  private RunCycleRecordDetailDetailFragment target;

  /**
   * Must run on the UI thread because it reads from the view hierarchy.
   */
  @UiThread
  public RunCycleRecordDetailDetailFragment_ViewBinding(RunCycleRecordDetailDetailFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.compliance = Utils.findRequiredViewAsType(source, R.id.compliance, "field 'compliance'", TextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", TextView.class);
    target.perSpeed = Utils.findRequiredViewAsType(source, R.id.perSpeed, "field 'perSpeed'", TextView.class);
    target.avgHr = Utils.findRequiredViewAsType(source, R.id.avgHr, "field 'avgHr'", TextView.class);
    target.maxHr = Utils.findRequiredViewAsType(source, R.id.maxHr, "field 'maxHr'", TextView.class);
    target.avgWatt = Utils.findRequiredViewAsType(source, R.id.avgWatt, "field 'avgWatt'", TextView.class);
    target.maxWatt = Utils.findRequiredViewAsType(source, R.id.maxWatt, "field 'maxWatt'", TextView.class);
    // runTargetItem and stepLayout are cast to LinearLayout, so the layout must declare them as
    // that class or a subclass.
    target.runTargetItem = Utils.findRequiredViewAsType(source, R.id.runTargetItem, "field 'runTargetItem'", LinearLayout.class);
    target.runTargetTxtMap = Utils.findRequiredViewAsType(source, R.id.runTargetTxtMap, "field 'runTargetTxtMap'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.stepLayout, "field 'stepLayout'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunCycleRecordDetailDetailFragment target = this.target;
    // A second unbind on the same instance fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // Nulling each field lets the views be collected while the fragment itself lives on; any later
    // access through these fields throws NullPointerException.
    target.distance = null;
    target.runTime = null;
    target.duration = null;
    target.compliance = null;
    target.calorie = null;
    target.perSpeed = null;
    target.avgHr = null;
    target.maxHr = null;
    target.avgWatt = null;
    target.maxWatt = null;
    target.runTargetItem = null;
    target.runTargetTxtMap = null;
    target.progressBar = null;
    target.stepLayout = null;
    target.prompt = null;
  }
}
