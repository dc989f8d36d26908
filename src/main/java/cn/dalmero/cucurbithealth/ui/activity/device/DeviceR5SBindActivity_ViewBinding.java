/*
 * Hooks the finish button of DeviceR5SBindActivity to its gotoFinish method through a debounced
 * click listener. The button is kept in a field so unbind can remove the listener. unbind may run
 * only once and then hands over to the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceR5SBindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceR5SBindActivity target;

  private View view2131296565;

  @UiThread
  public DeviceR5SBindActivity_ViewBinding(DeviceR5SBindActivity target) {
    // With no source view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceR5SBindActivity_ViewBinding(final DeviceR5SBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    super.unbind();
  }
}
