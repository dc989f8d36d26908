/*
 * Binds the run-result screen's views and click handlers onto a RunResultActivity with ButterKnife
 * helpers, and later undoes that binding. The constructor looks up each required view by id under
 * a root view and stores it in the activity's fields. It also attaches debouncing click listeners
 * that forward to the activity's methods. The six view fields keep the clicked views so unbind can
 * detach those listeners. unbind must be called at most once, after binding, and leaves the
 * activity's bound fields null.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

public class RunResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RunResultActivity target;

  /**
   * Each of these six fields holds one view that received a click listener, kept only so unbind
   * can clear that listener.
   */
  private View view2131296646;

  private View view2131296565;

  private View view2131296655;

  private View view2131296567;

  private View view2131296659;

  private View view2131296574;

  @UiThread
  public RunResultActivity_ViewBinding(RunResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunResultActivity_ViewBinding(final RunResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when no view with
    // this id exists under source, so every binding below fails fast on a layout that lacks it.
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'showShareDialog'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageView.class);
    view2131296646 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // showShareDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog(p0);
      }
    });
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTime'", FontNumTextView.class);
    target.durationConsume = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'durationConsume'", FontNumTextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'distance'", FontNumTextView.class);
    target.energyValue = Utils.findRequiredViewAsType(source, R.id.energyValue, "field 'energyValue'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smile1 = Utils.findRequiredViewAsType(source, R.id.smile1, "field 'smile1'", CheckBox.class);
    target.smile2 = Utils.findRequiredViewAsType(source, R.id.smile2, "field 'smile2'", CheckBox.class);
    target.smile3 = Utils.findRequiredViewAsType(source, R.id.smile3, "field 'smile3'", CheckBox.class);
    target.smile4 = Utils.findRequiredViewAsType(source, R.id.smile4, "field 'smile4'", CheckBox.class);
    target.smile5 = Utils.findRequiredViewAsType(source, R.id.smile5, "field 'smile5'", CheckBox.class);
    // btnFinish and btnFinishSub below both forward to the same finish method on the activity.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'finish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStretch, "field 'btnStretch' and method 'stretch'");
    target.btnStretch = Utils.castView(view, R.id.btnStretch, "field 'btnStretch'", TextView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stretch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinishSub, "field 'btnFinishSub' and method 'finish'");
    target.btnFinishSub = Utils.castView(view, R.id.btnFinishSub, "field 'btnFinishSub'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.shareContent, "field 'shareContent'", LinearLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", LinearLayout.class);
    // btnUpload and btnGiveUp are found only to attach listeners; the activity keeps no field for
    // either, so unbind only clears their stored views.
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'btnUpload'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGiveUp, "method 'btnGiveUp'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGiveUp(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the bound views.
    target.subItem = null;
    target.btnShare = null;
    target.durationTime = null;
    target.durationConsume = null;
    target.distance = null;
    target.energyValue = null;
    target.desc = null;
    target.title = null;
    target.smile1 = null;
    target.smile2 = null;
    target.smile3 = null;
    target.smile4 = null;
    target.smile5 = null;
    target.btnFinish = null;
    target.btnStretch = null;
    target.btnFinishSub = null;
    target.shareContent = null;
    target.resultLayout = null;
    target.failLayout = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds; then the stored view reference is dropped too.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
