/*
 * Binds every view the run screen's activity uses to the activity's fields and routes seven click
 * targets to its handler methods. The constructor first lets the base title binding bind its own
 * views. It then looks up each id once and writes the view into the activity. For click targets it
 * also keeps the view in a private field here and attaches a debounced listener that calls back
 * into the activity. unbind reverses all of this in a fixed order: target fields first, then
 * listeners, then the base class.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.RunArcProgress;
import cn.dalmero.cucurbithealth.ui.view.progress.RoundProgressBar;
import cn.dalmero.cucurbithealth.ui.view.reveal.RevealFrameLayout;

import com.amap.api.maps.MapView;

/**
 * Extends the base title binding, so the base views are bound before these and released after
 * them.
 */
public class RunActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Once it is null it acts as the marker that the bindings
   * are already cleared.
   */
  private RunActivity target;

  /**
   * Each of these seven views is kept only so unbind can detach its listener later. Several of
   * them have no matching field on the activity, so this is the only reference to them.
   */
  private View gotoLockClickView;

  private View btnPauseClickView;

  private View btnContinueClickView;

  private View btnMapLocationClickView;

  private View gotoMapClickView;

  private View btnMapCloseClickView;

  private View gotoSettingClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched for across the whole window
   * content.
   */
  @UiThread
  public RunActivity_ViewBinding(RunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException and the activity never gets a partly bound set. The quoted text only
   * names the field or method in that error message.
   */
  @UiThread
  public RunActivity_ViewBinding(final RunActivity target, View source) {
    // Runs before any assignment here, so the base title fields are already set when the
    // run-specific views are bound.
    super(target, source);

    this.target = target;

    // Finds the view and casts it to the given class in one step.
    target.stepCount = Utils.findRequiredViewAsType(source, R.id.stepCount, "field 'stepCount'", TextView.class);
    target.matchSpeed = Utils.findRequiredViewAsType(source, R.id.matchSpeed, "field 'matchSpeed'", TextView.class);
    target.runTimeItem = Utils.findRequiredViewAsType(source, R.id.runTimeItem, "field 'runTimeItem'", RelativeLayout.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", TextView.class);
    target.runTimeTarget = Utils.findRequiredViewAsType(source, R.id.runTimeTarget, "field 'runTimeTarget'", TextView.class);
    target.runTimeItemSub = Utils.findRequiredViewAsType(source, R.id.runTimeItemSub, "field 'runTimeItemSub'", LinearLayout.class);
    target.runTimeSub = Utils.findRequiredViewAsType(source, R.id.runTimeSub, "field 'runTimeSub'", TextView.class);
    target.runDistanceItem = Utils.findRequiredViewAsType(source, R.id.runDistanceItem, "field 'runDistanceItem'", RelativeLayout.class);
    target.runDistance = Utils.findRequiredViewAsType(source, R.id.runDistance, "field 'runDistance'", TextView.class);
    target.runDistanceTarget = Utils.findRequiredViewAsType(source, R.id.runDistanceTarget, "field 'runDistanceTarget'", TextView.class);
    target.runDistanceItemSub = Utils.findRequiredViewAsType(source, R.id.runDistanceItemSub, "field 'runDistanceItemSub'", LinearLayout.class);
    target.runDistanceSub = Utils.findRequiredViewAsType(source, R.id.runDistanceSub, "field 'runDistanceSub'", TextView.class);
    target.runTargetItem = Utils.findRequiredViewAsType(source, R.id.runTargetItem, "field 'runTargetItem'", FrameLayout.class);
    target.runTargetTxtMap = Utils.findRequiredViewAsType(source, R.id.runTargetTxtMap, "field 'runTargetTxtMap'", FontNumTextView.class);
    target.runTargetTxtMapUnit = Utils.findRequiredViewAsType(source, R.id.runTargetTxtMapUnit, "field 'runTargetTxtMapUnit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RunArcProgress.class);
    target.calorieCount = Utils.findRequiredViewAsType(source, R.id.calorieCount, "field 'calorieCount'", TextView.class);
    target.gpsState = Utils.findRequiredViewAsType(source, R.id.gpsState, "field 'gpsState'", ImageView.class);
    target.gpsStateTxt = Utils.findRequiredViewAsType(source, R.id.gpsStateTxt, "field 'gpsStateTxt'", TextView.class);
    // The view is found once and then cast, so the same instance serves as both the gotoLock field
    // and the source of the click.
    View view = Utils.findRequiredView(source, R.id.gotoLock, "field 'gotoLock' and method 'gotoLock'");
    target.gotoLock = Utils.castView(view, R.id.gotoLock, "field 'gotoLock'", ImageView.class);
    gotoLockClickView = view;
    // A debounced listener drops further clicks until its reset has been posted to the main
    // thread, so a fast double tap calls gotoLock once. doClick passes the tapped view to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLock(v);
      }
    });
    // The local view variable is reused for each click target. The private field, not this
    // variable, is what unbind relies on.
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'btnPause'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", RelativeLayout.class);
    btnPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPause(v);
      }
    });
    // The views from here on are bound as fields only and get no listener in this class.
    target.pauseItem = Utils.findRequiredViewAsType(source, R.id.pauseItem, "field 'pauseItem'", LinearLayout.class);
    // This view gets no listener. The continue handler is attached further down to the separate
    // btnContinueClick view.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", RelativeLayout.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", RelativeLayout.class);
    target.runStopBg = Utils.findRequiredViewAsType(source, R.id.runStopBg, "field 'runStopBg'", ImageView.class);
    target.runStopBgSub = Utils.findRequiredViewAsType(source, R.id.runStopBgSub, "field 'runStopBgSub'", ImageView.class);
    target.runStopText = Utils.findRequiredViewAsType(source, R.id.runStopText, "field 'runStopText'", TextView.class);
    target.gpsStatMark = Utils.findRequiredViewAsType(source, R.id.gpsStateMark, "field 'gpsStatMark'", ImageView.class);
    target.sliderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.sliderRelativeLayout, "field 'sliderRelativeLayout'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapViewItem = Utils.findRequiredViewAsType(source, R.id.mapViewItem, "field 'mapViewItem'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.statusMapItem = Utils.findRequiredView(source, R.id.statusMapItem, "field 'statusMapItem'");
    target.mapItem = Utils.findRequiredViewAsType(source, R.id.mapItem, "field 'mapItem'", LinearLayout.class);
    target.noMapItem = Utils.findRequiredViewAsType(source, R.id.noMapItem, "field 'noMapItem'", LinearLayout.class);
    target.statusItemCountDown = Utils.findRequiredView(source, R.id.statusItemCountDown, "field 'statusItemCountDown'");
    target.mapgpsState = Utils.findRequiredViewAsType(source, R.id.mapgpsState, "field 'mapgpsState'", ImageView.class);
    target.mapgpsStatemark = Utils.findRequiredViewAsType(source, R.id.mapgpsStatemark, "field 'mapgpsStatemark'", ImageView.class);
    target.mapgpsStatetext = Utils.findRequiredViewAsType(source, R.id.mapgpsStatetext, "field 'mapgpsStatetext'", TextView.class);
    target.heartRate = Utils.findRequiredViewAsType(source, R.id.heartRate, "field 'heartRate'", TextView.class);
    target.mapHeartRate = Utils.findRequiredViewAsType(source, R.id.mapHeartRate, "field 'mapHeartRate'", FontNumTextView.class);
    target.gpsStateItem = Utils.findRequiredViewAsType(source, R.id.gpsStateItem, "field 'gpsStateItem'", LinearLayout.class);
    target.gpsStatelayout = Utils.findRequiredViewAsType(source, R.id.gpsStatelayout, "field 'gpsStatelayout'", LinearLayout.class);
    target.revealLayout = Utils.findRequiredViewAsType(source, R.id.revealLayout, "field 'revealLayout'", RevealFrameLayout.class);
    target.countDownTxt = Utils.findRequiredViewAsType(source, R.id.countDownTxt, "field 'countDownTxt'", TextView.class);
    target.startMainItem = Utils.findRequiredViewAsType(source, R.id.startMainItem, "field 'startMainItem'", RelativeLayout.class);
    target.countDownWrapper = Utils.findRequiredViewAsType(source, R.id.countDownWrapper, "field 'countDownWrapper'", RelativeLayout.class);
    target.lockRoundProgress = Utils.findRequiredViewAsType(source, R.id.lockRoundProgress, "field 'lockRoundProgress'", RoundProgressBar.class);
    target.stopRoundProgress = Utils.findRequiredViewAsType(source, R.id.stopRoundProgress, "field 'stopRoundProgress'", RoundProgressBar.class);
    // btnUnclokClick and btnStopClick are only stored on the activity; any click or touch handling
    // for them is set up by the activity itself.
    target.btnUnclokClick = Utils.findRequiredViewAsType(source, R.id.btnUnclokClick, "field 'btnUnclokClick'", RelativeLayout.class);
    target.btnStopClick = Utils.findRequiredViewAsType(source, R.id.btnStopClick, "field 'btnStopClick'", RelativeLayout.class);
    // A method-only binding: this view never becomes an activity field, so btnContinueClickView
    // holds the only reference kept here.
    view = Utils.findRequiredView(source, R.id.btnContinueClick, "method 'btnContinue'");
    btnContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnContinue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapLocation, "method 'mapLocation'");
    btnMapLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapLocation(v);
      }
    });
    // A tap on gotoMap calls setGotoMap, whose name differs from the id.
    view = Utils.findRequiredView(source, R.id.gotoMap, "method 'setGotoMap'");
    gotoMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGotoMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapClose, "method 'mapClose'");
    btnMapCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSetting, "method 'gotoSetting'");
    gotoSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSetting(v);
      }
    });
  }

  /**
   * Clears the bindings in three steps: activity fields, then listeners, then the base bindings.
   */
  @Override
  public void unbind() {
    RunActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the guard above trips even if a later step
    // throws.
    this.target = null;

    // After these assignments the activity holds none of the run screen's views.
    target.stepCount = null;
    target.matchSpeed = null;
    target.runTimeItem = null;
    target.runTime = null;
    target.runTimeTarget = null;
    target.runTimeItemSub = null;
    target.runTimeSub = null;
    target.runDistanceItem = null;
    target.runDistance = null;
    target.runDistanceTarget = null;
    target.runDistanceItemSub = null;
    target.runDistanceSub = null;
    target.runTargetItem = null;
    target.runTargetTxtMap = null;
    target.runTargetTxtMapUnit = null;
    target.progressBar = null;
    target.calorieCount = null;
    target.gpsState = null;
    target.gpsStateTxt = null;
    target.gotoLock = null;
    target.btnPause = null;
    target.pauseItem = null;
    target.btnContinue = null;
    target.btnStop = null;
    target.runStopBg = null;
    target.runStopBgSub = null;
    target.runStopText = null;
    target.gpsStatMark = null;
    target.sliderRelativeLayout = null;
    target.mapView = null;
    target.mapViewItem = null;
    target.statusMapItem = null;
    target.mapItem = null;
    target.noMapItem = null;
    target.statusItemCountDown = null;
    target.mapgpsState = null;
    target.mapgpsStatemark = null;
    target.mapgpsStatetext = null;
    target.heartRate = null;
    target.mapHeartRate = null;
    target.gpsStateItem = null;
    target.gpsStatelayout = null;
    target.revealLayout = null;
    target.countDownTxt = null;
    target.startMainItem = null;
    target.countDownWrapper = null;
    target.lockRoundProgress = null;
    target.stopRoundProgress = null;
    target.btnUnclokClick = null;
    target.btnStopClick = null;

    // Removing each listener drops the anonymous class that captured the activity. Setting each
    // stored view to null lets that view go as well.
    gotoLockClickView.setOnClickListener(null);
    gotoLockClickView = null;
    btnPauseClickView.setOnClickListener(null);
    btnPauseClickView = null;
    btnContinueClickView.setOnClickListener(null);
    btnContinueClickView = null;
    btnMapLocationClickView.setOnClickListener(null);
    btnMapLocationClickView = null;
    gotoMapClickView.setOnClickListener(null);
    gotoMapClickView = null;
    btnMapCloseClickView.setOnClickListener(null);
    btnMapCloseClickView = null;
    gotoSettingClickView.setOnClickListener(null);
    gotoSettingClickView = null;

    // The base title bindings are released last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
