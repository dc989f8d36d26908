/*
 * Connects BloodPressureAddActivity's view fields and click methods to the views found under a
 * source view, and later detaches them. The single-argument constructor uses the activity window's
 * decor view as the source. Each required lookup fails if its id is absent from the layout, and
 * clicks go through debouncing listeners that forward to btnFinish, btnSelectTime and
 * btnSelectDate. The three clickable views are kept so that unbind can clear their listeners after
 * nulling every bound field.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class BloodPressureAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is set to null in unbind, which marks the binding as
   * cleared.
   */
  private BloodPressureAddActivity target;

  /**
   * Holds the finish button view so unbind can remove its click listener.
   */
  private View view2131296635;

  /**
   * Holds the time-selection view so unbind can remove its click listener.
   */
  private View view2131296641;

  /**
   * Holds the date-selection layout so unbind can remove its click listener.
   */
  private View view2131296496;

  @UiThread
  public BloodPressureAddActivity_ViewBinding(BloodPressureAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureAddActivity_ViewBinding(final BloodPressureAddActivity target, View source) {
    // The parent binding runs first and binds the base title activity's own views before this
    // class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    // The same lookup both fills btnFinish and receives the click handler, so the field and the
    // listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnFinish' and method 'btnFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnRightTxt, "field 'btnFinish'", TextView.class);
    view2131296635 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from submitting
    // the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish(p0);
      }
    });
    target.diastolicEdit = Utils.findRequiredViewAsType(source, R.id.diastolicEdit, "field 'diastolicEdit'", EditText.class);
    target.systolicEdit = Utils.findRequiredViewAsType(source, R.id.systolicEdit, "field 'systolicEdit'", EditText.class);
    target.heartEdit = Utils.findRequiredViewAsType(source, R.id.heartEdit, "field 'heartEdit'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.btnRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", RadioButton.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'type4'", RadioButton.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mBloodPressAddTvDate = Utils.findRequiredViewAsType(source, R.id.bloodPressAddTvDate, "field 'mBloodPressAddTvDate'", TextView.class);
    // The overlay is bound as a plain View because the activity only toggles its visibility and
    // click listener.
    target.mBtnRadioGroupNoCliick = Utils.findRequiredView(source, R.id.btnRadioGroupNoCliick, "field 'mBtnRadioGroupNoCliick'");
    view = Utils.findRequiredView(source, R.id.btnSelectTime, "method 'btnSelectTime'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bloodPressAddLayoutDateSelect, "method 'btnSelectDate'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectDate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureAddActivity target = this.target;
    // A second unbind throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.diastolicEdit = null;
    target.systolicEdit = null;
    target.heartEdit = null;
    target.mRadioGroup = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.time = null;
    target.mBloodPressAddTvDate = null;
    target.mBtnRadioGroupNoCliick = null;

    // Clearing the listeners drops their references to the activity held by the views.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;

    // The parent's bindings are released last, after this class's fields.
    super.unbind();
  }
}
