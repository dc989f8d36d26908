/*
 * Binds the run-training screen's views and click handlers onto a RunTrainAcitivity2 instance with
 * ButterKnife, then releases them again. The constructor looks up each view by resource id under a
 * root view, casts it to the field's type and assigns it directly to the activity's fields. Seven
 * of the views also get debounced click listeners that call methods on the activity. unbind
 * reverses this: it nulls the activity's view fields, detaches those listeners and then lets the
 * base class release its own bindings, and it may be called only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class RunTrainAcitivity2_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RunTrainAcitivity2 target;

  /**
   * This and the six fields after it keep the views that carry click listeners, so unbind can
   * detach them; five of those views have no field on the activity, so this is the only reference
   * to them.
   */
  private View gotoLockView;

  private View btnPauseView;

  private View btnContinueClickView;

  private View btnMapLocationView;

  private View gotoMapView;

  private View btnMapCloseView;

  private View gotoSettingView;

  @UiThread
  public RunTrainAcitivity2_ViewBinding(RunTrainAcitivity2 acitivity) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  @UiThread
  public RunTrainAcitivity2_ViewBinding(final RunTrainAcitivity2 target, View source) {
    // The base binding runs first and binds the views of the title bar it handles; its unbind is
    // called last, after this class has released its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the tree or the
    // view is not of the given class; the quoted string is only used to name the field in that
    // error message.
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
    // gotoLock is bound as both a field and a click target: the view is fetched untyped first so
    // the same object can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.gotoLock, "field 'gotoLock' and method 'gotoLock'");
    target.gotoLock = Utils.castView(view, R.id.gotoLock, "field 'gotoLock'", ImageView.class);
    gotoLockView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable runnable,
    // posted after the previous click, has run, so a fast double tap calls the activity's method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoLock(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'btnPause'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", RelativeLayout.class);
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnPause(clicked);
      }
    });
    // From here to titleLayout the views are field-only; clicks on them, if any, must be wired by
    // the activity itself.
    target.pauseItem = Utils.findRequiredViewAsType(source, R.id.pauseItem, "field 'pauseItem'", LinearLayout.class);
    // The btnContinue field points at R.id.btnContinue, while the btnContinue method is reached
    // through a separate view, R.id.btnContinueClick, bound further down.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", RelativeLayout.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", RelativeLayout.class);
    target.runStopBg = Utils.findRequiredViewAsType(source, R.id.runStopBg, "field 'runStopBg'", ImageView.class);
    target.runStopBgSub = Utils.findRequiredViewAsType(source, R.id.runStopBgSub, "field 'runStopBgSub'", ImageView.class);
    target.runStopText = Utils.findRequiredViewAsType(source, R.id.runStopText, "field 'runStopText'", TextView.class);
    // The field name gpsStatMark differs from its id, R.id.gpsStateMark; renaming either side
    // needs the other kept in step.
    target.gpsStatMark = Utils.findRequiredViewAsType(source, R.id.gpsStateMark, "field 'gpsStatMark'", ImageView.class);
    target.sliderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.sliderRelativeLayout, "field 'sliderRelativeLayout'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapViewItem = Utils.findRequiredViewAsType(source, R.id.mapViewItem, "field 'mapViewItem'", LinearLayout.class);
    // Bound as a plain View with no cast, so the layout may use any view type for statusMapItem
    // and statusItemCountDown.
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
    // btnUnclokClick and btnStopClick get no listener here, unlike btnContinueClick.
    target.btnUnclokClick = Utils.findRequiredViewAsType(source, R.id.btnUnclokClick, "field 'btnUnclokClick'", RelativeLayout.class);
    target.btnStopClick = Utils.findRequiredViewAsType(source, R.id.btnStopClick, "field 'btnStopClick'", RelativeLayout.class);
    target.heartScope = Utils.findRequiredViewAsType(source, R.id.heartScope, "field 'heartScope'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.titleTextSub = Utils.findRequiredViewAsType(source, R.id.titleTextSub, "field 'titleTextSub'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // From here on the views are method-only bindings: no activity field is set, and each view is
    // kept only in this class for unbind.
    view = Utils.findRequiredView(source, R.id.btnContinueClick, "method 'btnContinue'");
    btnContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnContinue(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapLocation, "method 'mapLocation'");
    btnMapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapLocation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoMap, "method 'setGotoMap'");
    gotoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setGotoMap(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapClose, "method 'mapClose'");
    btnMapCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapClose(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSetting, "method 'gotoSetting'");
    gotoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSetting(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated unbind
    // throws at the check above instead of nulling fields twice.
    RunTrainAcitivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; code in the
    // activity that touches these fields after unbind sees null.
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
    target.heartScope = null;
    target.listView = null;
    target.titleTextSub = null;
    target.titleLayout = null;

    // Each listener is an anonymous class that holds the activity, so removing it from the view
    // cuts that link before the view reference itself is cleared.
    gotoLockView.setOnClickListener(null);
    gotoLockView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnContinueClickView.setOnClickListener(null);
    btnContinueClickView = null;
    btnMapLocationView.setOnClickListener(null);
    btnMapLocationView = null;
    gotoMapView.setOnClickListener(null);
    gotoMapView = null;
    btnMapCloseView.setOnClickListener(null);
    btnMapCloseView = null;
    gotoSettingView.setOnClickListener(null);
    gotoSettingView = null;

    // Runs after this class has cleared its own fields and listeners, matching the order used in
    // the constructor in reverse.
    super.unbind();
  }
}
