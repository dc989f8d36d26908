/*
 * Binds DeviceLinkNewDeviceActivity's annotated fields to views found under the given root, which
 * is the window's decor view in the one-argument constructor. It also wires the retry button to
 * retryLoad through a debouncing click listener. unbind nulls those fields, removes the listener
 * and hands off to the base binding. A second call to unbind throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceLinkNewDeviceActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceLinkNewDeviceActivity target;

  /**
   * Keeps the retry button so unbind can remove its click listener.
   */
  private View view2131296627;

  @UiThread
  public DeviceLinkNewDeviceActivity_ViewBinding(DeviceLinkNewDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLinkNewDeviceActivity_ViewBinding(final DeviceLinkNewDeviceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, so layout edits must
    // keep these ids and view classes.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mABSDeviceLinkNewDeviceLayout = Utils.findRequiredViewAsType(source, R.id.aBSDeviceLinkNewDeviceLayout, "field 'mABSDeviceLinkNewDeviceLayout'", LinearLayout.class);
    target.mBslv = Utils.findRequiredViewAsType(source, R.id.bslv, "field 'mBslv'", ListView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps start one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLinkNewDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.progreeLoad = null;
    target.errorLayout = null;
    target.listView = null;
    target.mABSDeviceLinkNewDeviceLayout = null;
    target.mBslv = null;
    target.contentLayout = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base binding releases its own views last.
    super.unbind();
  }
}
