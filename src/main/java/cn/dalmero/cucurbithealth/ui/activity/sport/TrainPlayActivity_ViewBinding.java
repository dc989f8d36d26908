/*
 * Connects the views of a training-playback screen to fields of TrainPlayActivity and routes
 * clicks on seven of them to its handler methods, using Butter Knife helpers. The constructor
 * looks up each view by resource id under a source view, casts it to the field's type and stores
 * it on the activity. Views that get click handlers are also kept in private fields here, so
 * unbind can detach their listeners later. unbind clears every activity field and listener, and a
 * second call throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.BottomProgressBar;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.ui.view.PausableChronometer;
import cn.dalmero.cucurbithealth.ui.view.media.IjkVideoView;

public class TrainPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TrainPlayActivity target;

  /**
   * References to the views that get click listeners, held so unbind can remove those listeners.
   * closeView and finishRestView have no matching field on the activity, so these are their only
   * references.
   */
  private View playStartView;
  private View playPauseView;
  private View pauseItemView;
  private View btnLastView;
  private View btnNextView;
  private View closeView;
  private View finishRestView;

  @UiThread
  public TrainPlayActivity_ViewBinding(TrainPlayActivity target) {
    // Uses the decor view as the search root so any view in the window's layout can be found. The
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPlayActivity_ViewBinding(final TrainPlayActivity target, View source) {
    // The listeners below capture the final parameter target, not this field, so they keep
    // reaching the activity until unbind removes them.
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted description goes into that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
    target.loadItem = Utils.findRequiredView(source, R.id.loadItem, "field 'loadItem'");
    target.groupTimer = Utils.findRequiredViewAsType(source, R.id.groupTimer, "field 'groupTimer'", PausableChronometer.class);
    target.totalTimer = Utils.findRequiredViewAsType(source, R.id.totalTimer, "field 'totalTimer'", PausableChronometer.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
    // Reused for each view that both fills a field and gets a click handler.
    View view;
    // Lookup and cast are separate steps because the raw View is needed for two things: the typed
    // field and the listener. The description names both the field and the method, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.playStart, "field 'playStart' and method 'startClick'");
    target.playStart = Utils.castView(view, R.id.playStart, "field 'playStart'", ImageView.class);
    playStartView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its shared enable flag is reset
    // by a posted runnable. A fast double tap, even across different buttons, therefore reaches
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playPause, "field 'playPause' and method 'stopClick'");
    target.playPause = Utils.castView(view, R.id.playPause, "field 'playPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopClick(p0);
      }
    });
    target.bgItem = Utils.findRequiredView(source, R.id.bgItem, "field 'bgItem'");
    target.videoItem = Utils.findRequiredViewAsType(source, R.id.videoItem, "field 'videoItem'", RelativeLayout.class);
    target.restItem = Utils.findRequiredViewAsType(source, R.id.restItem, "field 'restItem'", RelativeLayout.class);
    target.restCountProgress = Utils.findRequiredViewAsType(source, R.id.restCountProgress, "field 'restCountProgress'", CircleTextProgressbar.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircleTextProgressbar.class);
    target.playItem = Utils.findRequiredViewAsType(source, R.id.playItem, "field 'playItem'", LinearLayout.class);
    target.currIndex = Utils.findRequiredViewAsType(source, R.id.currIndex, "field 'currIndex'", TextView.class);
    target.currSum = Utils.findRequiredViewAsType(source, R.id.currSum, "field 'currSum'", TextView.class);
    target.currCountDown = Utils.findRequiredViewAsType(source, R.id.currCountDown, "field 'currCountDown'", TextView.class);
    // The whole pauseItem layout is clickable, so a tap anywhere inside it calls goOnClick.
    view = Utils.findRequiredView(source, R.id.pauseItem, "field 'pauseItem' and method 'goOnClick'");
    target.pauseItem = Utils.castView(view, R.id.pauseItem, "field 'pauseItem'", RelativeLayout.class);
    pauseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'lastAction'");
    target.btnLast = Utils.castView(view, R.id.btnLast, "field 'btnLast'", ImageView.class);
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextAction'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextAction(p0);
      }
    });
    target.actionOperateItem = Utils.findRequiredViewAsType(source, R.id.actionOperateItem, "field 'actionOperateItem'", RelativeLayout.class);
    target.progressItem = Utils.findRequiredViewAsType(source, R.id.progressItem, "field 'progressItem'", RelativeLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", BottomProgressBar.class);
    // The five checkboxes are bound as plain fields with no listener here. Any handling of their
    // checked state belongs to the activity.
    target.smile1 = Utils.findRequiredViewAsType(source, R.id.smile1, "field 'smile1'", CheckBox.class);
    target.smile2 = Utils.findRequiredViewAsType(source, R.id.smile2, "field 'smile2'", CheckBox.class);
    target.smile3 = Utils.findRequiredViewAsType(source, R.id.smile3, "field 'smile3'", CheckBox.class);
    target.smile4 = Utils.findRequiredViewAsType(source, R.id.smile4, "field 'smile4'", CheckBox.class);
    target.smile5 = Utils.findRequiredViewAsType(source, R.id.smile5, "field 'smile5'", CheckBox.class);
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
    target.tipFrom = Utils.findRequiredViewAsType(source, R.id.tipFrom, "field 'tipFrom'", TextView.class);
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.heartRate, "field 'heartRate'", TextView.class);
    target.moduleItem = Utils.findRequiredViewAsType(source, R.id.moduleItem, "field 'moduleItem'", RelativeLayout.class);
    target.startCountProgress = Utils.findRequiredViewAsType(source, R.id.startCountProgress, "field 'startCountProgress'", CircleTextProgressbar.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    // These two views are bound only for their click methods. A missing id still throws, even
    // though no field is set.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinishRest, "method 'finishRest'");
    finishRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishRest(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing starts. A second call
    // therefore throws at once instead of clearing again.
    TrainPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null. Activity code that runs after
    // unbind and touches these fields will hit a NullPointerException.
    target.videoView = null;
    target.loadItem = null;
    target.groupTimer = null;
    target.totalTimer = null;
    target.actionName = null;
    target.playStart = null;
    target.playPause = null;
    target.bgItem = null;
    target.videoItem = null;
    target.restItem = null;
    target.restCountProgress = null;
    target.progressView = null;
    target.playItem = null;
    target.currIndex = null;
    target.currSum = null;
    target.currCountDown = null;
    target.pauseItem = null;
    target.btnLast = null;
    target.btnNext = null;
    target.actionOperateItem = null;
    target.progressItem = null;
    target.progressBarLayout = null;
    target.smile1 = null;
    target.smile2 = null;
    target.smile3 = null;
    target.smile4 = null;
    target.smile5 = null;
    target.tipContent = null;
    target.tipFrom = null;
    target.heartRate = null;
    target.moduleItem = null;
    target.startCountProgress = null;
    target.moduleName = null;

    // Each listener is detached before its reference is dropped. The listeners hold the activity,
    // so a view that outlives the binding would otherwise still call handlers on an unbound
    // activity.
    playStartView.setOnClickListener(null);
    playStartView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    pauseItemView.setOnClickListener(null);
    pauseItemView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    finishRestView.setOnClickListener(null);
    finishRestView = null;
  }
}
