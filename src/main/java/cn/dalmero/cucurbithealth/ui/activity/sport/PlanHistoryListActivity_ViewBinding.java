/*
 * Binds the six views of PlanHistoryListActivity from one root view, including the RecyclerView,
 * the SmartRefreshLayout and the cover layout. Its retry button is wired to onViewClicked through
 * a debounced listener. unbind nulls each field, detaches the listener and then calls the
 * superclass, and it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanHistoryListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PlanHistoryListActivity target;

  private View btnRetryLoadView;

  @UiThread
  public PlanHistoryListActivity_ViewBinding(PlanHistoryListActivity target) {
    // The decor view as root means every id is searched across the whole window, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanHistoryListActivity_ViewBinding(final PlanHistoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    // Each findRequiredViewAsType call fails with its description string if the id is missing or
    // the view has a different type.
    target.mAUPlanRLRv = Utils.findRequiredViewAsType(source, R.id.aUPlanRLRv, "field 'mAUPlanRLRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'onViewClicked'");
    // The view is stored because the activity has no field for the retry button, and unbind must
    // detach its listener.
    btnRetryLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is dropped. Each tap reruns the
        // first-page download.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlanHistoryListActivity target = this.target;
    // The guard throws on a second unbind, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.mAUPlanRLRv = null;
    target.mRefreshLayout = null;
    target.mCover = null;

    // Detaching the listener breaks the button's reference to the activity through the anonymous
    // listener.
    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;

    super.unbind();
  }
}
