/*
 * Connects the activity-reminder screen's layout views to a DeviceDalmeroActivityRemindActivity
 * through Butter Knife. The constructor looks up each required view by id, stores the switch, the
 * five time labels and the reminder layout on the activity, and sets debounced click listeners
 * that call the activity's matching handler. The views that only carry listeners are kept in this
 * object's own fields. unbind reverses all of this: it clears the activity fields, detaches each
 * listener, and then lets the base binding release its views.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceDalmeroActivityRemindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private DeviceDalmeroActivityRemindActivity target;

  /**
   * Each of these six fields holds a view that got a click listener, so that unbind can detach it
   * later.
   */
  private View view2131298582;

  private View view2131298440;

  private View view2131298441;

  private View view2131297193;

  private View view2131297194;

  private View view2131298169;

  @UiThread
  public DeviceDalmeroActivityRemindActivity_ViewBinding(
      DeviceDalmeroActivityRemindActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDalmeroActivityRemindActivity_ViewBinding(
      final DeviceDalmeroActivityRemindActivity target, View source) {
    // The base class binds its own title views before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    // This view is used twice: it is stored as an ImageView field and it also gets a click
    // handler. findRequiredView throws if the id is absent, and the quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.switchActivityRemind, "field 'switchActivityRemind' and method 'switchActivityRemind'");
    target.switchActivityRemind = Utils.castView(view, R.id.switchActivityRemind, "field 'switchActivityRemind'", ImageView.class);
    view2131298582 = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchActivityRemind(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; it throws if the view is
    // missing or has the wrong type.
    target.startremindtime1 = Utils.findRequiredViewAsType(source, R.id.tv_startRemindTime1, "field 'startremindtime1'", TextView.class);
    target.startremindtime2 = Utils.findRequiredViewAsType(source, R.id.tv_startRemindTime2, "field 'startremindtime2'", TextView.class);
    target.remindtime3 = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime3, "field 'remindtime3'", TextView.class);
    target.endRemindTime1 = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime1, "field 'endRemindTime1'", TextView.class);
    target.endRemindTime2 = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime2, "field 'endRemindTime2'", TextView.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remindLayout, "field 'remindLayout'", LinearLayout.class);
    // The views from here on are bound only for clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.startRemindTime1, "method 'startRemindTime1'");
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRemindTime1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startRemindTime2, "method 'startRemindTime2'");
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRemindTime2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endRemindTime1, "method 'endRemindTime1'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRemindTime1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endRemindTime2, "method 'endRemindTime2'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRemindTime2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatDate, "method 'repeatDate'");
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDalmeroActivityRemindActivity target = this.target;
    // Prevents a second unbind; the target is cleared just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views that belong to the discarded
    // layout.
    target.switchActivityRemind = null;
    target.startremindtime1 = null;
    target.startremindtime2 = null;
    target.remindtime3 = null;
    target.endRemindTime1 = null;
    target.endRemindTime2 = null;
    target.remindLayout = null;

    // Each anonymous listener captures the activity, so detaching it removes that reference from
    // the view.
    view2131298582.setOnClickListener(null);
    view2131298582 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;

    // Called last, so the base bindings are released after this class's own bindings.
    super.unbind();
  }
}
