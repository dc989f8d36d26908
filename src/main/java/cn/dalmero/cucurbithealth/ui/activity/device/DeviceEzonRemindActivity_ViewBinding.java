/*
 * Binds the remind screen's views from a root view into fields of DeviceEzonRemindActivity and
 * routes clicks on four of them to handler methods on that activity. The constructor looks each
 * view up through Butter Knife's Utils, which throws if a required view is absent or of the wrong
 * type. The four clickable views are also kept in private fields so unbind can detach their
 * listeners. The superclass binds first and unbinds last, and unbind may run only once before it
 * throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceEzonRemindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Held until unbind; setting it to null is how a second unbind is detected.
   */
  private DeviceEzonRemindActivity target;

  /**
   * Kept only so unbind can clear this view's click listener, since the activity field alone is
   * nulled there.
   */
  private View view2131298582;

  private View view2131298439;

  private View view2131297192;

  private View view2131298169;

  @UiThread
  public DeviceEzonRemindActivity_ViewBinding(DeviceEzonRemindActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEzonRemindActivity_ViewBinding(final DeviceEzonRemindActivity target, View source) {
    // Base bindings are made before this class's own, so base fields are ready when these lookups
    // run.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.switchActivityRemind, "field 'switchActivityRemind' and method 'switchActivityRemind'");
    target.switchActivityRemind = Utils.castView(view, R.id.switchActivityRemind, "field 'switchActivityRemind'", ImageView.class);
    view2131298582 = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so the handler is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchActivityRemind(p0);
      }
    });
    target.tv_startRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_startRemindTime, "field 'tv_startRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startRemindTime, "field 'startRemindTime' and method 'startRemindTime'");
    target.startRemindTime = Utils.castView(view, R.id.startRemindTime, "field 'startRemindTime'", RelativeLayout.class);
    view2131298439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRemindTime(p0);
      }
    });
    target.tv_endRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime, "field 'tv_endRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endRemindTime, "field 'endRemindTime' and method 'endRemindTime'");
    target.endRemindTime = Utils.castView(view, R.id.endRemindTime, "field 'endRemindTime'", RelativeLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRemindTime(p0);
      }
    });
    // Clicks on repeatDate go to daysContainer, not to a method of the same name; renaming either
    // side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.repeatDate, "field 'repeatDate' and method 'daysContainer'");
    target.repeatDate = Utils.castView(view, R.id.repeatDate, "field 'repeatDate'", RelativeLayout.class);
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daysContainer(p0);
      }
    });
    // Lookups from here on bind fields only and attach no listener.
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remindLayout, "field 'remindLayout'", LinearLayout.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollRemaind = Utils.findRequiredViewAsType(source, R.id.scrollRemaind, "field 'scrollRemaind'", ScrollView.class);
    target.mTvSplitTime = Utils.findRequiredViewAsType(source, R.id.tvSplitTime, "field 'mTvSplitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceEzonRemindActivity target = this.target;
    // Clearing target right after this check makes any later unbind fail here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its views alive after unbind.
    target.switchActivityRemind = null;
    target.tv_startRemindTime = null;
    target.startRemindTime = null;
    target.tv_endRemindTime = null;
    target.endRemindTime = null;
    target.repeatDate = null;
    target.remindLayout = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollRemaind = null;
    target.mTvSplitTime = null;

    // Each anonymous listener captures target, so removing it stops the view from reaching the
    // activity through its listener.
    view2131298582.setOnClickListener(null);
    view2131298582 = null;
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;

    // The superclass is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
