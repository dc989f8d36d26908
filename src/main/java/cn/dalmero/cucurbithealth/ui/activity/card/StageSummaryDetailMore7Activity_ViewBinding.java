/*
 * Connects the InBody list screen's layout views to its fields by resource id, and routes
 * guide-overlay clicks to the activity's guideLayout method. The constructor looks up each view
 * under the root and casts it to the field's declared type; a missing view or a wrong type throws
 * at bind time. unbind clears the fields, removes the overlay's listener and then runs the base
 * unbind, and only a single unbind is allowed.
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

public class StageSummaryDetailMore7Activity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * A null value marks the bindings as already cleared.
   */
  private StageSummaryDetailMore7Activity target;

  /**
   * Kept so the listener can still be removed after target.guideLayout has been set to null.
   */
  private View view2131297412;

  @UiThread
  public StageSummaryDetailMore7Activity_ViewBinding(StageSummaryDetailMore7Activity target) {
    // Binds against the decor view, which covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryDetailMore7Activity_ViewBinding(final StageSummaryDetailMore7Activity target,
      View source) {
    // The parent binding handles the title-bar views from the base activity first.
    super(target, source);

    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // The description string names both the field and the method, because this view is used for
    // both.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    // Debouncing drops taps that come too fast after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the overlay view itself, passed on as guideLayout's argument.
        target.guideLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageSummaryDetailMore7Activity target = this.target;
    // Prevents a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.guideLayout = null;

    // Detaching the listener drops this binding's reference to the activity through the anonymous
    // click listener.
    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    super.unbind();
  }
}
