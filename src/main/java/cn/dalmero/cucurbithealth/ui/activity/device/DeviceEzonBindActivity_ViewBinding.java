/*
 * Connects DeviceEzonBindActivity to its layout. It looks up successImg and btnFinish in a root
 * view, which is the window's decor view when only the activity is given. It routes btnFinish
 * clicks to gotoFinish through a debouncing listener. unbind reverses this.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceEzonBindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceEzonBindActivity target;

  private View view2131296565;

  @UiThread
  public DeviceEzonBindActivity_ViewBinding(DeviceEzonBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonBindActivity_ViewBinding(final DeviceEzonBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id, and the quoted text names the field in
    // that error.
    target.successImg = Utils.findRequiredViewAsType(source, R.id.successImg, "field 'successImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'gotoFinish'");
    // The button is kept so unbind can detach its listener.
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
    DeviceEzonBindActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successImg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;

    super.unbind();
  }
}
