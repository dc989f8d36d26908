/*
 * Connects TrainPlanFinishActivity's three number fields and its three clickable views on top of
 * the base title binding, whose constructor runs first. Click-only views get no field, just a
 * debouncing listener that calls the matching handler. unbind clears this level's fields and
 * listeners and then delegates to the base unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class TrainPlanFinishActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * A separate reference from the base binding's, cleared by this level's unbind.
   */
  private TrainPlanFinishActivity target;

  /**
   * Kept so that unbind can remove the new-plan button's listener.
   */
  private View view2131296352;

  /**
   * Kept so that unbind can remove the give-up button's listener.
   */
  private View view2131296351;

  /**
   * Kept so that unbind can remove the close icon's listener.
   */
  private View view2131296353;

  @UiThread
  public TrainPlanFinishActivity_ViewBinding(TrainPlanFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPlanFinishActivity_ViewBinding(final TrainPlanFinishActivity target, View source) {
    // The base binding connects the title views before this level's fields.
    super(target, source);

    this.target = target;

    View view;
    target.mATPFinishTvSumDay = Utils.findRequiredViewAsType(source, R.id.aTPFinishTvSumDay, "field 'mATPFinishTvSumDay'", FontNumTextView.class);
    target.mATPFinishTvFinishDay = Utils.findRequiredViewAsType(source, R.id.aTPFinishTvFinishDay, "field 'mATPFinishTvFinishDay'", FontNumTextView.class);
    target.mATPFinishTvPercent = Utils.findRequiredViewAsType(source, R.id.aTPFinishTvPercent, "field 'mATPFinishTvPercent'", FontNumTextView.class);
    // No field is bound for this view; it is only looked up so it can receive a click listener.
    view = Utils.findRequiredView(source, R.id.aTPFinishBtnNewPlan, "method 'onMATPFinishBtnNewPlanClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMATPFinishBtnNewPlanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aTPFinishBtnGiveUp, "method 'onMATPFinishBtnGiveUpClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMATPFinishBtnGiveUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aTPFinishIvClose, "method 'onViewClicked'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrainPlanFinishActivity target = this.target;
    // A second unbind throws here, before the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mATPFinishTvSumDay = null;
    target.mATPFinishTvFinishDay = null;
    target.mATPFinishTvPercent = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    // The base cleanup runs last, after this level's views are released.
    super.unbind();
  }
}
