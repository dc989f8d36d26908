/*
 * Binds StageSummaryDetailMore4Activity's seven annotated view fields to views found under a given
 * root and routes clicks on the guide overlay to the activity's guideLayout method. unbind nulls
 * those fields, detaches the click listener and then releases the parent's bindings. The parent
 * binding is set up first and torn down last.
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

import com.dalmero.library.view.ExpandListView;

public class StageSummaryDetailMore4Activity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

  private StageSummaryDetailMore4Activity target;

  /**
   * Same view as target.guideLayout, kept here so unbind can still detach its listener after that
   * field is cleared.
   */
  private View view2131297412;

  @UiThread
  public StageSummaryDetailMore4Activity_ViewBinding(StageSummaryDetailMore4Activity target) {
    // The decor view as root means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSummaryDetailMore4Activity_ViewBinding(final StageSummaryDetailMore4Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // The guide view serves both as a field and as a click target, so it is looked up once without
    // a type and then cast to FrameLayout. A wrong type throws, and the quoted description appears
    // in the error.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    // Debouncing drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StageSummaryDetailMore4Activity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.listView = null;
    target.guideLayout = null;

    view2131297412.setOnClickListener(null);
    view2131297412 = null;

    super.unbind();
  }
}
