/*
 * Ties StageSummaryDetailMore5Activity's six view fields to views under a root, looking up each
 * one by id and failing if it is missing or of another class. It also hooks the guide overlay's
 * clicks to guideLayout. unbind clears the fields, removes the listener and then calls the
 * parent's unbind, mirroring the constructor, where the parent binds first.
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

public class StageSummaryDetailMore5Activity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

  private StageSummaryDetailMore5Activity target;

  /**
   * Holds the guide view apart from the activity's field so its listener can still be removed
   * during unbind.
   */
  private View view2131297412;

  @UiThread
  public StageSummaryDetailMore5Activity_ViewBinding(StageSummaryDetailMore5Activity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryDetailMore5Activity_ViewBinding(final StageSummaryDetailMore5Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // Looked up once because the same view is both a field and a click source, then cast to
    // FrameLayout, which throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    // Debouncing drops a tap that lands right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageSummaryDetailMore5Activity target = this.target;
    // Guards against a second unbind: target was nulled by the first, so this throws instead of
    // detaching again.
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

    super.unbind();
  }
}
