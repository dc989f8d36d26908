/*
 * Connects CardPhysicalFitnessReportFragment to its layout. The constructor assigns the five view
 * fields from the source view and routes clicks on btnRetryLoad to reTryLoad, and unbind reverses
 * both.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardPhysicalFitnessReportFragment_ViewBinding implements Unbinder {
  private CardPhysicalFitnessReportFragment target;

  private View btnRetryLoadView;

  /**
   * Every listed id, including btnRetryLoad, must exist in the bound layout. A missing one fails
   * at construction with the quoted field or method name.
   */
  @UiThread
  public CardPhysicalFitnessReportFragment_ViewBinding(final CardPhysicalFitnessReportFragment target,
      View source) {
    this.target = target;

    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.a_pf_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'reTryLoad'");
    btnRetryLoadView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a quick double tap calls reTryLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTryLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if called twice, because the target is cleared first. The retry view is kept in its
    // own field so its click listener can be removed here, which stops a later click from reaching
    // the unbound fragment.
    CardPhysicalFitnessReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.errorLayout = null;
    target.progressLoad = null;
    target.listView = null;
    target.refreshLayout = null;

    btnRetryLoadView.setOnClickListener(null);
    btnRetryLoadView = null;
  }
}
