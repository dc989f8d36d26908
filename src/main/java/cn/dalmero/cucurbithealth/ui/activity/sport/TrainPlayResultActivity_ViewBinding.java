/*
 * Looks up the result screen's views by id in a given root view, stores them in the activity's
 * fields, and wires four buttons to activity handlers through debounced click listeners. The
 * constructor does all lookups and wiring at once. unbind undoes it by nulling each field it set
 * and removing each listener it added. The private View fields exist so unbind can reach the four
 * clickable views, two of which have no field on the activity. Calling unbind a second time
 * throws, because the first call clears the target.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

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

public class TrainPlayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private TrainPlayResultActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the activity's own field has been
   * nulled.
   */
  private View btnShareView;

  private View btnFinishView;

  private View btnUploadView;

  private View btnGiveUpView;

  @UiThread
  public TrainPlayResultActivity_ViewBinding(TrainPlayResultActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be inside
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPlayResultActivity_ViewBinding(final TrainPlayResultActivity target, View source) {
    this.target = target;

    View view;
    target.subItem = Utils.findRequiredView(source, R.id.subItem, "field 'subItem'");
    // One lookup serves both the field and the click handler; findRequiredView throws if the id is
    // absent from the layout, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'showShareDialog'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    // Routes clicks to showShareDialog; the debouncing base class filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, failing if the duration view is not a
    // FontNumTextView.
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTime'", FontNumTextView.class);
    target.durationConsume = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'durationConsume'", FontNumTextView.class);
    target.actionNum = Utils.findRequiredViewAsType(source, R.id.actionNum, "field 'actionNum'", FontNumTextView.class);
    target.energyValue = Utils.findRequiredViewAsType(source, R.id.energyValue, "field 'energyValue'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.templateName = Utils.findRequiredViewAsType(source, R.id.templateName, "field 'templateName'", TextView.class);
    target.smile1 = Utils.findRequiredViewAsType(source, R.id.smile1, "field 'smile1'", CheckBox.class);
    target.smile2 = Utils.findRequiredViewAsType(source, R.id.smile2, "field 'smile2'", CheckBox.class);
    target.smile3 = Utils.findRequiredViewAsType(source, R.id.smile3, "field 'smile3'", CheckBox.class);
    target.smile4 = Utils.findRequiredViewAsType(source, R.id.smile4, "field 'smile4'", CheckBox.class);
    target.smile5 = Utils.findRequiredViewAsType(source, R.id.smile5, "field 'smile5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'finish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.shareContent, "field 'shareContent'", LinearLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.failLayout, "field 'failLayout'", LinearLayout.class);
    // btnUpload and btnGiveUp bind only a method, so the activity gets no field for them and only
    // this local View reference is kept.
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'btnUpload'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGiveUp, "method 'btnGiveUp'");
    btnGiveUpView = view;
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
    TrainPlayResultActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.subItem = null;
    target.btnShare = null;
    target.durationTime = null;
    target.durationConsume = null;
    target.actionNum = null;
    target.energyValue = null;
    target.desc = null;
    target.templateName = null;
    target.smile1 = null;
    target.smile2 = null;
    target.smile3 = null;
    target.smile4 = null;
    target.smile5 = null;
    target.btnFinish = null;
    target.shareContent = null;
    target.resultLayout = null;
    target.failLayout = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnGiveUpView.setOnClickListener(null);
    btnGiveUpView = null;
  }
}
