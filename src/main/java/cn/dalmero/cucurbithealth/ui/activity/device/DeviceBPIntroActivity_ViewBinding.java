/*
 * Wires the intro activity's three buttons to gotoDevice, gotoSelf and gotoGuide, passing the
 * clicked view along, and keeps each button so unbind can remove its listener. No fields are
 * filled, so unbind only clears target and the three listeners, then releases the base binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBPIntroActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBPIntroActivity target;

  private View view7f090101;

  private View view7f0901e1;

  private View view7f0901a7;

  @UiThread
  public DeviceBPIntroActivity_ViewBinding(DeviceBPIntroActivity target) {
    // Looks up every id under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPIntroActivity_ViewBinding(final DeviceBPIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names only the method because no field is bound to this button;
    // findRequiredView uses it in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.gotoDevice, "method 'gotoDevice'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDevice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSelf, "method 'gotoSelf'");
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoGuide, "method 'gotoGuide'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGuide(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the field directly instead of copying it to a local; a second call still
    // throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners matters because they hold the constructor's target parameter, which
    // clearing the field does not release.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;

    super.unbind();
  }
}
