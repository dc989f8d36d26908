/*
 * Binds the settings screen's list view onto a RunSettingAcvitity on top of the base title
 * bindings. The superclass constructor binds its own views first. unbind clears listView, then
 * delegates to the superclass, and throws if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class RunSettingAcvitity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private RunSettingAcvitity target;

  @UiThread
  public RunSettingAcvitity_ViewBinding(RunSettingAcvitity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunSettingAcvitity_ViewBinding(RunSettingAcvitity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RunSettingAcvitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
