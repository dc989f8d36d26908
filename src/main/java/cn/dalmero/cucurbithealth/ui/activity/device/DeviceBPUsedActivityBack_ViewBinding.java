/*
 * Copies views from the activity's layout into fields of a DeviceBPUsedActivityBack and attaches
 * click listeners to three of them, which call reConnect, btnSelectTime and btnFinish on the
 * activity. The constructor runs once, on the UI thread, after the base binding has attached the
 * shared title views. unbind reverses the work: it nulls every bound field, detaches the three
 * listeners and then lets the base class clear its own views. A second unbind call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceBPUsedActivityBack_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * The bound activity, kept so unbind can null its fields; once set to null it marks this binding
   * as already cleared.
   */
  private DeviceBPUsedActivityBack target;

  /**
   * Views that got a click listener are kept here so unbind can remove the listener again.
   */
  private View view2131298920;

  private View view2131296641;

  private View view2131296635;

  @UiThread
  public DeviceBPUsedActivityBack_ViewBinding(DeviceBPUsedActivityBack target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBPUsedActivityBack_ViewBinding(final DeviceBPUsedActivityBack target, View source) {
    // The base binding runs first, so the shared title views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
    target.mTvBda = Utils.findRequiredViewAsType(source, R.id.tv_bda, "field 'mTvBda'", TextView.class);
    target.mTvLoadStatus = Utils.findRequiredViewAsType(source, R.id.tv_load_status, "field 'mTvLoadStatus'", TextView.class);
    // The view is looked up once and then used both as the cast field and as the click source, so
    // the field and the listener refer to the same view. The description string only appears in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'mTvReload' and method 'reConnect'");
    target.mTvReload = Utils.castView(view, R.id.tv_reload, "field 'mTvReload'", TextView.class);
    view2131298920 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap calls reConnect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reConnect();
      }
    });
    target.mSystolicEdit = Utils.findRequiredViewAsType(source, R.id.systolicEdit, "field 'mSystolicEdit'", TextView.class);
    target.mDiastolicEdit = Utils.findRequiredViewAsType(source, R.id.diastolicEdit, "field 'mDiastolicEdit'", TextView.class);
    target.mHeartEdit = Utils.findRequiredViewAsType(source, R.id.heartEdit, "field 'mHeartEdit'", TextView.class);
    target.mBtnRadioGroup = Utils.findRequiredViewAsType(source, R.id.btnRadioGroup, "field 'mBtnRadioGroup'", RadioGroup.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mBtnRadioGroupNoCliick = Utils.findRequiredView(source, R.id.btnRadioGroupNoCliick, "field 'mBtnRadioGroupNoCliick'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNextIcon = Utils.findRequiredViewAsType(source, R.id.nextIcon, "field 'mNextIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectTime, "field 'mBtnSelectTime' and method 'btnSelectTime'");
    target.mBtnSelectTime = Utils.castView(view, R.id.btnSelectTime, "field 'mBtnSelectTime'", RelativeLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, unlike reConnect, which takes no argument.
        target.btnSelectTime(p0);
      }
    });
    target.mType1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'mType1'", RadioButton.class);
    target.mType2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'mType2'", RadioButton.class);
    target.mType3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'mType3'", RadioButton.class);
    target.mType4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'mType4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'mBtnRiTextView' and method 'btnFinish'");
    target.mBtnRiTextView = Utils.castView(view, R.id.btnRightTxt, "field 'mBtnRiTextView'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFinish(p0);
      }
    });
    target.mLayoutPairTips = Utils.findRequiredView(source, R.id.layout_pair_tips, "field 'mLayoutPairTips'");
  }

  @Override
  public void unbind() {
    DeviceBPUsedActivityBack target = this.target;
    // Prevents a double unbind, which would otherwise null fields on an activity that may already
    // be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteLayout = null;
    target.mTvBda = null;
    target.mTvLoadStatus = null;
    target.mTvReload = null;
    target.mSystolicEdit = null;
    target.mDiastolicEdit = null;
    target.mHeartEdit = null;
    target.mBtnRadioGroup = null;
    target.mBtnRadioGroupNoCliick = null;
    target.mTime = null;
    target.mNextIcon = null;
    target.mBtnSelectTime = null;
    target.mType1 = null;
    target.mType2 = null;
    target.mType3 = null;
    target.mType4 = null;
    target.mBtnRiTextView = null;
    target.mLayoutPairTips = null;

    // Removing the listeners stops clicks from reaching the activity after unbind, when its view
    // fields are already null.
    view2131298920.setOnClickListener(null);
    view2131298920 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    // Called last, so the base class clears its views only after this subclass has finished its
    // own cleanup.
    super.unbind();
  }
}
