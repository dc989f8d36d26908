/*
 * Looks up eight display views in the activity's view tree and assigns them into fields of the
 * target activity. It also attaches click listeners that send taps on the close button, the
 * background and the share button to the target's btnClose and btnShare methods. The constructor
 * runs on the UI thread once the layout is in place. unbind reverses every assignment so that the
 * binding and its listeners stop holding the views and the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.CircularImageView;

public class ActivityMapStationLastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, and the null check in unbind depends on that.
   */
  private ActivityMapStationLastActivity target;

  private View view7f090202;

  private View view7f0900d9;

  private View view7f090231;

  @UiThread
  public ActivityMapStationLastActivity_ViewBinding(ActivityMapStationLastActivity target) {
    // Uses the window's decor view as the root, so any ID anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapStationLastActivity_ViewBinding(final ActivityMapStationLastActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CircularImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.activityDay = Utils.findRequiredViewAsType(source, R.id.activityDay, "field 'activityDay'", TextView.class);
    target.totalStepsTitle = Utils.findRequiredViewAsType(source, R.id.totalStepsTitle, "field 'totalStepsTitle'", TextView.class);
    target.totalSteps = Utils.findRequiredViewAsType(source, R.id.totalSteps, "field 'totalSteps'", TextView.class);
    target.totalStepsUnit = Utils.findRequiredViewAsType(source, R.id.totalStepsUnit, "field 'totalStepsUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    // Kept so unbind can later remove this view's listener.
    view7f0900d9 = view;
    // The debouncing listener ignores rapid repeat taps, so each accepted tap calls
    // target.btnClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    // background is wired to the same btnClose handler as btnClose, so both behave the same.
    view = Utils.findRequiredView(source, R.id.background, "method 'btnClose'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapStationLastActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityName = null;
    target.headPic = null;
    target.name = null;
    target.desc = null;
    target.activityDay = null;
    target.totalStepsTitle = null;
    target.totalSteps = null;
    target.totalStepsUnit = null;

    // Removing the listeners drops the anonymous classes' references to the activity that was
    // captured in the constructor.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
