/*
 * Connects ActivityMapStationActivity's fields to its layout views and sends clicks to its handler
 * methods. Views that have click handlers are stored in the view2131… fields, so unbind can detach
 * the listeners. The constructor binds views and listeners. unbind clears the activity's fields,
 * removes each listener and drops the stored views.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

/**
 * Implements Unbinder directly, so it has no superclass bindings to call.
 */
public class ActivityMapStationActivity_ViewBinding implements Unbinder {
  private ActivityMapStationActivity target;

  private View view2131296574;

  private View view2131297271;

  private View view2131297359;

  private View view2131296584;

  @UiThread
  public ActivityMapStationActivity_ViewBinding(ActivityMapStationActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapStationActivity_ViewBinding(final ActivityMapStationActivity target,
      View source) {
    this.target = target;

    View view;
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.titleTop, "field 'titleTop'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // firstLayout is both a bound field and a click source, so the view is found once, cast for
    // the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.firstLayout, "field 'firstLayout' and method 'firstLayout'");
    target.firstLayout = Utils.castView(view, R.id.firstLayout, "field 'firstLayout'", FrameLayout.class);
    view2131297271 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstLayout(p0);
      }
    });
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", LinearLayout.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btnDesc, "field 'btnDesc'", TextView.class);
    target.moreFlag = Utils.findRequiredViewAsType(source, R.id.moreFlag, "field 'moreFlag'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // btnGiveUp, gotoQuestion and btnLeftImg only receive listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.btnGiveUp, "method 'btnGiveUp'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGiveUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoQuestion, "method 'gotoQuestion'");
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // gotoQuestion takes no arguments, so the clicked view is not passed on.
        target.gotoQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeftImg, "method 'back'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMapStationActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItem = null;
    target.titleTop = null;
    target.pic = null;
    target.stationName = null;
    target.title = null;
    target.remark = null;
    target.firstLayout = null;
    target.otherLayout = null;
    target.btnDesc = null;
    target.moreFlag = null;
    target.scrollView = null;
    target.arrow = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call into
    // the activity after unbind.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
