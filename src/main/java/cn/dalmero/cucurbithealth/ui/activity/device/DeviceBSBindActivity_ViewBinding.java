/*
 * Attaches a debounced click listener to the btnFinish view that calls
 * DeviceBSBindActivity.gotoFinish. The view is kept only so unbind can detach the listener. No
 * fields are bound here, so unbind only removes that listener and hands off to the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBSBindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBSBindActivity target;

  private View view2131296565;

  @UiThread
  public DeviceBSBindActivity_ViewBinding(DeviceBSBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBSBindActivity_ViewBinding(final DeviceBSBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string names the handler method and is used only in the error thrown if btnFinish is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'gotoFinish'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBSBindActivity target = this.target;
    // A second unbind throws instead of silently detaching a listener that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener means a late click can no longer call gotoFinish on a destroyed
    // activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    super.unbind();
  }
}
