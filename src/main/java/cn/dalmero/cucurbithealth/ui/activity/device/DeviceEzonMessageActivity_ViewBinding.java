/*
 * Wires DeviceEzonMessageActivity's three toggle images to its fields and its three clickable rows
 * to their click handlers, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the search root. Each row gets a DebouncingOnClickListener, which filters
 * rapid repeat clicks before calling the activity method. The row views are kept in fields only so
 * that unbind can clear their listeners.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceEzonMessageActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private DeviceEzonMessageActivity target;

  private View view2131299060;

  private View view2131298126;

  private View view2131298315;

  @UiThread
  public DeviceEzonMessageActivity_ViewBinding(DeviceEzonMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonMessageActivity_ViewBinding(final DeviceEzonMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the string names the field in
    // that error message.
    target.switchwchatMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchwchatMsgRemind, "field 'switchwchatMsgRemind'", ImageView.class);
    target.switchqqMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchqqMsgRemind, "field 'switchqqMsgRemind'", ImageView.class);
    target.switchshortMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchshortMsgRemind, "field 'switchshortMsgRemind'", ImageView.class);
    // The row's view is looked up without a type check, since it only needs a click listener.
    view = Utils.findRequiredView(source, R.id.wchatMsgRemind, "method 'wchatMsgRemind'");
    view2131299060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wchatMsgRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqMsgRemind, "method 'qqMsgRemind'");
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqMsgRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortMsgRemind, "method 'shortMsgRemind'");
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortMsgRemind(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceEzonMessageActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchwchatMsgRemind = null;
    target.switchqqMsgRemind = null;
    target.switchshortMsgRemind = null;

    // Clearing each listener drops its reference to the activity.
    view2131299060.setOnClickListener(null);
    view2131299060 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
