/*
 * Connects the device-binding screen's finish button to gotoFinish on a DeviceDalmeroBindActivity,
 * using a debounced click listener. unbind detaches that listener and then hands off to the base
 * binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceDalmeroBindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceDalmeroBindActivity target;

  private View view2131296565;

  @UiThread
  public DeviceDalmeroBindActivity_ViewBinding(DeviceDalmeroBindActivity target) {
    // Looks up views from the activity window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDalmeroBindActivity_ViewBinding(final DeviceDalmeroBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no btnFinish. The button is not stored on the activity; it only
    // carries the click handler.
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
    // Throws on a second unbind, since the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    // Releases the base title bindings last.
    super.unbind();
  }
}
