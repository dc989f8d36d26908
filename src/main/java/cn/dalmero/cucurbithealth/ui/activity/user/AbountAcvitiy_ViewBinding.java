/*
 * Binds the single versionName text view of AbountAcvitiy after the base binding has run. On
 * unbind it clears that field and then lets the base class clear its own.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class AbountAcvitiy_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private AbountAcvitiy target;

  @UiThread
  public AbountAcvitiy_ViewBinding(AbountAcvitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbountAcvitiy_ViewBinding(AbountAcvitiy target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks a TextView with this id.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  public void unbind() {
    AbountAcvitiy target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;

    super.unbind();
  }
}
