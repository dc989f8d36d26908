/*
 * Connects the guide-overlay screen's layout views to its fields by resource id, and routes clicks
 * on the guide overlay to the activity's guideLayout method. The two-argument constructor finds
 * each required view under the given root and casts it to the field's type. unbind reverses this:
 * it nulls the fields, detaches the click listener, then lets the base binding clear its own
 * views.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.pulltorefresh.PullRefreshRecyclerView;

public class StageSummaryDetailMore6Activity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind, so a null here means unbind has already
   * run.
   */
  private StageSummaryDetailMore6Activity target;

  /**
   * Holds the overlay view separately because unbind clears target.guideLayout before it removes
   * the listener.
   */
  private View view2131297412;

  @UiThread
  public StageSummaryDetailMore6Activity_ViewBinding(StageSummaryDetailMore6Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryDetailMore6Activity_ViewBinding(final StageSummaryDetailMore6Activity target,
      View source) {
    // The base binding binds the views that the base activity declares before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // Found as a plain View first because one view serves both a field and a click method, and the
    // description names both in the error a missing view raises.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls guideLayout
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageSummaryDetailMore6Activity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.guideLayout = null;

    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    // Called last so the base binding clears its views after this class's own.
    super.unbind();
  }
}
