/*
 * Binds the main device screen's views to a DeviceDalmeroActivity with Butter Knife. The
 * constructor stores ten views on the activity: labels, layouts, a progress bar, an error layout,
 * a scroll view and a plain View. It also gives six further views debounced click listeners that
 * call navigation, unbind and retry handlers. unbind must run exactly once; it clears those
 * fields, removes the listeners, and then calls the base unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceDalmeroActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Doubles as the already-unbound flag: unbind nulls it and throws if it is already null.
   */
  private DeviceDalmeroActivity target;

  /**
   * These six fields hold the views that got click listeners, kept only so unbind can clear those
   * listeners.
   */
  private View view2131297301;

  private View view2131297335;

  private View view2131297308;

  private View view2131297363;

  private View view2131297321;

  private View view2131296627;

  @UiThread
  public DeviceDalmeroActivity_ViewBinding(DeviceDalmeroActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDalmeroActivity_ViewBinding(final DeviceDalmeroActivity target, View source) {
    // Title-bar bindings from the base class are set up first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // description names the field in that error.
    target.switchDisturbRemind = Utils.findRequiredViewAsType(source, R.id.switchDisturbRemind, "field 'switchDisturbRemind'", TextView.class);
    target.timePicLayout = Utils.findRequiredViewAsType(source, R.id.timePicLayout, "field 'timePicLayout'", LinearLayout.class);
    target.tv_startDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_startDisturbTime, "field 'tv_startDisturbTime'", TextView.class);
    target.tv_endDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_endDisturbTime, "field 'tv_endDisturbTime'", TextView.class);
    target.switchPhoneRemind = Utils.findRequiredViewAsType(source, R.id.switchPhoneRemind, "field 'switchPhoneRemind'", TextView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.scrollBong = Utils.findRequiredViewAsType(source, R.id.scrollBong, "field 'scrollBong'", ScrollView.class);
    target.callRemindPrompt = Utils.findRequiredViewAsType(source, R.id.callRemindPrompt, "field 'callRemindPrompt'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The clickable views are looked up as plain Views and never cast, since only
    // setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.gotoActivityRemind, "method 'gotoActivityRemind'");
    view2131297301 = view;
    // Debounced listeners ignore a click that arrives while an earlier one is still being handled,
    // so a double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivityRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMessageRemind, "method 'gotoMessageRemind'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessageRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoCallRemind, "method 'gotoCallRemind'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCallRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoRemoveBind, "method 'gotoRemoveBind'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRemoveBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoGestureCourse, "method 'gotoGestureCourse'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGestureCourse(p0);
      }
    });
    // The view with id btnRetryLoad calls retryLoad; here the id and the handler name differ.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDalmeroActivity target = this.target;
    // A second unbind would find the target already null, so it fails instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from holding views after unbind.
    target.switchDisturbRemind = null;
    target.timePicLayout = null;
    target.tv_startDisturbTime = null;
    target.tv_endDisturbTime = null;
    target.switchPhoneRemind = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.scrollBong = null;
    target.callRemindPrompt = null;
    target.line = null;

    // Each listener holds a reference to the activity, so it is removed before the view reference
    // is dropped.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base class releases its bindings after this class's.
    super.unbind();
  }
}
