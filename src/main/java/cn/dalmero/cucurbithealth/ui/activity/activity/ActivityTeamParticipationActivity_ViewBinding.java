/*
 * Finds ActivityTeamParticipationActivity's view fields in a root view, routes clicks on the retry
 * button to retryLoad, and clears all of it again in unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is a required one, so a missing or wrongly typed
 * view fails at bind time with a message naming the field or method. Bind once, then unbind once.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ActivityTeamParticipationActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private ActivityTeamParticipationActivity target;

  /**
   * Holds the retry button so unbind can remove its click listener.
   */
  private View view7f090173;

  @UiThread
  public ActivityTeamParticipationActivity_ViewBinding(
      ActivityTeamParticipationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeamParticipationActivity_ViewBinding(final ActivityTeamParticipationActivity target,
      View source) {
    // The superclass binds the base title views before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.avgParticipationRate = Utils.findRequiredViewAsType(source, R.id.avgParticipationRate, "field 'avgParticipationRate'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view7f090173 = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps do
    // not start several retries at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityTeamParticipationActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progreeLoad = null;
    target.errorLayout = null;
    target.noData = null;
    target.contentLayout = null;
    target.avgParticipationRate = null;
    target.listView = null;

    // The listener is removed so the button no longer holds the activity through the click
    // callback.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;

    // The base class bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
