/*
 * Connects the row views of a DeviceListAdapter.BindViewHolder to its fields by finding each one
 * by id in the inflated row, and clears those fields again on unbind. The constructor must run
 * with the row's root view before any field is read. unbind may be called once per binding.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class DeviceListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.BindViewHolder target;

  @UiThread
  public DeviceListAdapter$BindViewHolder_ViewBinding(DeviceListAdapter.BindViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // its view has another type. A layout change therefore shows up when the holder is created,
    // not on first use.
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btnBind, "field 'btnBind'", TextView.class);
    target.bindResult = Utils.findRequiredViewAsType(source, R.id.bindResult, "field 'bindResult'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.bindState = Utils.findRequiredViewAsType(source, R.id.bindState, "field 'bindState'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.macDesc = Utils.findRequiredViewAsType(source, R.id.macDesc, "field 'macDesc'", TextView.class);
    target.macLayout = Utils.findRequiredViewAsType(source, R.id.macLayout, "field 'macLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.BindViewHolder target = this.target;
    // A second call throws. Nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImg = null;
    target.progressBar = null;
    target.btnBind = null;
    target.bindResult = null;
    target.deviceName = null;
    target.bindState = null;
    target.deviceMac = null;
    target.macDesc = null;
    target.macLayout = null;
  }
}
