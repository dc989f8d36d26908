/*
 * Connects ActivityTeamPartDetailTrainFragment's nine view fields to views found by id in the
 * source view and routes clicks on gotoTrain to the fragment's gotoTrain method. unbind undoes
 * both and may run only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class ActivityTeamPartDetailTrainFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which sets it to null so that a second call can be detected.
   */
  private ActivityTeamPartDetailTrainFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own gotoTrain field has
   * been cleared.
   */
  private View gotoTrainView;

  @UiThread
  public ActivityTeamPartDetailTrainFragment_ViewBinding(final ActivityTeamPartDetailTrainFragment target,
      View source) {
    this.target = target;

    View view;
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.totalDay = Utils.findRequiredViewAsType(source, R.id.totalDay, "field 'totalDay'", TextView.class);
    target.teamDuration = Utils.findRequiredViewAsType(source, R.id.teamDuration, "field 'teamDuration'", TextView.class);
    target.teamTarget = Utils.findRequiredViewAsType(source, R.id.teamTarget, "field 'teamTarget'", TextView.class);
    target.stateStart = Utils.findRequiredViewAsType(source, R.id.stateStart, "field 'stateStart'", LinearLayout.class);
    target.stateFinish = Utils.findRequiredViewAsType(source, R.id.stateFinish, "field 'stateFinish'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Looked up untyped so the same view can be cast for the field and also given the listener; a
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.gotoTrain, "field 'gotoTrain' and method 'gotoTrain'");
    target.gotoTrain = Utils.castView(view, R.id.gotoTrain, "field 'gotoTrain'", TextView.class);
    gotoTrainView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.gotoTrain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.gotoTrain(clickedView);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamPartDetailTrainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.totalDay = null;
    target.teamDuration = null;
    target.teamTarget = null;
    target.stateStart = null;
    target.stateFinish = null;
    target.progressBar = null;
    target.gotoTrain = null;
    target.result = null;

    // The listener holds the target, so it is removed here as well as clearing the stored view.
    gotoTrainView.setOnClickListener(null);
    gotoTrainView = null;
  }
}
