/*
 * Binds the remind activity's views to its fields and sends clicks on four of them to its handler
 * methods, then undoes all of it in unbind. The constructor looks up each view by id in the source
 * view, casting it to the field's type, and keeps the four clickable views in its own fields so
 * unbind can later detach their listeners. A second unbind throws IllegalStateException because
 * target is already null by then. The base binding is set up first by super in the constructor and
 * released last in unbind.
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

public class DeviceActivityRemindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that null is how a repeat unbind
   * is detected.
   */
  private DeviceActivityRemindActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; the other bound
   * views need no such handle.
   */
  private View view7f0903f0;

  private View view7f090609;

  private View view7f090603;

  private View view7f0903ef;

  @UiThread
  public DeviceActivityRemindActivity_ViewBinding(DeviceActivityRemindActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivityRemindActivity_ViewBinding(final DeviceActivityRemindActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.switchActivityRemind, "field 'switchActivityRemind' and method 'switchActivityRemind'");
    target.switchActivityRemind = Utils.castView(view, R.id.switchActivityRemind, "field 'switchActivityRemind'", ImageView.class);
    view7f0903f0 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchActivityRemind(p0);
      }
    });
    target.tv_startRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_startRemindTime, "field 'tv_startRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startRemindTime, "field 'startRemindTime' and method 'startRemindTime'");
    target.startRemindTime = Utils.castView(view, R.id.startRemindTime, "field 'startRemindTime'", RelativeLayout.class);
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRemindTime(p0);
      }
    });
    target.tv_endRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime, "field 'tv_endRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endRemindTime, "field 'endRemindTime' and method 'endRemindTime'");
    target.endRemindTime = Utils.castView(view, R.id.endRemindTime, "field 'endRemindTime'", RelativeLayout.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRemindTime(p0);
      }
    });
    target.daysContainer = Utils.findRequiredViewAsType(source, R.id.daysContainer, "field 'daysContainer'", LinearLayout.class);
    // Clicks on the repeatDate row go to daysContainer(View), a method that shares its name with
    // the LinearLayout field bound just above.
    view = Utils.findRequiredView(source, R.id.repeatDate, "field 'repeatDate' and method 'daysContainer'");
    target.repeatDate = Utils.castView(view, R.id.repeatDate, "field 'repeatDate'", RelativeLayout.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daysContainer(p0);
      }
    });
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remindLayout, "field 'remindLayout'", LinearLayout.class);
    // The field is progreeLoad while the layout id is progressLoad; the description uses the field
    // name, so an error message shows the field spelling.
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollRemaind = Utils.findRequiredViewAsType(source, R.id.scrollRemaind, "field 'scrollRemaind'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DeviceActivityRemindActivity target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.switchActivityRemind = null;
    target.tv_startRemindTime = null;
    target.startRemindTime = null;
    target.tv_endRemindTime = null;
    target.endRemindTime = null;
    target.daysContainer = null;
    target.repeatDate = null;
    target.remindLayout = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollRemaind = null;

    // Each listener is removed before its handle is cleared, because the anonymous listeners
    // capture the final target parameter and would otherwise keep the activity reachable from the
    // views.
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;

    // Base bindings are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
