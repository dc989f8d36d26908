/*
 * Connects the aerobic exercise fragment to its inflated layout. The constructor resolves each
 * required view by id and stores it in the fragment's fields. For clickable views it also keeps a
 * private reference and installs a debouncing listener that calls the matching fragment method.
 * unbind reverses both steps, nulling the fragment's fields and removing every listener it set. It
 * refuses to run twice.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class MainAerobicExerciseFragment_ViewBinding implements Unbinder {
  private MainAerobicExerciseFragment target;

  private View view2131296644;

  private View view2131296643;

  private View view2131297329;

  private View view2131297457;

  private View view2131296649;

  private View view2131298252;

  @UiThread
  public MainAerobicExerciseFragment_ViewBinding(final MainAerobicExerciseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and cast in one step. It throws if the id is missing
    // or the view is not a TextView.
    target.setTargetTxt = Utils.findRequiredViewAsType(source, R.id.setTargetTxt, "field 'setTargetTxt'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.runTotalDistance, "field 'runTotalDistance' and method 'gotoRunRecord'");
    target.runTotalDistance = Utils.castView(view, R.id.runTotalDistance, "field 'runTotalDistance'", TextView.class);
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRunRecord(p0);
      }
    });
    target.currentHeartRate = Utils.findRequiredViewAsType(source, R.id.currentHeartRate, "field 'currentHeartRate'", TextView.class);
    // The field and the click method share the name gotoHot; the message string names both.
    view = Utils.findRequiredView(source, R.id.gotoHot, "field 'gotoHot' and method 'gotoHot'");
    target.gotoHot = Utils.castView(view, R.id.gotoHot, "field 'gotoHot'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHot(p0);
      }
    });
    // The heart rate item is kept as a plain View, with no cast and no listener.
    target.mHRView = Utils.findRequiredView(source, R.id.heartRateItem, "field 'mHRView'");
    // The radio group and its four buttons are bound as fields only. Any check or selection
    // handling has to be attached by the fragment itself.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.btnRadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.outRun = Utils.findRequiredViewAsType(source, R.id.outRun, "field 'outRun'", RadioButton.class);
    target.inRun = Utils.findRequiredViewAsType(source, R.id.inRun, "field 'inRun'", RadioButton.class);
    target.riding = Utils.findRequiredViewAsType(source, R.id.riding, "field 'riding'", RadioButton.class);
    target.walk = Utils.findRequiredViewAsType(source, R.id.walk, "field 'walk'", RadioButton.class);
    // The heart prompt is both displayed text and a tap target that calls heartPrompt.
    view = Utils.findRequiredView(source, R.id.heartPrompt, "field 'heartPrompt' and method 'heartPrompt'");
    target.heartPrompt = Utils.castView(view, R.id.heartPrompt, "field 'heartPrompt'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartPrompt(p0);
      }
    });
    // The settings icon is an ImageView and the target button is a LinearLayout; castView throws
    // if the layout declares other types.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'gotoSetting'");
    target.btnSetting = Utils.castView(view, R.id.btnSetting, "field 'btnSetting'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetTarget, "field 'btnSetTarget' and method 'gotoSetTarget'");
    target.btnSetTarget = Utils.castView(view, R.id.btnSetTarget, "field 'btnSetTarget'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetTarget(p0);
      }
    });
    // The start button is bound only for its click. No field holds it, so the private reference
    // below is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'startRun'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRun(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAerobicExerciseFragment target = this.target;
    // target is cleared first, so a second call fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the fragment stops holding views from the old layout after
    // unbinding.
    target.setTargetTxt = null;
    target.runTotalDistance = null;
    target.currentHeartRate = null;
    target.gotoHot = null;
    target.mHRView = null;
    target.radioGroup = null;
    target.outRun = null;
    target.inRun = null;
    target.riding = null;
    target.walk = null;
    target.heartPrompt = null;
    target.btnSetting = null;
    target.btnSetTarget = null;

    // Each anonymous listener captures target. Removing them ensures the views no longer reach the
    // fragment, and the private references are then dropped too.
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
