/*
 * Fills DeviceBPActivity's four view fields from the source view and wires three rows to its click
 * handlers, keeping those three views so unbind can detach them. Clicks pass through
 * DebouncingOnClickListener to handlers that take no argument, so the clicked view is dropped.
 * unbind clears the fields and listeners and throws if it is called again after target has been
 * nulled; the base binding is set up first and released last.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBPActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBPActivity target;

  /**
   * Only the clickable views are stored here; the text and layout fields are reached through
   * target.
   */
  private View view7f090114;

  private View view7f090118;

  private View view7f09011e;

  @UiThread
  public DeviceBPActivity_ViewBinding(DeviceBPActivity target) {
    // Searches ids in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPActivity_ViewBinding(final DeviceBPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDbpTvBda = Utils.findRequiredViewAsType(source, R.id.dbp_tv_bda, "field 'mDbpTvBda'", TextView.class);
    target.mDbpLayoutMyDevice = Utils.findRequiredViewAsType(source, R.id.dbp_layout_my_device, "field 'mDbpLayoutMyDevice'", ConstraintLayout.class);
    target.mDbpTvMyDeviceDesc1 = Utils.findRequiredViewAsType(source, R.id.dbp_tv_my_device_desc1, "field 'mDbpTvMyDeviceDesc1'", TextView.class);
    target.mDbpTvMyDeviceDesc2 = Utils.findRequiredViewAsType(source, R.id.dbp_tv_my_device_desc2, "field 'mDbpTvMyDeviceDesc2'", TextView.class);
    // These rows have no field, so the description used in the missing-id error names only the
    // method.
    view = Utils.findRequiredView(source, R.id.dbp_layout_record, "method 'onMDbpLayoutRecordClicked'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbpLayoutRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dbp_layout_stretagy, "method 'onMDbpLayoutStretagyClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMDbpLayoutStretagyClicked();
      }
    });
    // The unbond text reaches onViewClicked, which opens the confirm dialog; that method's own
    // dialogIsShow flag, not this debounce, is what stops a second dialog.
    view = Utils.findRequiredView(source, R.id.dbp_tv_unbond, "method 'onViewClicked'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbpTvBda = null;
    target.mDbpLayoutMyDevice = null;
    target.mDbpTvMyDeviceDesc1 = null;
    target.mDbpTvMyDeviceDesc2 = null;

    // Listeners are removed because they capture the final target parameter, which nulling the
    // field does not release.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;

    super.unbind();
  }
}
