/*
 * Attaches BloodSugarAddActivity's views to its fields and routes taps on three views to its
 * handler methods. The constructor calls the parent binding first and then looks up each required
 * view by id, casting it to its field type. The finish, time and date views get debouncing click
 * listeners that call btnFinish, btnSelectTime and btnSelectDate. Those three views are kept here
 * so unbind can remove their listeners after nulling the activity's fields. The parent bindings
 * are released last.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;

public class BloodSugarAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private BloodSugarAddActivity target;

  /**
   * The three click views are held so unbind can detach their listeners; only the finish view is
   * also stored in an activity field.
   */
  private View btnFinishView;

  private View btnSelectTimeView;

  private View btnSelectDateView;

  @UiThread
  public BloodSugarAddActivity_ViewBinding(BloodSugarAddActivity target) {
    // Uses the whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarAddActivity_ViewBinding(final BloodSugarAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the btnFinish field and the finish click handler.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnFinish' and method 'btnFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnRightTxt, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so one tap saves at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish(p0);
      }
    });
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.rulerWeight, "field 'rulerWeight'", HeightRulerView.class);
    target.valueWeight = Utils.findRequiredViewAsType(source, R.id.valueWeight, "field 'valueWeight'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mBloodSugarAddTvDate = Utils.findRequiredViewAsType(source, R.id.bloodSugarAddTvDate, "field 'mBloodSugarAddTvDate'", TextView.class);
    // The time button has no activity field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.btnSelectTime, "method 'btnSelectTime'");
    btnSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectTime(p0);
      }
    });
    // The date row is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.bloodSugarAddLayoutDateSelect, "method 'btnSelectDate'");
    btnSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodSugarAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.rulerWeight = null;
    target.valueWeight = null;
    target.gridView = null;
    target.time = null;
    target.mBloodSugarAddTvDate = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnSelectTimeView.setOnClickListener(null);
    btnSelectTimeView = null;
    btnSelectDateView.setOnClickListener(null);
    btnSelectDateView = null;

    // The parent bindings are released after this class's fields and listeners.
    super.unbind();
  }
}
