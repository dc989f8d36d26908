/*
 * Finds the seven views of a device list row by id and stores them in the matching BindViewHolder
 * fields, then clears those fields again in unbind. The holder's view fields can only be used
 * after this constructor has run, and ButterKnife.bind in the holder's constructor is what creates
 * it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class DeviceBPListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private DeviceBPListAdapter.BindViewHolder target;

  @UiThread
  public DeviceBPListAdapter$BindViewHolder_ViewBinding(DeviceBPListAdapter.BindViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type. The quoted field name goes into that error message.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btnBind, "field 'btnBind'", TextView.class);
    target.bindResult = Utils.findRequiredViewAsType(source, R.id.bindResult, "field 'bindResult'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.bindState = Utils.findRequiredViewAsType(source, R.id.bindState, "field 'bindState'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBPListAdapter.BindViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row views.
    target.deviceImg = null;
    target.progressBar = null;
    target.btnBind = null;
    target.bindResult = null;
    target.deviceName = null;
    target.bindState = null;
    target.deviceMac = null;
  }
}
