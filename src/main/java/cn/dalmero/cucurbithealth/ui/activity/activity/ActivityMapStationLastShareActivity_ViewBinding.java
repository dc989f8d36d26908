/*
 * Binds the share activity's ten views into its fields and attaches debounced click listeners to
 * three buttons. The two share buttons call btnFriend and btnFriends. The left image button calls
 * btnClose and then back on each tap. unbind clears the fields and listeners, and it may be called
 * only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.CircularImageView;

public class ActivityMapStationLastShareActivity_ViewBinding implements Unbinder {
  private ActivityMapStationLastShareActivity target;

  private View view7f09020f;

  private View view7f090210;

  private View view7f0900e0;

  @UiThread
  public ActivityMapStationLastShareActivity_ViewBinding(
      ActivityMapStationLastShareActivity target) {
    // Uses the window's decor view as the root, so IDs anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapStationLastShareActivity_ViewBinding(
      final ActivityMapStationLastShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CircularImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.activityDay = Utils.findRequiredViewAsType(source, R.id.activityDay, "field 'activityDay'", TextView.class);
    target.totalStepsTitle = Utils.findRequiredViewAsType(source, R.id.totalStepsTitle, "field 'totalStepsTitle'", TextView.class);
    target.totalSteps = Utils.findRequiredViewAsType(source, R.id.totalSteps, "field 'totalSteps'", TextView.class);
    target.totalStepsUnit = Utils.findRequiredViewAsType(source, R.id.totalStepsUnit, "field 'totalStepsUnit'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.shareContent, "field 'shareContent'", LinearLayout.class);
    // Bound as a plain View, so a view of any type with this ID is accepted.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    view = Utils.findRequiredView(source, R.id.btnFriend, "method 'btnFriend'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFriends, "method 'btnFriends'");
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFriends(p0);
      }
    });
    // Two methods are bound to this one ID, so a single listener calls both, and each of them
    // calls finish.
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'btnClose' and method 'back'");
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnClose runs first, then back, on every accepted tap.
        target.btnClose(p0);
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapStationLastShareActivity target = this.target;
    // A second call to unbind fails here, because target was already cleared.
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
    target.shareContent = null;
    target.subItem = null;

    // Removing the listeners drops the anonymous classes' references to the captured activity.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
