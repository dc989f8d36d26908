/*
 * Looks up each view the weight list fragment needs in the given layout, stores it in the
 * fragment's fields, and sends clicks on seven views to fragment handlers; unbind later undoes all
 * of it. The constructor does the whole binding at once, so the layout must contain every id
 * listed here or construction fails. Each clickable view is also kept in a field of this class so
 * unbind can detach its listener, because three of those views have no fragment field at all. The
 * binding and the fragment share only the target reference, and unbind clears it, so unbind can
 * succeed only once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;

public class WeightListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private WeightListFragment target;

  /**
   * Each of these seven view fields keeps one clicked view so unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View view2131299083;

  private View view2131299054;

  private View view2131296672;

  private View view2131296670;

  private View view2131296627;

  private View view2131296668;

  private View view2131296669;

  @UiThread
  public WeightListFragment_ViewBinding(final WeightListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type, so a layout change that drops or retypes
    // any of these views fails here rather than at first use.
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", WeightCalendar.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weightValue, "field 'weightValue'", TextView.class);
    target.waistlineValue = Utils.findRequiredViewAsType(source, R.id.waistlineValue, "field 'waistlineValue'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.valueLayout, "field 'valueLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // For a view that is both a field and a click target, the raw view is fetched once, cast for
    // the fragment field, and kept untyped in this class for unbind.
    view = Utils.findRequiredView(source, R.id.weightLayout, "field 'weightLayout' and method 'updateWeight'");
    target.weightLayout = Utils.castView(view, R.id.weightLayout, "field 'weightLayout'", RelativeLayout.class);
    view2131299083 = view;
    // DebouncingOnClickListener ignores a click that comes before it re-arms after the previous
    // one, so a rapid double tap calls updateWeight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateWeight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waistlineLayout, "field 'waistlineLayout' and method 'updateWaistline'");
    target.waistlineLayout = Utils.castView(view, R.id.waistlineLayout, "field 'waistlineLayout'", RelativeLayout.class);
    view2131299054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateWaistline(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'btnAdd'");
    target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    // This button and btn_add_manual further down both call manualAdd, so the two entry points
    // share one handler.
    view = Utils.findRequiredView(source, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair' and method 'manualAdd'");
    target.mBtnAddManualRepair = Utils.castView(view, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualAdd(p0);
      }
    });
    // This view and the two after it have no fragment field, so the binding's own field is the
    // only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'deviceAdd'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_manual, "method 'manualAdd'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightListFragment target = this.target;
    // A second unbind on the same binding ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment lives
    // on; any later use of them fails with a NullPointerException.
    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.noData = null;
    target.contentLayout = null;
    target.customCalendar = null;
    target.date1 = null;
    target.date2 = null;
    target.weightValue = null;
    target.waistlineValue = null;
    target.valueLayout = null;
    target.addLayout = null;
    target.weightLayout = null;
    target.waistlineLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.mBtnToday = null;
    target.mBtnAddManualRepair = null;

    // Each anonymous listener captures target, so removing it stops the views from holding on to
    // the fragment after unbind.
    view2131299083.setOnClickListener(null);
    view2131299083 = null;
    view2131299054.setOnClickListener(null);
    view2131299054 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
