/*
 * ButterKnife binding for RunDataCenterTab. The constructor fills the tab's four text fields from
 * views found under a source view, and unbind clears them again.
 */
package cn.dalmero.cucurbithealth.ui.view.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class RunDataCenterTab_ViewBinding implements Unbinder {
  private RunDataCenterTab target;

  @UiThread
  public RunDataCenterTab_ViewBinding(RunDataCenterTab target) {
    // Uses the tab itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public RunDataCenterTab_ViewBinding(RunDataCenterTab target, View source) {
    this.target = target;

    // If an id is missing or the view has the wrong type, this call throws and the message names
    // the field.
    target.dayTxt = Utils.findRequiredViewAsType(source, R.id.dayTxt, "field 'dayTxt'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.weekTxt, "field 'monthTxt'", TextView.class);
    target.yearTxt = Utils.findRequiredViewAsType(source, R.id.monthTxt, "field 'yearTxt'", TextView.class);
    target.sumTxt = Utils.findRequiredViewAsType(source, R.id.sumTxt, "field 'sumTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunDataCenterTab target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTxt = null;
    target.monthTxt = null;
    target.yearTxt = null;
    target.sumTxt = null;
  }
}
