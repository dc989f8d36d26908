/*
 * Binds the seven views of one device-list row to the fields of
 * DeviceBSListAdapter.BindViewHolder, for use by ButterKnife.bind in that holder's constructor.
 * The constructor looks up each view by id in the row and casts it to the field's type. unbind
 * later clears the same fields so the holder no longer holds the row's views.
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

public class DeviceBSListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DeviceBSListAdapter.BindViewHolder target;

  @UiThread
  public DeviceBSListAdapter$BindViewHolder_ViewBinding(DeviceBSListAdapter.BindViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type.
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
    DeviceBSListAdapter.BindViewHolder target = this.target;
    // A binding can be released only once; a repeat call throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImg = null;
    target.progressBar = null;
    target.btnBind = null;
    target.bindResult = null;
    target.deviceName = null;
    target.bindState = null;
    target.deviceMac = null;
  }
}
