/*
 * Connects TreeSportsActivity's fields to the views of its layout and wires clicks on six views to
 * activity methods: the total-distance text, the hot entry, the heart prompt, the settings icon,
 * the set-target row and the start button. Five of those clickable views are also stored in
 * activity fields. The start button only gets a listener. Each clickable view is also kept in a
 * field of this binding so unbind can remove its listener. unbind clears every field and listener,
 * then releases the base binding, and throws if called a second time.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class TreeSportsActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  private TreeSportsActivity target;

  /**
   * Each of these six view fields keeps one clickable view, in the order the constructor binds
   * them, and only unbind reads them.
   */
  private View view2131298252;

  private View view2131297329;

  private View view2131297457;

  private View view2131296644;

  private View view2131296643;

  private View view2131296649;

  @UiThread
  public TreeSportsActivity_ViewBinding(TreeSportsActivity target) {
    // Searching the window decor view requires the layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeSportsActivity_ViewBinding(final TreeSportsActivity target, View source) {
    // The base binding goes first, so inherited views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.setTargetTxt = Utils.findRequiredViewAsType(source, R.id.setTargetTxt, "field 'setTargetTxt'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast with castView. The same instance therefore gets the listener and the field, and a view
    // of the wrong type fails here.
    view = Utils.findRequiredView(source, R.id.runTotalDistance, "field 'runTotalDistance' and method 'gotoRunRecord'");
    target.runTotalDistance = Utils.castView(view, R.id.runTotalDistance, "field 'runTotalDistance'", TextView.class);
    view2131298252 = view;
    // Clicks on the distance text go to gotoRunRecord through a debouncing listener, so repeated
    // taps before the main thread re-enables clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRunRecord(p0);
      }
    });
    target.currentHeartRate = Utils.findRequiredViewAsType(source, R.id.currentHeartRate, "field 'currentHeartRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoHot, "field 'gotoHot' and method 'gotoHot'");
    target.gotoHot = Utils.castView(view, R.id.gotoHot, "field 'gotoHot'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHot(p0);
      }
    });
    // mHRView is bound with no cast, so any view type at heartRateItem is accepted.
    target.mHRView = Utils.findRequiredView(source, R.id.heartRateItem, "field 'mHRView'");
    // The radio group and its four buttons are bound without listeners in this class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.btnRadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.outRun = Utils.findRequiredViewAsType(source, R.id.outRun, "field 'outRun'", RadioButton.class);
    target.inRun = Utils.findRequiredViewAsType(source, R.id.inRun, "field 'inRun'", RadioButton.class);
    target.riding = Utils.findRequiredViewAsType(source, R.id.riding, "field 'riding'", RadioButton.class);
    target.walk = Utils.findRequiredViewAsType(source, R.id.walk, "field 'walk'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.heartPrompt, "field 'heartPrompt' and method 'heartPrompt'");
    target.heartPrompt = Utils.castView(view, R.id.heartPrompt, "field 'heartPrompt'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartPrompt(p0);
      }
    });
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
    // The start button is a required lookup but is not stored on the activity, so only this
    // binding holds it.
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
  public void unbind() {
    TreeSportsActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, including the ones whose views also
    // carry listeners.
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

    // Each listener is detached before its field is cleared. These fields are non-null here
    // because the constructor either set all six or threw.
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

    // The base binding is released after this class's references.
    super.unbind();
  }
}
