/*
 * Binds the report-comparison activity's view fields to views found under a root view. It also
 * wires two click targets: the guide overlay calls guideLayout and the retry button calls
 * retryLoad. The constructor fills the fields after the base binding does its own. unbind, which
 * may run only once because it nulls the target, clears the fields, detaches both listeners and
 * then calls the base unbind.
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

public class CruxIndexInfoHistoryActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private CruxIndexInfoHistoryActivity target;

  /**
   * Holds the guide overlay so that unbind can detach its listener.
   */
  private View view2131297412;

  /**
   * Holds the retry button for the same reason.
   */
  private View view2131296627;

  @UiThread
  public CruxIndexInfoHistoryActivity_ViewBinding(CruxIndexInfoHistoryActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruxIndexInfoHistoryActivity_ViewBinding(final CruxIndexInfoHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A scratch variable, reused for each of the two clickable views.
    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pRecycleView, "field 'refreshRecyclerView'", PullRefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // The guide is both a typed field and a click target, so it is found once as a plain View and
    // then cast. castView throws if its type is not FrameLayout.
    view = Utils.findRequiredView(source, R.id.guideLayout, "field 'guideLayout' and method 'guideLayout'");
    target.guideLayout = Utils.castView(view, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideLayout(p0);
      }
    });
    // The retry button is only a click target; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CruxIndexInfoHistoryActivity target = this.target;
    // A second unbind throws here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.progreeLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.listView = null;
    target.guideLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}
