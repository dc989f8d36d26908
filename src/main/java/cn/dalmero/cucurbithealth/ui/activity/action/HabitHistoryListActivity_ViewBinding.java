/*
 * Binds the activity's list, progress, error, no-data and refresh views into its fields from a
 * source view. It also connects the retry button to retryLoad through a debouncing click listener.
 * The parent binding is set up first and released last. unbind clears each field and the button's
 * listener, and it may run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HabitHistoryListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private HabitHistoryListActivity target;

  /**
   * Holds the retry button so unbind can detach its click listener.
   */
  private View view2131296627;

  @UiThread
  public HabitHistoryListActivity_ViewBinding(HabitHistoryListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitHistoryListActivity_ViewBinding(final HabitHistoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or has another view
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'retryLoad'");
    view2131296627 = view;
    // The debouncing listener drops clicks that come in quick succession before they reach
    // retryLoad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryLoad(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HabitHistoryListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.refreshLayout = null;

    // Detaching the listener stops the button from keeping a reference to this binding and its
    // activity.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    super.unbind();
  }
}
