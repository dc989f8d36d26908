/*
 * Binds the scheme list screen's fields to their views by id and sends clicks on the retry button
 * to btnRetryLoad. The single-argument constructor looks up views under the window's decor view.
 * unbind may run only once: it nulls the fields, detaches the click listener and then releases the
 * base class's bindings.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterveneSchemeListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private InterveneSchemeListActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View retryLoadView;

  @UiThread
  public InterveneSchemeListActivity_ViewBinding(InterveneSchemeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterveneSchemeListActivity_ViewBinding(final InterveneSchemeListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception whose message names the field.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.aSchemeListRV, "field 'mRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.a_is_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    retryLoadView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a double tap
    // does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRetryLoad(v);
      }
    });
  }

  @Override
  public void unbind() {
    InterveneSchemeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.mRV = null;
    // Once this is null, the list screen's callbacks skip finishRefresh.
    target.refreshLayout = null;

    retryLoadView.setOnClickListener(null);
    retryLoadView = null;

    super.unbind();
  }
}
