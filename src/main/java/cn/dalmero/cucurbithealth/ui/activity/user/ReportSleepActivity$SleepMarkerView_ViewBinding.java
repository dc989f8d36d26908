/*
 * Wires a SleepMarkerView's bg, sleepValue and sleepTime fields to the views with those ids under
 * a source view, and clears them again on unbind. The one-argument constructor uses the marker
 * itself as the source, so binding the marker to itself searches its own children.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ReportSleepActivity$SleepMarkerView_ViewBinding implements Unbinder {
  private ReportSleepActivity.SleepMarkerView target;

  @UiThread
  public ReportSleepActivity$SleepMarkerView_ViewBinding(ReportSleepActivity.SleepMarkerView target) {
    this(target, target);
  }

  @UiThread
  public ReportSleepActivity$SleepMarkerView_ViewBinding(ReportSleepActivity.SleepMarkerView target,
      View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.sleepValue = Utils.findRequiredViewAsType(source, R.id.sleepValue, "field 'sleepValue'", TextView.class);
    target.sleepTime = Utils.findRequiredViewAsType(source, R.id.sleepTime, "field 'sleepTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSleepActivity.SleepMarkerView target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.sleepValue = null;
    target.sleepTime = null;
  }
}
