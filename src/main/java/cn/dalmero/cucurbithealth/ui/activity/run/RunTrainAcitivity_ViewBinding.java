/*
 * Connects the views of a running-training screen to fields on its activity and routes clicks on
 * seven views to the activity's handler methods, then undoes both in unbind. The two-argument
 * constructor lets the base class bind first. It then looks up each required view by id under the
 * root view and assigns it to a field on the target. For each clickable view it keeps the view in
 * a private field and attaches a debouncing listener that calls the matching activity method.
 * unbind clears the target reference first, nulls every field it set, detaches the seven listeners
 * and only then lets the base class unbind, so it works once per binding.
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

public class RunTrainAcitivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; null means the bindings were already cleared.
   */
  private RunTrainAcitivity target;

  /**
   * This and the six fields below each hold one view that got a click listener, kept only so
   * unbind can detach the listener again.
   */
  private View view2131624346;

  private View view2131624361;

  private View view2131624314;

  private View view2131624365;

  private View view2131624356;

  private View view2131624371;

  private View view2131624369;

  @UiThread
  public RunTrainAcitivity_ViewBinding(RunTrainAcitivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity window
    // rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTrainAcitivity_ViewBinding(final RunTrainAcitivity target, View source) {
    // The base class binds its own views before this class binds the screen-specific ones,
    // mirroring unbind, which calls super last.
    super(target, source);

    this.target = target;

    // Scratch slot reused for each clickable view between lookup, cast and listener setup.
    View view;
    // Each required lookup fails with an exception when the id is absent or the view is not of the
    // given class; the quoted description names the field in that error.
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
    // The same view backs both a field and a click handler, so it is found untyped once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.gotoLock, "field 'gotoLock' and method 'gotoLock'");
    target.gotoLock = Utils.castView(view, R.id.gotoLock, "field 'gotoLock'", ImageView.class);
    view2131624346 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so gotoLock is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLock(p0);
      }
    });
    // Pause works like the lock view: one lookup feeds the typed field, the saved view and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'btnPause'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", RelativeLayout.class);
    view2131624361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPause(p0);
      }
    });
    target.pauseItem = Utils.findRequiredViewAsType(source, R.id.pauseItem, "field 'pauseItem'", LinearLayout.class);
    // btnContinue is bound here only as a layout field with no listener; continue clicks come from
    // the separate btnContinueClick view wired below.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", RelativeLayout.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", RelativeLayout.class);
    target.runStopBg = Utils.findRequiredViewAsType(source, R.id.runStopBg, "field 'runStopBg'", ImageView.class);
    target.runStopBgSub = Utils.findRequiredViewAsType(source, R.id.runStopBgSub, "field 'runStopBgSub'", ImageView.class);
    target.runStopText = Utils.findRequiredViewAsType(source, R.id.runStopText, "field 'runStopText'", TextView.class);
    // The field name gpsStatMark differs from the id gpsStateMark; the id is what the lookup uses.
    target.gpsStatMark = Utils.findRequiredViewAsType(source, R.id.gpsStateMark, "field 'gpsStatMark'", ImageView.class);
    target.sliderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.sliderRelativeLayout, "field 'sliderRelativeLayout'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapViewItem = Utils.findRequiredViewAsType(source, R.id.mapViewItem, "field 'mapViewItem'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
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
    // These two layouts are only stored as fields here; no click handler is attached to them.
    target.btnUnclokClick = Utils.findRequiredViewAsType(source, R.id.btnUnclokClick, "field 'btnUnclokClick'", RelativeLayout.class);
    target.btnStopClick = Utils.findRequiredViewAsType(source, R.id.btnStopClick, "field 'btnStopClick'", RelativeLayout.class);
    target.heartScope = Utils.findRequiredViewAsType(source, R.id.heartScope, "field 'heartScope'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.titleTextSub = Utils.findRequiredViewAsType(source, R.id.titleTextSub, "field 'titleTextSub'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // From here on the views are bound for clicks only, with no activity field, so the saved
    // private view is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btnContinueClick, "method 'btnContinue'");
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContinue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapLocation, "method 'mapLocation'");
    view2131624356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapLocation(p0);
      }
    });
    // Clicks on gotoMap call setGotoMap with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.gotoMap, "method 'setGotoMap'");
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGotoMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMapClose, "method 'mapClose'");
    view2131624371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoSetting, "method 'gotoSetting'");
    view2131624369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set so the activity no longer holds view references; a
   * second call throws.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled right away, so a repeated call hits the
    // null check before any other field is touched.
    RunTrainAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, including views that also had
    // listeners.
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

    // Each listener is an anonymous class that captures target, so removing it stops a later click
    // from calling into an unbound activity; the field is then nulled to drop the view.
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624361.setOnClickListener(null);
    view2131624361 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624356.setOnClickListener(null);
    view2131624356 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624371.setOnClickListener(null);
    view2131624371 = null;
    view2131624369.setOnClickListener(null);
    view2131624369 = null;

    // The base class unbinds last, the reverse of the constructor, so its bindings outlive the
    // screen-specific ones during teardown.
    super.unbind();
  }
}
