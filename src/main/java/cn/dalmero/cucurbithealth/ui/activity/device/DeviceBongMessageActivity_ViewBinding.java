/*
 * Binds the message-reminder screen's three switch images to the activity's fields and wires the
 * WeChat, QQ and SMS reminder rows to their click handlers. The constructor looks up each required
 * view in the source layout, stores it on the target or keeps it locally, and attaches a
 * debouncing click listener. unbind() reverses this: it clears the target's fields, detaches each
 * listener, drops the kept views and then lets the parent binding release its own views. unbind()
 * must be called at most once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBongMessageActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Held only so unbind() can clear its fields; a null value marks the binding as already
   * released.
   */
  private DeviceBongMessageActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this row; the activity never receives
   * a field for it.
   */
  private View wchatMsgRemindView;
  private View qqMsgRemindView;
  private View shortMsgRemindView;

  @UiThread
  public DeviceBongMessageActivity_ViewBinding(DeviceBongMessageActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBongMessageActivity_ViewBinding(final DeviceBongMessageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.switchwchatMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchwchatMsgRemind, "field 'switchwchatMsgRemind'", ImageView.class);
    target.switchqqMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchqqMsgRemind, "field 'switchqqMsgRemind'", ImageView.class);
    target.switchshortMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchshortMsgRemind, "field 'switchshortMsgRemind'", ImageView.class);
    // A required lookup, so a layout without this id fails here during binding rather than later
    // on a click.
    view = Utils.findRequiredView(source, R.id.wchatMsgRemind, "method 'wchatMsgRemind'");
    wchatMsgRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wchatMsgRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqMsgRemind, "method 'qqMsgRemind'");
    qqMsgRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqMsgRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortMsgRemind, "method 'shortMsgRemind'");
    shortMsgRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortMsgRemind(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBongMessageActivity target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the already-nulled row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchwchatMsgRemind = null;
    target.switchqqMsgRemind = null;
    target.switchshortMsgRemind = null;

    // Removing the listener matters because the anonymous listener captures the target activity,
    // and leaving it attached would keep the activity reachable from the view.
    wchatMsgRemindView.setOnClickListener(null);
    wchatMsgRemindView = null;
    qqMsgRemindView.setOnClickListener(null);
    qqMsgRemindView = null;
    shortMsgRemindView.setOnClickListener(null);
    shortMsgRemindView = null;

    super.unbind();
  }
}
