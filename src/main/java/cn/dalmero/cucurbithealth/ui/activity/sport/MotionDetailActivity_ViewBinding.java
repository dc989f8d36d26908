/*
 * Connects MotionDetailActivity's five view fields and three click targets to its layout, acting
 * directly as an Unbinder with no base binding. Each navigation button is found once, stored as a
 * field, and given a debounced listener that calls lastMotion or nextMotion. The close button only
 * gets a listener that calls closeActivity. unbind nulls the fields and detaches the listeners,
 * and it can run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.TrainMotionDetailView;

public class MotionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null here to refuse a second call.
   */
  private MotionDetailActivity target;

  /**
   * These three saved views hold the click listeners, so unbind can detach them later.
   */
  private View view7f090066;

  private View view7f0900fb;

  private View view7f090082;

  @UiThread
  public MotionDetailActivity_ViewBinding(MotionDetailActivity target) {
    // The lookup root is the window's decor view, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionDetailActivity_ViewBinding(final MotionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming this field and method if the id is missing. castView
    // throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'lastMotion'");
    target.btnLast = Utils.castView(view, R.id.btnLast, "field 'btnLast'", ImageView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastMotion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextMotion'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMotion(p0);
      }
    });
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.currentNum, "field 'currentNum'", TextView.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", TrainMotionDetailView.class);
    // btnClose has no field. Only its saved view and listener are kept.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'closeActivity'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
  }

  /**
   * CallSuper marks that a subclass overriding unbind must call this one, so these fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MotionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLast = null;
    target.btnNext = null;
    target.currentNum = null;
    target.actionName = null;
    target.detailView = null;

    // Removing each listener drops the reference to the activity captured in its click handler.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
