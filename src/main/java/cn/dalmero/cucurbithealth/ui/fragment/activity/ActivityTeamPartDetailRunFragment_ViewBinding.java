/*
 * Links each view field of ActivityTeamPartDetailRunFragment to the view with the matching id
 * inside source, and sends gotoRun clicks to the fragment's gotoRun method. unbind clears the
 * fields and detaches that click listener, in that order, using a separately held view reference.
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

public class ActivityTeamPartDetailRunFragment_ViewBinding implements Unbinder {
  private ActivityTeamPartDetailRunFragment target;

  /**
   * Kept separately from target.gotoRun, so unbind can still reach the view after the fragment's
   * fields are cleared.
   */
  private View gotoRunClickView;

  @UiThread
  public ActivityTeamPartDetailRunFragment_ViewBinding(final ActivityTeamPartDetailRunFragment target,
      View source) {
    this.target = target;

    View view;
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.totalDay = Utils.findRequiredViewAsType(source, R.id.totalDay, "field 'totalDay'", TextView.class);
    target.teamDistance = Utils.findRequiredViewAsType(source, R.id.teamDistance, "field 'teamDistance'", TextView.class);
    target.teamTarget = Utils.findRequiredViewAsType(source, R.id.teamTarget, "field 'teamTarget'", TextView.class);
    target.stateStart = Utils.findRequiredViewAsType(source, R.id.stateStart, "field 'stateStart'", LinearLayout.class);
    target.stateFinish = Utils.findRequiredViewAsType(source, R.id.stateFinish, "field 'stateFinish'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Looked up once and used both as the gotoRun field, through castView's type check, and as the
    // click source; a missing id throws with this message.
    view = Utils.findRequiredView(source, R.id.gotoRun, "field 'gotoRun' and method 'gotoRun'");
    target.gotoRun = Utils.castView(view, R.id.gotoRun, "field 'gotoRun'", TextView.class);
    gotoRunClickView = view;
    // DebouncingOnClickListener drops taps that come too soon after the one before, so a quick
    // double tap cannot post the event and call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRun(p0);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTeamPartDetailRunFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.totalDay = null;
    target.teamDistance = null;
    target.teamTarget = null;
    target.stateStart = null;
    target.stateFinish = null;
    target.progressBar = null;
    target.gotoRun = null;
    target.result = null;

    // The anonymous listener holds the fragment; removing it lets the view stop referencing the
    // fragment once it is unbound.
    gotoRunClickView.setOnClickListener(null);
    gotoRunClickView = null;
  }
}
