/*
 * Connects the info fragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each of the twelve ids in the source view and assigns the result
 * to the matching field of the target. unbind nulls those same twelve fields and drops the target,
 * so each binding can be cleared only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityTeamPartDetailInfoFragment_ViewBinding implements Unbinder {
  private ActivityTeamPartDetailInfoFragment target;

  /**
   * Must run on the UI thread; each lookup throws if the id is absent from source or the view is
   * not the expected class, and the quoted field name goes into that error.
   */
  @UiThread
  public ActivityTeamPartDetailInfoFragment_ViewBinding(ActivityTeamPartDetailInfoFragment target,
      View source) {
    this.target = target;

    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.completeRate = Utils.findRequiredViewAsType(source, R.id.completeRate, "field 'completeRate'", TextView.class);
    target.runCompleteRate = Utils.findRequiredViewAsType(source, R.id.runCompleteRate, "field 'runCompleteRate'", TextView.class);
    target.trainCompleteRate = Utils.findRequiredViewAsType(source, R.id.trainCompleteRate, "field 'trainCompleteRate'", TextView.class);
    target.totalDurationProgress = Utils.findRequiredViewAsType(source, R.id.totalDurationProgress, "field 'totalDurationProgress'", ProgressBar.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.totalDurationTarget = Utils.findRequiredViewAsType(source, R.id.totalDurationTarget, "field 'totalDurationTarget'", TextView.class);
    target.totalDistanceProgress = Utils.findRequiredViewAsType(source, R.id.totalDistanceProgress, "field 'totalDistanceProgress'", ProgressBar.class);
    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    // The distance target label lives in the field named totalTargetTarget, bound to the id of the
    // same name.
    target.totalTargetTarget = Utils.findRequiredViewAsType(source, R.id.totalTargetTarget, "field 'totalTargetTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamPartDetailInfoFragment target = this.target;
    // A second call finds the target already null and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so no link to the fragment
    // remains once unbind returns.
    this.target = null;

    target.headPic = null;
    target.teamName = null;
    target.slogan = null;
    target.completeRate = null;
    target.runCompleteRate = null;
    target.trainCompleteRate = null;
    target.totalDurationProgress = null;
    target.totalDuration = null;
    target.totalDurationTarget = null;
    target.totalDistanceProgress = null;
    target.totalDistance = null;
    target.totalTargetTarget = null;
  }
}
