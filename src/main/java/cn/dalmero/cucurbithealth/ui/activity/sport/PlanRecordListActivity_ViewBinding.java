/*
 * Looks up the plan record list screen's refresh layout, progress bar, empty and error views and
 * list by id under a root view and stores them in PlanRecordListActivity's fields. It also wires
 * the retry button to btnRetryLoad through a debouncing click listener. unbind can run once; it
 * clears those fields and the listener, then calls the base binding's unbind.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanRecordListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private PlanRecordListActivity target;

  private View view2131296627;

  @UiThread
  public PlanRecordListActivity_ViewBinding(PlanRecordListActivity target) {
    // Uses the window's decor view as the root, so the views can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRecordListActivity_ViewBinding(final PlanRecordListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or the view has another class, so a
    // mismatched layout is caught when the screen is created.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
    // The retry button is not stored on the activity; only its click handler is bound, and the
    // view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    // Repeated quick taps on retry are debounced, so one tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanRecordListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.listView = null;

    // Detaching the listener stops the retry view from keeping the activity reachable after
    // unbinding.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
