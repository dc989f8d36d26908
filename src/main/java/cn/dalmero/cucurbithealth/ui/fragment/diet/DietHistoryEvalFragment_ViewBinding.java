/*
 * Binds DietHistoryEvalFragment's annotated view fields from a root view and routes clicks on the
 * retry button to its btnRetryLoad method. The constructor resolves every view up front and fails
 * immediately if one is missing or of the wrong type. unbind nulls those fields and removes the
 * retry listener. Because it clears its own target first, a second unbind call throws.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.view.ExpandListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DietHistoryEvalFragment_ViewBinding implements Unbinder {
  private DietHistoryEvalFragment target;

  /**
   * Keeps the retry button, which has no field in the fragment, so unbind can still reach it to
   * remove the listener.
   */
  private View view2131296627;

  @UiThread
  public DietHistoryEvalFragment_ViewBinding(final DietHistoryEvalFragment target, View source) {
    this.target = target;

    View view;
    // Each field lookup requires the id to exist in the inflated layout with the stated class. For
    // example, a layout without f_diet_eval_srl makes binding throw rather than leave
    // refreshLayout null.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.totalEval = Utils.findRequiredViewAsType(source, R.id.totalEval, "field 'totalEval'", TextView.class);
    target.dietTotalItem = Utils.findRequiredViewAsType(source, R.id.dietTotalItem, "field 'dietTotalItem'", LinearLayout.class);
    target.dietImproveItem = Utils.findRequiredViewAsType(source, R.id.dietImproveItem, "field 'dietImproveItem'", LinearLayout.class);
    target.dietGoodItem = Utils.findRequiredViewAsType(source, R.id.dietGoodItem, "field 'dietGoodItem'", LinearLayout.class);
    target.dietImproveListView = Utils.findRequiredViewAsType(source, R.id.dietImproveListView, "field 'dietImproveListView'", ExpandListView.class);
    target.dietGoodListView = Utils.findRequiredViewAsType(source, R.id.dietGoodListView, "field 'dietGoodListView'", ExpandListView.class);
    target.picHead = Utils.findRequiredViewAsType(source, R.id.picHead, "field 'picHead'", RoundedImageView.class);
    target.valuer = Utils.findRequiredViewAsType(source, R.id.valuer, "field 'valuer'", TextView.class);
    target.evalDate = Utils.findRequiredViewAsType(source, R.id.evalDate, "field 'evalDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.f_diet_eval_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The retry button is bound for its click method only, so it is looked up without a cast and
    // stored locally.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as the method's argument.
        target.btnRetryLoad(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietHistoryEvalFragment target = this.target;
    // Reading and clearing target up front turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views. Later code in the fragment
    // that touches them must check for null.
    target.progressLoad = null;
    target.noDataLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.totalEval = null;
    target.dietTotalItem = null;
    target.dietImproveItem = null;
    target.dietGoodItem = null;
    target.dietImproveListView = null;
    target.dietGoodListView = null;
    target.picHead = null;
    target.valuer = null;
    target.evalDate = null;
    target.refreshLayout = null;

    // Removing the listener breaks the link from the button back to the fragment.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
