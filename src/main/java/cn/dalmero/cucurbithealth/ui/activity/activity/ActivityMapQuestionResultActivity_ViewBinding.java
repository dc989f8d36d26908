/*
 * Finds ActivityMapQuestionResultActivity's views under a root view, assigns them to its fields
 * with type checks, and attaches debouncing click listeners that forward to its btnClose and
 * gotoGoOn methods. The one-argument constructor takes the window's decor view as the root. The
 * three clickable views are kept in private fields only so unbind can detach their listeners.
 * unbind nulls the activity's view fields and those references, and it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityMapQuestionResultActivity_ViewBinding implements Unbinder {
  private ActivityMapQuestionResultActivity target;

  /**
   * The btnClose view; the two fields after it hold btnClick and gotoGoOn for the same purpose.
   */
  private View view2131296552;

  private View view2131296546;

  private View view2131297322;

  @UiThread
  public ActivityMapQuestionResultActivity_ViewBinding(ActivityMapQuestionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMapQuestionResultActivity_ViewBinding(final ActivityMapQuestionResultActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing or the view is not of the given class, so no view
    // field is left null or mistyped after binding.
    target.answerAnalysis = Utils.findRequiredViewAsType(source, R.id.answerAnalysis, "field 'answerAnalysis'", TextView.class);
    target.picFlagBg = Utils.findRequiredViewAsType(source, R.id.picFlagBg, "field 'picFlagBg'", ImageView.class);
    target.picFlag = Utils.findRequiredViewAsType(source, R.id.picFlag, "field 'picFlag'", ImageView.class);
    target.resultDesc = Utils.findRequiredViewAsType(source, R.id.resultDesc, "field 'resultDesc'", TextView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.rewardValue = Utils.findRequiredViewAsType(source, R.id.rewardValue, "field 'rewardValue'", TextView.class);
    // failLayout is bound as a TextView, matching its declared type in the activity, which sets
    // its text.
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", TextView.class);
    target.rewardValueUnit = Utils.findRequiredViewAsType(source, R.id.rewardValueUnit, "field 'rewardValueUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    // btnClick also forwards to btnClose, matching the two ids in the activity's @OnClick array.
    view = Utils.findRequiredView(source, R.id.btnClick, "method 'btnClose'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
    // gotoGoOn's handler finishes the screen without setting a result code, unlike the other two
    // handlers.
    view = Utils.findRequiredView(source, R.id.gotoGoOn, "method 'gotoGoOn'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGoOn(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityMapQuestionResultActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerAnalysis = null;
    target.picFlagBg = null;
    target.picFlag = null;
    target.resultDesc = null;
    target.successLayout = null;
    target.rewardValue = null;
    target.failLayout = null;
    target.rewardValueUnit = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
  }
}
