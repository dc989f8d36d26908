/*
 * Binds a DeviceTypeActivity's view fields and click handlers to views found by id under a source
 * view, and undoes that on unbind. The constructor stores each required view into the activity's
 * fields and gives three views debounced click listeners that forward to activity methods. Those
 * three views are also kept here, so unbind can remove their listeners. unbind may run only once
 * after construction, and it finishes by handing off to the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceTypeActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeviceTypeActivity target;

  /**
   * Kept only so unbind can detach the new-device button's listener.
   */
  private View view2131296325;

  private View view2131296627;

  private View view2131297662;

  @UiThread
  public DeviceTypeActivity_ViewBinding(DeviceTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTypeActivity_ViewBinding(final DeviceTypeActivity target, View source) {
    // The base binding wires the inherited title views before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mADeviceTypeTvBSTitle = Utils.findRequiredViewAsType(source, R.id.aDeviceTypeTvBSTitle, "field 'mADeviceTypeTvBSTitle'", TextView.class);
    target.mADTLvBS = Utils.findRequiredViewAsType(source, R.id.aDTLvBS, "field 'mADTLvBS'", ListView.class);
    target.mADeviceTypeTvTrackerTitleLayout = Utils.findRequiredViewAsType(source, R.id.aDeviceTypeTvTrackerTitleLayout, "field 'mADeviceTypeTvTrackerTitleLayout'", LinearLayout.class);
    target.mADeviceTypeTvBSTitleLayout = Utils.findRequiredViewAsType(source, R.id.aDeviceTypeTvBSTitleLayout, "field 'mADeviceTypeTvBSTitleLayout'", LinearLayout.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mADeviceTypeTvTrackerTitle = Utils.findRequiredViewAsType(source, R.id.aDeviceTypeTvTrackerTitle, "field 'mADeviceTypeTvTrackerTitle'", TextView.class);
    target.mADeviceTypeTvTrackerDesc = Utils.findRequiredViewAsType(source, R.id.aDeviceTypeTvTrackerDesc, "field 'mADeviceTypeTvTrackerDesc'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", TextView.class);
    target.mLToLinkDeviceTvContent = Utils.findRequiredViewAsType(source, R.id.lToLinkDeviceTvContent, "field 'mLToLinkDeviceTvContent'", TextView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.mADeviceTypeLayoutToLink = Utils.findRequiredView(source, R.id.aDeviceTypeLayoutToLink, "field 'mADeviceTypeLayoutToLink'");
    // Looked up once and cast separately because this one view is both stored in a field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.aDeviceTypeBtnNewDevice, "field 'mADeviceTypeBtnNewDevice' and method 'onMADeviceTypeBtnNewDeviceClicked'");
    target.mADeviceTypeBtnNewDevice = Utils.castView(view, R.id.aDeviceTypeBtnNewDevice, "field 'mADeviceTypeBtnNewDevice'", TextView.class);
    view2131296325 = view;
    // The debouncing listener drops further clicks until the main thread's queue runs again, so
    // rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMADeviceTypeBtnNewDeviceClicked();
      }
    });
    // No field is assigned for this button; the view is kept only for its listener, and retryLoad
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryLoad(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lToLinkDeviceBtnLink, "method 'onMLToLinkDeviceBtnLinkClicked'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMLToLinkDeviceBtnLinkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceTypeActivity target = this.target;
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mADeviceTypeTvBSTitle = null;
    target.mADTLvBS = null;
    target.mADeviceTypeTvTrackerTitleLayout = null;
    target.mADeviceTypeTvBSTitleLayout = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.listView = null;
    target.mADeviceTypeTvTrackerTitle = null;
    target.mADeviceTypeTvTrackerDesc = null;
    target.mContentLayout = null;
    target.mNoDataLayout = null;
    target.mLToLinkDeviceTvContent = null;
    target.mADeviceTypeLayoutToLink = null;
    target.mADeviceTypeBtnNewDevice = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
