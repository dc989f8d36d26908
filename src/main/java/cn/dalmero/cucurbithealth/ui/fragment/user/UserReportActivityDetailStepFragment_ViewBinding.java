/*
 * Connects the step detail fragment's five view fields to the views with matching ids inside a
 * given root, and clears them again on unbind.
 */
package cn.dalmero.cucurbithealth.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.ActivityReportchartViewStep;

public class UserReportActivityDetailStepFragment_ViewBinding implements Unbinder {
  private UserReportActivityDetailStepFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so
   * the layout must contain all five views.
   */
  @UiThread
  public UserReportActivityDetailStepFragment_ViewBinding(UserReportActivityDetailStepFragment target,
      View source) {
    this.target = target;

    target.activityReportchartView = Utils.findRequiredViewAsType(source, R.id.activityReportchartView, "field 'activityReportchartView'", ActivityReportchartViewStep.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.tv_Step = Utils.findRequiredViewAsType(source, R.id.tv_Step, "field 'tv_Step'", TextView.class);
    target.Time_StepLayout = Utils.findRequiredViewAsType(source, R.id.Time_StepLayout, "field 'Time_StepLayout'", LinearLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivityDetailStepFragment target = this.target;
    // A second unbind throws instead of doing nothing; clearing target first marks this binding as
    // used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.activityReportchartView = null;
    target.tv_Time = null;
    target.tv_Step = null;
    target.Time_StepLayout = null;
    target.tv_nodata = null;
  }
}
