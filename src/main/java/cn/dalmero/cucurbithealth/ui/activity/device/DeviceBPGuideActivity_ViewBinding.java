/*
 * Looks up the guide activity's two spacers and its text view in the source view and assigns them
 * to its fields; unbind clears those fields and throws on a repeat call. No click listeners are
 * set, so no view handles are kept.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBPGuideActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceBPGuideActivity target;

  @UiThread
  public DeviceBPGuideActivity_ViewBinding(DeviceBPGuideActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPGuideActivity_ViewBinding(DeviceBPGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails at bind time rather than at first use.
    target.mSpace1 = Utils.findRequiredViewAsType(source, R.id.space1, "field 'mSpace1'", Space.class);
    target.mSpace2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'mSpace2'", Space.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceBPGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.mSpace1 = null;
    target.mSpace2 = null;
    target.textView7 = null;

    super.unbind();
  }
}
