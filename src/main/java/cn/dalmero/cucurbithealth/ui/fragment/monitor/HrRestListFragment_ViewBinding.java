/*
 * Connects the fragment's views and click handlers to one fragment instance, and unbind later
 * disconnects them. The constructor looks up each required view in the given root and stores it in
 * the fragment's fields. Six clickable views are also kept in this object's own fields so that
 * their listeners can be removed later. unbind may run only once after construction. It clears the
 * fragment fields and the listeners, so the views and the fragment no longer point at each other.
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

public class HrRestListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private HrRestListFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners, because each
   * anonymous listener holds the fragment.
   */
  private View view2131299083;

  private View view2131296672;

  private View view2131296670;

  private View view2131296627;

  private View view2131296668;

  private View view2131296669;

  /**
   * Runs on the main thread with the inflated root. Each lookup throws if the id is missing or the
   * view has the wrong type, and the quoted text names the field or method in that error.
   */
  @UiThread
  public HrRestListFragment_ViewBinding(final HrRestListFragment target, View source) {
    this.target = target;

    View view;
    target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", WeightCalendar.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weightValue, "field 'weightValue'", TextView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.valueLayout, "field 'valueLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // The weight row is both a field and a click target. It is fetched untyped first, cast for the
    // field, and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.weightLayout, "field 'weightLayout' and method 'updateMonitorData'");
    target.weightLayout = Utils.castView(view, R.id.weightLayout, "field 'weightLayout'", RelativeLayout.class);
    view2131299083 = view;
    // A debouncing listener drops clicks that arrive before a handled click has been re-enabled on
    // the main thread, so rapid taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMonitorData(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'btnAdd'");
    target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd(p0);
      }
    });
    // This repair button and the btn_add_manual view below both go to the same manualAdd handler.
    view = Utils.findRequiredView(source, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair' and method 'manualAdd'");
    target.mBtnAddManualRepair = Utils.castView(view, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualAdd(p0);
      }
    });
    // Views bound only to a method have no fragment field, so they are stored only here.
    view2131296627 = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
    view2131296627.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetryLoad(p0);
      }
    });
    view2131296668 = Utils.findRequiredView(source, R.id.btn_add_device, "method 'deviceAdd'");
    view2131296668.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceAdd(p0);
      }
    });
    view2131296669 = Utils.findRequiredView(source, R.id.btn_add_manual, "method 'manualAdd'");
    view2131296669.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualAdd(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The target is cleared before the fields are reset,
   * so any repeat call is caught.
   */
  @Override
  @CallSuper
  public void unbind() {
    HrRestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoad = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.noData = null;
    target.contentLayout = null;
    target.customCalendar = null;
    target.date1 = null;
    target.weightValue = null;
    target.valueLayout = null;
    target.addLayout = null;
    target.weightLayout = null;
    target.line1 = null;
    target.mBtnToday = null;
    target.mBtnAddManualRepair = null;

    // Removing each listener drops the reference that runs from the view tree back to the
    // fragment.
    view2131299083.setOnClickListener(null);
    view2131299083 = null;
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
