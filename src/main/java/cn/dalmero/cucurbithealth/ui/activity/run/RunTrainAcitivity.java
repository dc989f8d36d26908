/*
 * Runs one aerobic module of a training plan. It reads launch extras or crash-saved state, resumes
 * or closes out an earlier RunReport, and starts RunStepService. On a fresh start it plays a
 * 3-2-1-GO countdown and then posts StartRunEvent. After that, EventBus events drive the screen:
 * CountEvent advances the step list and the clock, and LocationEvent updates distance, calories,
 * pace, target progress and the map track. Pause, resume and the press-and-hold rings change
 * runState and post pause, resume and stop events. After a stop, the run's report joins playData's
 * upload request, and the next module, an upload or an exit follows.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.alarm.AlarmManagerUtil;
import cn.dalmero.cucurbithealth.data.privider.CrashPlayDataSaveProvider;
import cn.dalmero.cucurbithealth.data.privider.CrashRunSaveProvider;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.dao.RunTrackDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.listener.SimpleAnimationListener;
import cn.dalmero.cucurbithealth.location.SensorEventHelper;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailSection;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.model.event.run.BluEvent;
import cn.dalmero.cucurbithealth.model.event.run.CountEvent;
import cn.dalmero.cucurbithealth.model.event.run.GpsCountEvent;
import cn.dalmero.cucurbithealth.model.event.run.LocationEvent;
import cn.dalmero.cucurbithealth.model.event.run.PauseRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.ResumeRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunDurationTargetEndEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopRunEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.training.event.ModuleFinishEvent;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.utils.SingleSoundPlayerHelper;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayResultActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunTrainTopAdapter;
import cn.dalmero.cucurbithealth.ui.view.ClipRevealFrame;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.RunArcProgress;
import cn.dalmero.cucurbithealth.ui.view.progress.RoundProgressBar;
import cn.dalmero.cucurbithealth.ui.view.reveal.RevealFrameLayout;
import cn.dalmero.cucurbithealth.ui.view.reveal.RevealUtil;
import cn.dalmero.cucurbithealth.ui.view.reveal.SupportAnimator;
import cn.dalmero.cucurbithealth.ui.view.reveal.ViewAnimationUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.GsonUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ResizeWidthAnimation;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.runmap.MapTraceCorrest;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationSource only through empty activate and deactivate, so AMap's own location
 * layer gets nothing from here. The current-position marker and the track are drawn by hand from
 * LocationEvent and from stored RunTrack rows.
 */
public class RunTrainAcitivity extends BaseTitleCompatActivity implements LocationSource {

    /**
     * Map host view. Its lifecycle is forwarded by hand from initMapView, onResume, onPause,
     * onDestroy and onSaveInstanceState, as the AMap view requires.
     */
    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Fetched once in initMapView during onCreate. onResume and the marker and polyline code all
     * dereference it, so initMapView must run before any of them.
     */
    private AMap aMap = null;

    /**
     * Intent extra key. When the boolean under it is true, initData restores playData, the run
     * type, the target type and the target from the crash stores before any init_data is applied.
     */
    public static String CRASH_CONTINUE = "crash_continue";

    public static final String CRASH_DATA = "crash_data";

    /**
     * Same key string as the literal "run_flag" that startRunService puts on the service intent.
     */
    public static final String RUN_FLAG = "run_flag";

    @BindView(R.id.runDistance)
    TextView runDistance;

    @BindView(R.id.runTime)
    TextView runTime;

    @BindView(R.id.stepCount)
    TextView stepCount;

    @BindView(R.id.calorieCount)
    TextView calorieCount;

    @BindView(R.id.heartRate)
    TextView heartRate;

    @BindView(R.id.mapHeartRate)
    FontNumTextView mapHeartRate;

    @BindView(R.id.heartScope)
    TextView heartScope;

    @BindView(R.id.matchSpeed)
    TextView matchSpeed;

    @BindView(R.id.progressBar)
    RunArcProgress progressBar;

    @BindView(R.id.btnPause)
    RelativeLayout btnPause;

    @BindView(R.id.pauseItem)
    LinearLayout pauseItem;

    @BindView(R.id.btnContinue)
    RelativeLayout btnContinue;

    @BindView(R.id.btnStop)
    RelativeLayout btnStop;

    @BindView(R.id.countDownWrapper)
    RelativeLayout countDownWrapper;

    @BindView(R.id.revealLayout)
    RevealFrameLayout revealLayout;

    @BindView(R.id.countDownTxt)
    TextView countDownTxt;

    @BindView(R.id.startMainItem)
    RelativeLayout startMainItem;

    @BindView(R.id.stopRoundProgress)
    RoundProgressBar stopRoundProgress;

    @BindView(R.id.runStopText)
    TextView runStopText;

    @BindView(R.id.runStopBg)
    ImageView runStopBg;

    @BindView(R.id.runStopBgSub)
    ImageView runStopBgSub;

    @BindView(R.id.btnStopClick)
    RelativeLayout btnStopClick;

    @BindView(R.id.lockRoundProgress)
    RoundProgressBar lockRoundProgress;

    @BindView(R.id.btnUnclokClick)
    RelativeLayout btnUnclokClick;

    @BindView(R.id.sliderRelativeLayout)
    RelativeLayout sliderRelativeLayout;

    @BindView(R.id.gpsState)
    ImageView gpsState;
    @BindView(R.id.gpsStateMark)
    ImageView gpsStatMark;
    @BindView(R.id.mapgpsState)
    ImageView mapgpsState;
    @BindView(R.id.mapgpsStatetext)
    TextView mapgpsStatetext;
    @BindView(R.id.mapgpsStatemark)
    ImageView mapgpsStatemark;
    @BindView(R.id.gpsStateTxt)
    TextView gpsStateTxt;

    @BindView(R.id.noMapItem)
    LinearLayout noMapItem;

    @BindView(R.id.mapItem)
    LinearLayout mapItem;

    @BindView(R.id.statusMapItem)
    View statusMapItem;

    @BindView(R.id.statusItemCountDown)
    View statusItemCountDown;

    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;

    /**
     * Sound asset for each countdown step, indexed by countDown. Index 0 plays with the text "3",
     * 1 with "2", 2 with "1" and 3 with "GO".
     */
    private static final List<String> countdownAndGoSounds = Arrays.asList("number/run/num003.mp3", "number/run/num002.mp3",
            "number/run/num001.mp3", "go.mp3");

    /**
     * Position in the countdown, 0 to 3. setCountDownTextAndAnimate reads it, shows the matching
     * text and sound, then advances it, wrapping back to 0 after GO.
     */
    private int countDown;
    /**
     * Run phase as this screen sees it: 0 until set, 2 after resume, 3 after pause, 4 once the
     * stop ring completes with enough distance, and otherwise whatever the latest LocationEvent
     * reports. onPause posts the distance notification only for 2 or 3, and CountEvent refreshes
     * pace only for 2.
     */
    private int runState = 0;
    /**
     * True while the countdown overlay owns the screen; onKeyDown swallows the back key while it
     * is set. setData sets it for a fresh start and runStart clears it after GO.
     */
    private boolean isCountDown = false;
    /**
     * Registered in initLocal and onResume, and unregistered in onPause, where its marker is also
     * cleared.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Moving current-position marker. addMarker replaces the reference each time it adds one, and
     * onEvent(LocationEvent) creates it on demand before moving it.
     */
    private Marker mLocMarker;
    /**
     * Live solid and dotted track lines that the two-point setUpMap keeps extending. onResume
     * nulls them after aMap.clear(), so the next point starts fresh lines instead of updating
     * removed ones.
     */
    private Polyline polyline, dottedPolyline;

    private Context context;

    private int paceDistance = 0;

    /**
     * Activity kind, used for titles and labels: 1 outdoor run, 2 indoor run with the map hidden,
     * 3 brisk walking, 4 cycling. Comes from init_data or the crash store; default 1.
     */
    private int runType = 1;

    /**
     * 1 means a distance target, 2 a time target, anything else no target. It decides which of
     * distance or time is shown large, how runTarget is formatted and how CountEvent measures step
     * completion.
     */
    private int targetType = 0;

    /**
     * Target value: meters when targetType is 1, seconds when targetType is 2. initData multiplies
     * the stored minutes by 60, so 30 becomes 1800.
     */
    private int runTarget = 0;

    /**
     * Index of the step in progress inside the current module's aerobic steps. CountEvent advances
     * it and posts RunDurationTargetEndEvent once it reaches the step count; refreshTarget
     * recomputes it after a crash resume.
     */
    private int targetIndex = 0;

    /**
     * Fill level of the unlock ring, driven by handler messages 100001 (fill) and 100002 (drain).
     * Reaching 100 unlocks the controls.
     */
    private int lockValue = 0;

    /**
     * Fill level of the stop ring, driven by BTN_STOP_TOUCH_DOWN and BTN_STOP_TOUCH_UP. Reaching
     * 100 tries to stop the run.
     */
    private int stopValue = 0;

    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Created on the first multi-step layout and afterwards only handed the step list again, so
     * the RecyclerView keeps a single adapter.
     */
    private RunTrainTopAdapter adapter;

    /**
     * Plan state shared with the next screens: current and next module, module index, step flags
     * and upload request. setData and the countdown dereference it without a null check, so a
     * launch must supply it through init_data or the crash store.
     */
    private PlayData playData;

    /**
     * Launch parameters for a fresh start. When present they override crash-restored values and
     * make startRunService run the countdown.
     */
    private RunInitData runInitData;

    /**
     * Report of the run being resumed, or null for a fresh start. onResume falls back to the last
     * stored report when it is null, so the track can still be redrawn.
     */
    private RunReport runReport;

    /**
     * Server reply from the result upload, forwarded to TrainPlayResultActivity. It stays null
     * when the upload fails.
     */
    private TrainResultReportResponse cashData;

    private boolean crashContinue = false;

    /**
     * Holds serialized play data for crash resume; saveData writes to it under the key "true" or
     * "false".
     */
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;

    /**
     * Holds run type, target type and target as ints, with the target in minutes for time targets.
     * A read of -1 means the value is absent.
     */
    private CrashRunSaveProvider mCrashRunSaveProvider;

    /**
     * Posts the ongoing distance notification (id 10) and cancels it in onResume and onDestroy.
     */
    private NotificationManager notiManager;

    /**
     * Intent extra key for restartFlag; the same flag is passed on to RunStepService.
     */
    public static final String STRAT_FLAG = "start_flag";

    /**
     * When an unfinished report is resumed, true restores it as running (runState 2, pause button)
     * and false as paused (runState 3, resume and stop buttons).
     */
    private boolean restartFlag = false;

    @BindView(R.id.runDistanceItem)
    RelativeLayout runDistanceItem;

    @BindView(R.id.runDistanceTarget)
    TextView runDistanceTarget;

    @BindView(R.id.runDistanceSub)
    TextView runDistanceSub;

    @BindView(R.id.runDistanceItemSub)
    LinearLayout runDistanceItemSub;

    @BindView(R.id.runTimeItem)
    RelativeLayout runTimeItem;

    @BindView(R.id.runTimeTarget)
    TextView runTimeTarget;

    @BindView(R.id.runTimeSub)
    TextView runTimeSub;

    @BindView(R.id.runTimeItemSub)
    LinearLayout runTimeItemSub;

    @BindView(R.id.titleTextSub)
    TextView titleTextSub;

    @BindView(R.id.runTargetItem)
    FrameLayout runTargetItem;

    @BindView(R.id.runTargetTxtMap)
    FontNumTextView runTargetTxtMap;

    @BindView(R.id.runTargetTxtMapUnit)
    TextView runTargetTxtMapUnit;

    @BindView(R.id.gpsStateItem)
    LinearLayout gpsStateItem;
    @BindView(R.id.gpsStatelayout)
    LinearLayout gpsStatelayout; //信号on

    @BindView(R.id.mapViewItem)
    LinearLayout mapViewItem;

    @BindView(R.id.gotoLock)
    ImageView gotoLock;

    /**
     * Drives the two hold-to-confirm rings by reposting itself every 10 ms: 100001 and 100002 fill
     * or drain the unlock ring, BTN_STOP_TOUCH_DOWN and UP the stop ring. The step is 4 -
     * value/25, so the ring moves 4, 3, 2, then 1 per tick as it fills. From 0 it reaches 100
     * after 51 ticks, about half a second plus scheduling delay.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100001:
                    // A full ring unlocks: the slider is hidden, the pause controls come back, and
                    // the ring and its value are reset so the next lock starts from zero.
                    if(lockValue >= 100){
                        isLock = false;
                        sliderRelativeLayout.setVisibility(View.GONE);
                        btnContinue.setVisibility(View.GONE);
                        btnStop.setVisibility(View.GONE);
                        pauseItem.setVisibility(View.VISIBLE);
                        lockValue = 0;
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        lockRoundProgress.setProgress(0);
                        // Clears any fill message still queued so the loop stops now that the ring
                        // is full.
                        if(handler.hasMessages(100001)){
                            handler.removeMessages(100001);
                        }
                        break;
                    }
                    lockRoundProgress.setVisibility(View.VISIBLE);
                    lockRoundProgress.setProgress(lockValue);
                    btnUnclokClick.setBackgroundResource(R.drawable.transparent);
                    // Fill step for the next tick. From 30, for example, the step is 4 - 1 = 3,
                    // giving 33.
                    lockValue = lockValue + (4 - lockValue/25);
                    handler.sendEmptyMessageDelayed(100001, 10);
                    break;
                case 100002:
                    // Drained ring: the loop ends and the button background returns. The last step
                    // can overshoot, so lockValue may end slightly below zero, and the next fill
                    // starts from there with a step of 4.
                    if(lockValue <= 0){
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        if(handler.hasMessages(100002)){
                            handler.removeMessages(100002);
                        }
                        break;
                    }
                    lockRoundProgress.setProgress(lockValue);
                    // Drains with the same step rule as filling. From 80 it goes 79, 78 and so on,
                    // speeding up once the value drops below 75.
                    lockValue = lockValue - (4 - lockValue/25);
                    handler.sendEmptyMessageDelayed(100002, 10);
                    break;
                // Stop ring full: the button art is restored and the run is checked against the
                // newest stored report before stopping.
                case BTN_STOP_TOUCH_DOWN:
                    if(stopValue >= 100){
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopText.setText(R.string.stop_text);

                        // Reads the newest report from the database, so the check uses the stored
                        // distance rather than the runReport field, which may be null or from an
                        // earlier load.
                        runReport = new RunReportDao(getContext()).getLastRunReport();
                        // 95 meters is the minimum that counts; shorter runs get
                        // showIsShortDistanceDialog instead. In that branch nothing is reposted
                        // and stopValue stays at 100 or more. Lifting the finger therefore sends
                        // no drain message until the dialog's continue button zeroes it.
                        if(runReport != null && runReport.getDistance() >= 95){
                            // Marks the stop and gives the report run data type 0, the same value
                            // initData gives kept reports. It then posts StopRunEvent(false) and
                            // resets the ring before gotoNext records the report for upload.
                            runState = 4;
                            runReport.setRunDataType(0);
                            new RunReportDao(getContext()).update(runReport);
                            stopRun();

                            stopValue = 0;
                            if(handler.hasMessages(BTN_STOP_TOUCH_DOWN)){
                                handler.removeMessages(BTN_STOP_TOUCH_DOWN);
                            }
                            stopRoundProgress.setProgress(0);
                            gotoNext();
                        } else {
                            showIsShortDistanceDialog();
                            return;
                        }
                        return;
                    }
                    stopRoundProgress.setVisibility(View.VISIBLE);
                    runStopBgSub.setVisibility(View.GONE);
                    runStopBg.setImageResource(R.drawable.run_stop_small_bg);
                    runStopText.setText(R.string.stop_text);
                    stopRoundProgress.setProgress(stopValue);
                    // Fill step, following the same 4 - value/25 rule as the unlock ring.
                    stopValue = stopValue + (4 - stopValue/25);
                    handler.sendEmptyMessageDelayed(BTN_STOP_TOUCH_DOWN, 10);
                    break;
                case BTN_STOP_TOUCH_UP:
                    // Drained: restores the full stop button image and its background layer.
                    if(stopValue <= 0){
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopText.setText(R.string.stop_text);
                        if(handler.hasMessages(BTN_STOP_TOUCH_UP)){
                            handler.removeMessages(BTN_STOP_TOUCH_UP);
                        }
                        break;
                    }
                    stopRoundProgress.setProgress(stopValue);
                    stopValue = stopValue - (4 - stopValue/25);
                    handler.sendEmptyMessageDelayed(BTN_STOP_TOUCH_UP, 10);
                    break;
            }
        }
    };

    /**
     * Constant variables, so they can serve as case labels in the handler above even though they
     * are declared after it.
     */
    private final int BTN_STOP_TOUCH_DOWN = 100003;
    private final int BTN_STOP_TOUCH_UP = 100004;
    /**
     * True between onResume and onPause. While it is false, distance updates in
     * onEvent(LocationEvent) also refresh the notification.
     */
    private boolean showMainFlag = false;

    private boolean addFirstPoint = false;

    private boolean runFlag = true;

    private boolean dataReport;

    /**
     * Set by gotoLock and cleared only when the unlock ring fills.
     */
    private boolean isLock; //是否处于锁屏状态

    private boolean requestPlanProgress;

    /**
     * Plays the map reveal once mapViewItem has been laid out, so getMapRevealAnimator reads real
     * sizes. It removes itself first; otherwise every later layout pass would start another
     * reveal.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mapViewItem.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            Animator animator = getMapRevealAnimator(true);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mapViewItem.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    };

    /**
     * Number of satellites with a nonzero signal-to-noise ratio in the latest GPS status event.
     * showGpsState grades the signal from it.
     */
    private int gpsCount = 0;

    /**
     * Recounts usable satellites on every satellite status event and posts the count as
     * GpsCountEvent. Other GPS event kinds change nothing.
     */
    private GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                //第一次定位
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                //卫星状态改变
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // getGpsStatus needs the fine location permission; without it the previous
                    // count is kept.
                    if (ActivityCompat.checkSelfPermission(RunTrainAcitivity.this, Manifest.permission
                            .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Reset first so the count covers only this event's satellites.
                    gpsCount = 0;
                    //获取当前状态
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    //获取卫星颗数的默认最大值
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    //创建一个迭代器保存所有卫星
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    // Stops when the list ends or once the count exceeds the reported maximum.
                    while (iters.hasNext() && gpsCount <= maxSatellites) {
                        GpsSatellite s = iters.next();
                        //获取卫星的信噪比
                        if(s.getSnr() != 0){
                            gpsCount++;
                        }
                    }
                    // Other subscribers receive the count; this class reads gpsCount directly
                    // instead.
                    EventBus.getDefault().post(new GpsCountEvent(gpsCount));
                    break;
                case GpsStatus.GPS_EVENT_STARTED:
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    break;
            }
        }
    };
    /**
     * Registered for GPS updates in initLocal. Fixes delivered here are ignored, because the track
     * comes from LocationEvent. Only the enable and disable callbacks change the UI; both show the
     * lowest-signal icons with different text.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Provider switched on but no fix graded yet: shows the checking text with the no-signal
        // icons.
        @Override
        public void onProviderEnabled(String provider) {
            gpsStateItem.setVisibility(View.VISIBLE);
            gpsStatelayout.setVisibility(View.INVISIBLE);
            gpsStateTxt.setText(getString(R.string.gps_ischeck));

            gpsState.setImageResource(R.drawable.gps_0);
            gpsStatMark.setImageResource(R.drawable.run_on_map);
            mapgpsStatetext.setText(getString(R.string.gps_ischeck));

            mapgpsState.setImageResource(R.drawable.gps_0);
            mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
        }

        // Provider switched off: same icons as above, with the GPS-off text.
        @Override
        public void onProviderDisabled(String provider) {
            gpsStateItem.setVisibility(View.VISIBLE);
            gpsStatelayout.setVisibility(View.INVISIBLE);
            gpsStateTxt.setText(getString(R.string.gps_noopentext));

            gpsState.setImageResource(R.drawable.gps_0);
            gpsStatMark.setImageResource(R.drawable.run_on_map);
            mapgpsStatetext.setText(getString(R.string.gps_noopentext));

            mapgpsState.setImageResource(R.drawable.gps_0);
            mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
        }
    };
    /**
     * Second for which pace was last drawn; showCurrentPace skips a repeat of that second.
     */
    private int mBeforPaceTime = 0;

    /**
     * Created in initLocal only when fine location is granted, so it stays null otherwise;
     * onDestroy checks for that.
     */
    private LocationManager locationManager;

    /**
     * Next-step dialogs are built once, kept here and shown again with refreshed text. onDestroy
     * dismisses and drops them.
     */
    private Dialog mRunMethoidDialog;
    private Dialog mRunConfirmDialog;
    private Dialog mQuitDialog;
    private Dialog mActionDialog;

    /**
     * Views inside the reusable dialogs, keyed by the dialog's hashCode text followed by the view
     * id text. Hash 12345 and id 678 give "12345678". This lets the reuse paths update views
     * without searching.
     */
    private Map<String, View> viewMap = new HashMap<>();
    /**
     * clickFlag is stored by each next-step dialog and handed to the quit dialog; quitClickFlag
     * decides the argument of ModuleFinishEvent.
     */
    private boolean clickFlag = false;
    private boolean quitClickFlag = false;

    /**
     * Plan completion state for the result screen. Only loadPlanFinish sets it; otherwise it stays
     * 0.
     */
    private int planFinfish = 0;

    /**
     * Order matters here. initData must fill playData, the targets and runReport before setData
     * lays out the screen and startRun starts the service and possibly the countdown. initMapView
     * must create aMap before onResume redraws the track.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep-screen-on is a user setting, applied before any view work.
        if(CuApplication.getUserLocalSettingDataProvider().isKeepLight()){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Default title; setData replaces it for run types 1 to 4.
        setTitleText(R.string.outdoor_run_foot_text);
        context = this;
        initData();
        initView();
        initMapView(savedInstanceState);
        setData();

        startRun();
    }

    /**
     * Builds the run's parameters in three layers. Crash-saved values come first when
     * CRASH_CONTINUE is set. Then init_data overrides them and is itself saved to the crash store.
     * Finally the run_report_id extra decides whether an unfinished report is resumed or closed
     * out.
     */
    private void initData(){
        notiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        runInitData = (RunInitData) getIntent().getSerializableExtra("init_data");
        crashContinue = getIntent().getBooleanExtra(CRASH_CONTINUE, false);
        restartFlag = getIntent().getBooleanExtra(STRAT_FLAG, false);
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(getBaseContext());
        mCrashRunSaveProvider = new CrashRunSaveProvider(getBaseContext());
        if (crashContinue) {
            //获取训练数据
            String playDataJson = mCrashPlayDataSaveProvider.getValue("playdata");
            // Empty or unparsable JSON leaves playData untouched, so init_data must then supply
            // it.
            if (!StringUtils.isEmpty(playDataJson)) {
                PlayData pData = GsonUtils.GsonToBean(playDataJson, PlayData.class);
                if (pData != null) {
                    playData = pData;
                }
            }
            // -1 marks a missing value, keeping the field defaults (runType 1, targetType 0,
            // runTarget 0).
            int rType = mCrashRunSaveProvider.getValue("runtype");
            int tType = mCrashRunSaveProvider.getValue("targetType");
            int target = mCrashRunSaveProvider.getValue("runTarget");
            if(rType != -1){
                runType = rType;
            }
            if(tType != -1){
                targetType = tType;
            }
            if(target != -1){
                runTarget = target;
            }
            // 时间目标，单位为 分钟 转换为 秒
            if (targetType == 2) {
                // A stored 30 becomes 1800.
                runTarget *= 60;
            }
        }

        if (runInitData != null) {
            runType = runInitData.getRunType();
            targetType = runInitData.getTargetType();
            runTarget = runInitData.getRunTarget();

            // Saved before the minutes-to-seconds step below, so a crash resume converts only
            // once.
            mCrashRunSaveProvider.addValueAndSave("runtype", runType);
            mCrashRunSaveProvider.addValueAndSave("targetType", targetType);
            mCrashRunSaveProvider.addValueAndSave("runTarget", runTarget);

            // 时间目标，单位为 分钟 转换为 秒
            if (targetType == 2) {
                runTarget *= 60;
            }

            playData = runInitData.getPlayData();
            if(playData != null){
                // Tags the data as a run module and persists it straight away, so a crash right
                // after launch still finds it.
                playData.setTrainType(PlayData.TRAIN_TYPE_RUN);
                saveData(false, playData);
            }
        }

        // 0 is the default when the extra is missing and means there is no report to resume.
        int runReportId = getIntent().getIntExtra("run_report_id", 0);
        if(runReportId > 0){
            runReport = new RunReportDao(getContext()).getRunResport(runReportId);
        }
        if(runReport != null){
            // A report of run data type 2 is resumed when runFlag is set or when it ended within
            // 1,800,000 ms (30 minutes). Any other report is closed out in the else branch below.
            if(runReport.getRunDataType() == 2 &&
                    (runFlag || System.currentTimeMillis() - runReport.getEndTime() <= 1800000L)){
                // Resumed only when no new init_data arrived or the new init_data is for a
                // different run type. A fresh start of the same run type closes out the old report
                // instead.
                if(runInitData == null || (runInitData != null && runInitData.getRunType() != runReport.getRunType())) {

                    // Restores the phase chosen by restartFlag and forces a pace display from the
                    // stored duration and distance, bypassing the 10-second throttle.
                    if (restartFlag) {
                        runState = 2;
                    } else {
                        runState = 3;
                    }
                    showCurrentPace(runReport.getDuration(), runReport.getDistance(), true);
                } else {
                    // Closing out: a report of at least 95 m that is not type 1 is kept as type 0,
                    // and one under 95 m is deleted. A type 1 report of 95 m or more is left as it
                    // is. runReport is then cleared so a fresh run follows.
                    if(runReport.getRunDataType() != 1 &&
                            runReport.getDistance() >= 95) {
                        runReport.setRunDataType(0);
                        new RunReportDao(getContext()).update(runReport);
                    } else if(runReport.getDistance() < 95){
                        new RunReportDao(getContext()).deleteById(runReport.getId());
                    }
                    runReport = null;
                }
            } else {
                if(runReport.getRunDataType() != 1 &&
                        runReport.getDistance() >= 95) {
                    runReport.setRunDataType(0);
                    new RunReportDao(getContext()).update(runReport);
                } else if(runReport.getDistance() < 95){
                    new RunReportDao(getContext()).deleteById(runReport.getId());
                }
                runReport = null;
            }
        }
    }

    /**
     * Fills the screen from the state initData produced. It restores the clock, distance and
     * calories of a resumed report and picks the map or no-map layout from runType. It then shows
     * either the step list, for modules with more than one aerobic step, or a single target with
     * its arc progress.
     */
    private void setData() {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Resumed report: the countdown overlay is skipped and isCountDown is cleared, so the back
        // key acts at once.
        if (runReport != null && runReport.getRunDataType() == 2) {
            if(restartFlag){
                showPauseButton();
            } else {
                showResumeAndStopButton();
            }
            int time = runReport.getDuration();
            runTimeSub.setText(DateUtils.formatLongToTimeStr(time));
            runTime.setText(DateUtils.formatLongToTimeStr(time));
            runTimeTarget.setText(DateUtils.formatLongToTimeStr(time));

            // Meters to kilometers with two decimals, rounded half up: 1234 becomes 1.23 and 1235
            // becomes 1.24.
            BigDecimal bigDistance = new BigDecimal(runReport.getDistance());
            BigDecimal bigKm = new BigDecimal(1000);
            double distanceD = bigDistance.divide(bigKm, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String distance = decimalFormat.format(distanceD);
            runDistance.setText(distance);
            runDistanceSub.setText(distance);
            runDistanceTarget.setText(distance);

            DecimalFormat df = new DecimalFormat("0.00");
            calorieCount.setText(String.valueOf(df.format(runReport.getCalorie())));
            revealLayout.setVisibility(View.GONE);
            isCountDown = false;
        } else {
            // Fresh start: the overlay stays for the countdown that startRunService begins.
            revealLayout.setVisibility(View.VISIBLE);
            isCountDown = true;
        }

        // Only the indoor type 2 hides the map. Unknown types fall back to the map layout without
        // a title change.
        switch (runType){
            case 1:
                mapItem.setVisibility(View.VISIBLE);
                noMapItem.setVisibility(View.GONE);
                setTitleText("户外跑步");
                break;
            case 2:
                mapItem.setVisibility(View.GONE);
                noMapItem.setVisibility(View.VISIBLE);
                setTitleText("室内跑步");
                break;
            case 3:
                mapItem.setVisibility(View.VISIBLE);
                noMapItem.setVisibility(View.GONE);
                setTitleText("健走");
                break;
            case 4:
                mapItem.setVisibility(View.VISIBLE);
                noMapItem.setVisibility(View.GONE);
                setTitleText("骑行");
                break;
            default:
                mapItem.setVisibility(View.VISIBLE);
                noMapItem.setVisibility(View.GONE);
                break;
        }

        titleTextSub.setText(playData.getCurrentModule().getName());

        // Multi-step module: the first step is flagged as underway and saved. On a crash resume
        // the saved flags are kept instead, and refreshTarget works out the current step.
        if (playData.getCurrentModule().getAerobicSteps().size() > 1) {
            if (!crashContinue) {
                playData.getCurrentModule().getAerobicSteps().get(0).setUnderwayFlag(true);
                saveData(false, playData);
            }
            titleLayout.setVisibility(View.GONE);
            titleTextSub.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            runTargetItem.setVisibility(View.GONE);
            runDistanceItem.setVisibility(View.VISIBLE);
            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);

            // A distance target shows distance large and time small, a time target the reverse; no
            // target behaves like distance.
            if (targetType == 1) {
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            } else if (targetType == 2) {
                runDistanceItem.setVisibility(View.GONE);
                runDistanceItemSub.setVisibility(View.VISIBLE);
                runTimeItem.setVisibility(View.VISIBLE);
                runTimeItemSub.setVisibility(View.GONE);
            } else {
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            }

            // Horizontal list of the module's steps; CountEvent scrolls it to targetIndex as steps
            // complete.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(llm);

            if (adapter == null) {
                adapter = new RunTrainTopAdapter(getContext(), playData.getCurrentModule().getAerobicSteps());
                listView.setAdapter(adapter);
            } else {
                adapter.setSteps(playData.getCurrentModule().getAerobicSteps());
            }
            if (crashContinue) {
                refreshTarget();
            }
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleTextSub.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);

            if (targetType == 1) {
                runTargetItem.setVisibility(View.VISIBLE);
                runDistanceItem.setVisibility(View.GONE);
                runDistanceTarget.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeTarget.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);


                // Target in kilometers to one decimal, rounded half up: 5000 shows 5.0 and 2450
                // shows 2.5.
                DecimalFormat df = new DecimalFormat("#0.0");
                BigDecimal bigTarget = new BigDecimal(runTarget);
                BigDecimal bigKm = new BigDecimal(1000);
                String target = df.format(bigTarget.divide(bigKm, 1, BigDecimal.ROUND_HALF_UP).doubleValue());
                runTargetTxtMap.setText(target);
                runTargetTxtMapUnit.setText("公里");

                // Arc progress from the resumed report as a whole percent, capped at 100. 1200 m
                // of a 5000 m target gives 24.
                if(runReport != null){
                    if(runReport.getDistance() >= runTarget){
                        progressBar.setProgress(100);
                    } else {
                        progressBar.setProgress(runReport.getDistance() * 100 / runTarget);
                    }
                } else {
                    progressBar.setProgress(0);
                }

            } else if (targetType == 2) {
                runTargetItem.setVisibility(View.VISIBLE);
                runDistanceItem.setVisibility(View.GONE);
                runDistanceTarget.setVisibility(View.GONE);
                runDistanceItemSub.setVisibility(View.VISIBLE);
                runTimeItem.setVisibility(View.GONE);
                runTimeTarget.setVisibility(View.VISIBLE);
                runTimeItemSub.setVisibility(View.GONE);

                // Time target in seconds, formatted by DateUtils; no unit text is shown.
                runTargetTxtMap.setText(DateUtils.formatLongToTimeStr(runTarget));
                runTargetTxtMapUnit.setText("");

                // Same capping for time: 450 s of 1800 gives 25.
                if(runReport != null){
                    if(runReport.getDuration() >= runTarget){
                        progressBar.setProgress(100);
                    } else {
                        progressBar.setProgress(runReport.getDuration() * 100 / runTarget);
                    }
                } else {
                    progressBar.setProgress(0);
                }

            } else {
                runTargetItem.setVisibility(View.GONE);
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Dialogs are dismissed and dropped before super.onDestroy. The map, the marker, the location
     * listeners and the notification follow.
     */
    @Override
    protected void onDestroy() {
        dismissDialog();
        viewMap.clear();
        mQuitDialog = null;
        mRunConfirmDialog = null;
        mRunMethoidDialog = null;
        mActionDialog = null;

        super.onDestroy();
        // Marker resources are released before the map view is destroyed.
        if (mLocMarker != null) {
            mLocMarker.destroy();
        }
        mapView.onDestroy();
        if (locationManager != null) {
            // removeUpdates and removeGpsStatusListener are called only when a location permission
            // is held.
            if (ActivityCompat.checkSelfPermission(RunTrainAcitivity.this, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                    .checkSelfPermission(RunTrainAcitivity.this, Manifest.permission
                            .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
            locationManager.removeGpsStatusListener(statusListener);
        }

        notiManager.cancelAll();
    }

    /**
     * Rebuilds the map from stored data, because aMap.clear() wipes every overlay. The report's
     * RunTrack rows are replayed into polylines, the start and current markers are added, and the
     * camera moves to the last point.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        aMap.clear();
        // Falls back to the last stored report, so a fresh run's track also reappears when the
        // screen returns.
        if(runReport == null){
            runReport = new RunReportDao(getContext()).getLastRunReport();
        }
        if(runReport != null) {
            // The live lines were removed by clear(), so the two-point setUpMap must start new
            // ones.
            polyline = null;
            dottedPolyline = null;
            List<RunTrack> runTrackList = new RunTrackDao(getContext()).getTrack(runReport.getId());
            List<LatLng> list = null;
            RunTrack track0, track1;
            LatLng start, end;
            // Walks pairs of consecutive points, collecting them into list. The list is flushed as
            // one polyline whenever the point type changes or the second-to-last pair is reached.
            // A stretch whose flushing point has type 3 is drawn dotted, others solid. With fewer
            // than three points nothing is flushed.
            for(int i = 0; i < runTrackList.size() - 1; i ++){
                track0 = runTrackList.get(i);
                track1 = runTrackList.get(i + 1);
                start = new LatLng(track0.getLatitude(), track0.getLongitude());
                end = new LatLng(track1.getLatitude(), track1.getLongitude());
                if(i == 0){
                    if(list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(start);

                } else if(i == runTrackList.size() - 2){
                    if(track0.getType() == 3){
                        list.add(end);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                        list.clear();
                    } else {
                        list.add(end);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                        list.clear();
                    }

                } else {
                    if (track0.getType() == track1.getType()) {
                        list.add(end);
                    } else if(track0.getType() == 3){
                        list.add(end);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                        list.clear();
                    } else {
                        list.add(end);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                        list.clear();
                    }
                }
            }
            // Start marker at the first point, moving marker at the last, with the camera centered
            // there.
            if(runTrackList.size() > 0) {
                track1 = runTrackList.get(0);
                addStartMarker(new LatLng(track1.getLatitude(), track1.getLongitude()));
                track0 = runTrackList.get(runTrackList.size() - 1);
                addMarker(new LatLng(track0.getLatitude(), track0.getLongitude()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(track0.getLatitude(), track0.getLongitude())));
            }
        }

        // The run flag in the app store is true only while this screen is in front; onPause sets
        // it back to false.
        CuApplication.getAppPrivicer().setRunFlag(true);
        CuApplication.getAppPrivicer().saveData();
        showMainFlag = true;
        notiManager.cancelAll();

        // Restarts heart-rate reading whenever the screen returns with a device connected.
        if(DeviceManager.getInstance(CuApplication.getApplication()).isConnect()) {
            EventBus.getDefault().post(new StartHeartEvent());
        }
    }

    /**
     * Pauses sensors and the map and clears the foreground flag. While a run is running or paused,
     * it leaves a notification with the current distance.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
        }

        mapView.onPause();
        CuApplication.getAppPrivicer().setRunFlag(false);
        CuApplication.getAppPrivicer().saveData();
        showMainFlag = false;
        if(runState == 2 || runState == 3) {
            sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
        }
    }

    /**
     * Posts or replaces notification id 10, titled with the activity kind after the "you are"
     * prefix. A runType outside 1 to 4 gives an empty kind.
     */
    private void sendNoti(String msg){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        String title = "";
        switch (runType){
            case 1:
                title = "户外跑步";
                break;
            case 2:
                title = "室内跑步";
                break;
            case 3:
                title = "健走";
                break;
            case 4:
                title = "骑行";
                break;
        }
        mBuilder.setContentTitle("您正在" + title)
                .setContentText(msg)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis());
        Notification notification = mBuilder.build();
        notiManager.notify(10, notification);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Sets up the arc progress range of 0 to 100, the status-bar spacer views and the two
     * press-and-hold touch handlers.
     */
    private void initView() {
        progressBar.setMax(100);
        progressBar.setProgress(0);

        // Status-bar spacers are visible on API 19 and above and removed below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusMapItem.setVisibility(View.VISIBLE);
            statusItemCountDown.setVisibility(View.VISIBLE);
        } else {
            statusMapItem.setVisibility(View.GONE);
            statusItemCountDown.setVisibility(View.GONE);
        }

        // A press starts filling the unlock ring and cancels any drain; lifting before 100 stops
        // the fill and drains it. Returning true consumes the press, so ACTION_UP reaches this
        // listener.
        btnUnclokClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(handler.hasMessages(100002)){
                        handler.removeMessages(100002);
                    }
                    handler.sendEmptyMessage(100001);
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    if(lockValue < 100){
                        if(handler.hasMessages(100001)){
                            handler.removeMessages(100001);
                        }
                        handler.sendEmptyMessage(100002);
                    }
                }
                return true;
            }
        });

        // Same press-and-hold scheme for the stop ring.
        btnStopClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(handler.hasMessages(BTN_STOP_TOUCH_UP)){
                        handler.removeMessages(BTN_STOP_TOUCH_UP);
                    }
                    handler.sendEmptyMessage(BTN_STOP_TOUCH_DOWN);
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    if(stopValue < 100){
                        if(handler.hasMessages(BTN_STOP_TOUCH_DOWN)){
                            handler.removeMessages(BTN_STOP_TOUCH_DOWN);
                        }
                        handler.sendEmptyMessage(BTN_STOP_TOUCH_UP);
                    }
                }
                return true;
            }
        });
    }

    /**
     * mapView.onCreate must run before getMap; initLocal then configures the map and the GPS
     * listeners.
     */
    private void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initLocal();
    }

    /**
     * Configures the map: zoom 17, no rotate gesture, map text z-index 0. It starts the
     * orientation sensor helper and, only with fine location permission, listens for GPS status
     * and for GPS fixes every 2000 ms or 3 m.
     */
    private void initLocal() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//缩放级别
        aMap.setMapTextZIndex(0);

        aMap.getUiSettings().setRotateGesturesEnabled(false);

        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        locationManager.addGpsStatusListener(statusListener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 3, locationListener);
    }

    /**
     * Starts the background service; for fresh starts the countdown begins from there.
     */
    private void startRun() {
        startRunService();
    }

    /**
     * Pause: swaps to the resume and stop buttons, sets runState to 3 and posts PauseRunEvent.
     */
    @OnClick(R.id.btnPause)
    public void btnPause(View view) {
        showResumeAndStopButton();
        runState = 3;
        EventBus.getDefault().post(new PauseRunEvent());
    }

    /**
     * Resume: brings back the pause button, sets runState to 2 and posts ResumeRunEvent.
     */
    @OnClick(R.id.btnContinue)
    public void btnContinue(View view) {
        hideResumeAndStopButton();
        runState = 2;
        EventBus.getDefault().post(new ResumeRunEvent());
    }

    /**
     * Locks the controls. Only the unlock ring remains, and back presses show a toast until it
     * fills.
     */
    @OnClick(R.id.gotoLock)
    public void gotoLock(View view){
        isLock = true;
        sliderRelativeLayout.setVisibility(View.VISIBLE);
        pauseItem.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        btnStop.setVisibility(View.GONE);
    }

    /**
     * Centers the map on the last stored track point of the last report; the local runReport
     * shadows the field.
     */
    @OnClick(R.id.mapLocation)
    public void mapLocation(View view){
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if(runReport != null){
            RunTrack lastTrack = new RunTrackDao(getContext()).getLastTrack(runReport.getId());
            if(lastTrack != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastTrack.getLatitude(), lastTrack.getLongitude())));
            }
        }
    }

    /**
     * The layout listener is attached before the view is made visible, so the reveal runs once the
     * view has a real size.
     */
    @OnClick(R.id.gotoMap)
    public void setGotoMap(View view) {
        mapViewItem.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mapViewItem.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.mapClose)
    public void mapClose(View view){
        mapClose();
    }

    @OnClick(R.id.gotoSetting)
    public void gotoSetting(View view){
        startActivity(new Intent(getContext(), RunSettingAcvitity.class));
    }

    /**
     * Sets the alarm, then starts RunStepService in one of three ways. Fresh init_data starts it
     * with startRunFlag false and runs the countdown, which posts StartRunEvent after GO. A
     * resumed report of type 2 passes its id, run_flag and the restart flag. Otherwise the report
     * id is passed when there is one.
     */
    private void startRunService(){
        AlarmManagerUtil.setAlarm(getContext());
        if (runInitData != null) {
            Intent intent = new Intent(this, RunStepService.class);
            intent.putExtra("startRunFlag", false);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
            startCountDownRevealAnimation();
        } else if (runReport != null && runReport.getRunDataType() == 2) {
            Intent intent = new Intent(this, RunStepService.class);
            if(runReport != null) {
                intent.putExtra("run_report_id", runReport.getId());
            }
            intent.putExtra("run_flag", runFlag);
            intent.putExtra(STRAT_FLAG, restartFlag);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
        } else {
            Intent intent = new Intent(this, RunStepService.class);
            if(runReport != null) {
                intent.putExtra("run_report_id", runReport.getId());
            }
            intent.putExtra("run_flag", runFlag);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
        }
    }


    /**
     * Shown when the stop ring fills with under 95 m. Outside touches and the back key cannot
     * close the dialog, leaving three choices: quit the plan, keep going, or skip to the next
     * module.
     */
    private void showIsShortDistanceDialog(){
        CBDialogBuilder builder = new CBDialogBuilder(RunTrainAcitivity.this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View toShortDistanceDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_quit_plan_run_confirm_layout, null);
        TextView dQPRCTvContent = (TextView) toShortDistanceDialogView.findViewById(R.id.dQPRCTvContent);
        TextView dQPRCTvNext = (TextView) toShortDistanceDialogView.findViewById(R.id.dQPRCTvNext);
        TextView dQPRCTvQuit = (TextView) toShortDistanceDialogView.findViewById(R.id.dQPRCTvQuit);
        TextView dQPRCTvContinue = (TextView) toShortDistanceDialogView.findViewById(R.id.dQPRCTvContinue);
        String runTypeStr = "";
        // Run types 1 and 2 share the running label; 3 and 4 use walking and cycling.
        switch (runType){
            case 1:
            case 2:
                dQPRCTvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "跑步"));
                runTypeStr = "跑步";
                dQPRCTvContinue.setText(getString(R.string.dialog_continue_run_text, "跑步"));
                break;
            case 3:
                dQPRCTvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "健走"));
                dQPRCTvContinue.setText(getString(R.string.dialog_continue_run_text, "健走"));
                runTypeStr = "健走";
                break;
            case 4:
                dQPRCTvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "骑行"));
                dQPRCTvContinue.setText(getString(R.string.dialog_continue_run_text, "骑行"));
                runTypeStr = "骑行";
                break;
        }
        builder.setView(toShortDistanceDialogView);
        final Dialog shortDistanceDialog = builder.create();
        shortDistanceDialog.show();
        shortDistanceDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
        // Copied into a final local so the click listener can capture it.
        String finalRunTypeStr = runTypeStr;
        dQPRCTvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quit: posts StopRunEvent(true) and marks the newest report as type 4. It then
                // either uploads the plan result, or stops fitness tracking and explains the
                // distance shortfall.
                EventBus.getDefault().post(new StopRunEvent(true));

                RunReport runReport = new RunReportDao(getContext()).getLast();
                if (runReport != null){
                    runReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(runReport);
                }
                if(playData.isUploadResult(getContext())){
                    uploadTrainPlanResult();
                    shortDistanceDialog.dismiss();
                } else {
                    HeartManager.getInstance(getApplication()).stopFitness();
                    shortDistanceDialog.dismiss();
                    showQuitDistanceInsufficientDialog(finalRunTypeStr);
                }
            }
        });

        // Continue: resets the stop ring fully, including stopValue, and resumes the run as if the
        // stop never happened.
        dQPRCTvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideResumeAndStopButton();
                stopRoundProgress.setVisibility(View.INVISIBLE);
                runStopBgSub.setVisibility(View.GONE);
                runStopBg.setImageResource(R.drawable.run_stop_bg);
                runStopText.setText(R.string.stop_text);
                stopRoundProgress.setProgress(0);

                stopValue = 0;

                runState = 2;
                EventBus.getDefault().post(new ResumeRunEvent());
                shortDistanceDialog.dismiss();
            }
        });

        // Next: stops and marks the report as quit does, then moves on with gotoNext(false), so
        // this short run is not added to the upload request.
        dQPRCTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StopRunEvent(true));

                RunReport runReport = new RunReportDao(getContext()).getLast();
                if (runReport != null){
                    runReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(runReport);
                }
                shortDistanceDialog.dismiss();
                gotoNext(false);
            }
        });
    }

    /**
     * Normal stop, posting false where the short-distance dialog's paths post true.
     */
    private void stopRun() {
        EventBus.getDefault().post(new StopRunEvent(false));
    }

    /**
     * Opens the run result screen for runReport and finishes; with no report it does nothing.
     */
    private void gotoRunfeeling(ResultReportResponse response){
        if(runReport != null) {
            Intent intent = new Intent(this, RunResultActivity.class);
            intent.putExtra("run_report_id", runReport.getId());
            intent.putExtra("response", response);
            intent.putExtra("runType", runType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shrinks the map back to the GPS mark and hides it when the animation ends.
     */
    private void mapClose(){
        Animator animator = getMapRevealAnimator(false);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mapViewItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Circular clip animation centered on the GPS mark, with a radius reaching the farthest corner
     * of the map container. For a 1080 by 1920 container and a center at (100, 200), the radius is
     * hypot(980, 1720), about 1980. Showing grows from 0 and hiding shrinks to 0, over 600 ms. The
     * map's parent must be a ClipRevealFrame.
     */
    private Animator getMapRevealAnimator(boolean isShow){
        int[] location = new int[2];
        gpsStatMark.getLocationInWindow(location);
        int centerX = location[0] + gpsStatMark.getWidth()/2;
        int centerY = location[1] + gpsStatMark.getHeight()/2;
        float radius = (float) Math.hypot(Math.max(centerX, mapViewItem.getWidth() - centerX), Math.max(centerY, mapViewItem.getHeight() - centerY));
        float firstRadius;
        float secondRadius;

        if(!isShow){
            firstRadius = radius;
            secondRadius = 0;
        } else {
            firstRadius = 0;
            secondRadius = radius;
        }

        Animator revealAnimator = RevealUtil.createCheckoutRevealAnimator((ClipRevealFrame) mapViewItem.getParent(),
                centerX, centerY, firstRadius, secondRadius);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.setDuration(600);
        return revealAnimator;
    }

    /**
     * Resizes both buttons together. Only btnStop's animation carries the listener, so its
     * callback runs once.
     */
    private void startResumeStopWidthAnimation(int start, int end, SimpleAnimationListener listener){
        ResizeWidthAnimation animation = new ResizeWidthAnimation(btnContinue, start, end);
        animation.setDuration(400);
        btnContinue.startAnimation(animation);

        animation = new ResizeWidthAnimation(btnStop, start, end);
        animation.setDuration(400);
        animation.setAnimationListener(listener);
        btnStop.startAnimation(animation);
    }

    /**
     * The buttons start invisible at full screen width (twice the half width) and shrink to 1.25
     * half widths while fading in over 200 ms. On a 1080 px screen that is 1080 to 675. The pause
     * row is hidden when the fade ends.
     */
    private void showResumeAndStopButton(){
        btnContinue.setVisibility(View.VISIBLE);
        btnContinue.setAlpha(0);
        btnStop.setVisibility(View.VISIBLE);
        btnStop.setAlpha(0);
        startResumeStopWidthAnimation(DisplayUtil.getHalfScreenWidth(getContext()) * 2, (int)(DisplayUtil.getHalfScreenWidth(getContext()) * 1.25),
                new SimpleAnimationListener());
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
        setPauseAlphaAnimator(va);
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pauseItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
    }

    /**
     * Reverse of showResumeAndStopButton: the buttons widen to full width and fade out after a 200
     * ms delay. When the resize ends, both buttons are hidden and the pause row is shown.
     */
    private void hideResumeAndStopButton(){
        startResumeStopWidthAnimation((int)(DisplayUtil.getHalfScreenWidth(getContext()) * 1.25), DisplayUtil.getHalfScreenWidth(getContext()) * 2,
                new SimpleAnimationListener(){
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btnContinue.setVisibility(View.GONE);
                        btnStop.setVisibility(View.GONE);
                        pauseItem.setVisibility(View.VISIBLE);
                    }
                });

        ValueAnimator va = ValueAnimator.ofFloat(1f, 0);
        setPauseAlphaAnimator(va);
        va.setStartDelay(200);
        va.start();
    }

    private void setPauseAlphaAnimator(ValueAnimator va){
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btnContinue.setAlpha((Float) animation.getAnimatedValue());
                btnStop.setAlpha((Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Pops the pause button in from zero scale over 300 ms.
     */
    private void showPauseButton(){
        pauseItem.setVisibility(View.VISIBLE);
        PropertyValuesHolder a = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(),
                new float[]{0f, 1.0f});
        PropertyValuesHolder b = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), new
                float[]{0f, 1.0f});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(btnPause, a, b);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Back key handling: ignored during the countdown; closes the map if it is open. It only shows
     * a toast when the screen is locked or while the newest report is still running (type 2).
     * Otherwise saveData(true, null) stores null, the heart manager stops and the screen finishes.
     * The report is read from the database on every key press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!isCountDown){
                if(mapViewItem.getVisibility() == View.VISIBLE){
                    mapClose();
                } else if(isLock) {
                    ToastUtils.showToast(context, getString(R.string.toast_islock_text));
                } else {
                    if (runReport != null && runReport.getRunDataType() == 2) {
                        switch (runType){
                            case 1:
                            case 2:
                                ToastUtils.showToast(context, getString(R.string.not_stoprun_text, "跑步"));
                                break;
                            case 3:
                                ToastUtils.showToast(context, getString(R.string.not_stoprun_text, "健走"));
                                break;
                            case 4:
                                ToastUtils.showToast(context, getString(R.string.not_stoprun_text, "骑行"));
                                break;
                        }
                    } else {
                        saveData(true, null);
                        HeartManager.getInstance(getApplication()).stop();
                        finish();
                        return super.onKeyDown(keyCode, event);
                    }
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows 3, 2, 1 for countDown 0 to 2 and GO for 3, and plays the matching sound if run voice
     * is on. It starts the text animation before advancing the counter; that order lets
     * startCountDownTextAnimation see 3 and finish the countdown.
     */
    private void setCountDownTextAndAnimate() {
        if (countDown == 3) {
            countDownTxt.setText("GO");
        } else {
            countDownTxt.setText((3 - countDown) + "");
        }
        if(CuApplication.getUserLocalSettingDataProvider().isRunVoice()) {
            SingleSoundPlayerHelper.playAsset(countdownAndGoSounds.get(countDown));
        }
        startCountDownTextAnimation();
        if (countDown >= 3) {
            countDown = 0;
        } else {
            countDown++;
        }
    }

    /**
     * Pops the text in and out over 800 ms. For 3, 2 and 1 it schedules the next step 1000 ms
     * later. For GO it waits for the pop to end, shrinks the overlay with the reversed reveal and
     * then calls runStart.
     */
    private void startCountDownTextAnimation() {
        PropertyValuesHolder a = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(),
                new float[]{0f, 1.2f, 1.15f, 1.1f, 1.05f, 1.0f, 1.05f, 1.1f, 1.15f, 1.2f, 0f});
        PropertyValuesHolder b = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), new
                float[]{0f, 1.2f, 1.15f, 1.1f, 1.05f, 1.0f, 1.05f, 1.1f, 1.15f, 1.2f, 0f});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(countDownTxt, a, b);
        animator.setDuration(800);
        if (countDown == 3) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        SupportAnimator animator = getCountDownRevealAnimator().reversed();
                        animator.addListener(new SupportAnimator.AnimatorListener() {
                            @Override
                            public void onAnimationStart() {

                            }

                            @Override
                            public void onAnimationEnd() {
                                countDownWrapper.setAlpha(0);
                                countDownWrapper.setClickable(false);
                                revealLayout.setVisibility(View.GONE);
                                runStart();
                            }

                            @Override
                            public void onAnimationCancel() {

                            }

                            @Override
                            public void onAnimationRepeat() {

                            }
                        });
                        animator.start();
                    } catch (Exception e){
                        e.printStackTrace();
                        countDownWrapper.setAlpha(0);
                        countDownWrapper.setClickable(false);
                        runStart();
                        MyCrashReport.reportCaughtException(getContext(), e);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            countDownTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCountDownTextAndAnimate();
                }
            }, 1000);
        }
        animator.start();
    }

    /**
     * Reveal centered on the middle of startMainItem, with a radius to the farthest corner of
     * countDownWrapper, growing from 0 over 600 ms. Callers use reversed() to shrink it.
     */
    private SupportAnimator getCountDownRevealAnimator() {
        int centerX = (startMainItem.getLeft() + startMainItem.getRight()) / 2;
        int centerY = (startMainItem.getTop() + startMainItem.getBottom()) / 2;
        float radius = (float) Math.hypot(Math.max(centerX, countDownWrapper.getWidth() - centerX), Math.max(centerY, countDownWrapper.getHeight() - centerY));

        SupportAnimator ani = ViewAnimationUtils.createCircularReveal(countDownWrapper,
                centerX, centerY, 0, radius);
        ani.setInterpolator(new AccelerateInterpolator());
        ani.setDuration(600);
        return ani;
    }

    /**
     * Repeats setData's layout choice for a fresh start, without progress values, then begins the
     * countdown at its current step.
     */
    private void startCountDownRevealAnimation() {
        countDownWrapper.setClickable(true);
        btnPause.setVisibility(View.VISIBLE);
        if(playData.getCurrentModule().getAerobicSteps().size() > 1) {
            titleLayout.setVisibility(View.GONE);
            titleTextSub.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            runTargetItem.setVisibility(View.GONE);
            runDistanceItem.setVisibility(View.VISIBLE);
            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);

            if(targetType == 1){
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            } else if(targetType == 2){
                runDistanceItem.setVisibility(View.GONE);
                runDistanceItemSub.setVisibility(View.VISIBLE);
                runTimeItem.setVisibility(View.VISIBLE);
                runTimeItemSub.setVisibility(View.GONE);
            } else {
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(llm);

            if (adapter == null) {
                adapter = new RunTrainTopAdapter(getContext(), playData.getCurrentModule().getAerobicSteps());
                listView.setAdapter(adapter);
            } else {
                adapter.setSteps(playData.getCurrentModule().getAerobicSteps());
            }
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleTextSub.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);

            if(targetType == 1){
                runTargetItem.setVisibility(View.VISIBLE);
                runDistanceItem.setVisibility(View.GONE);
                runDistanceTarget.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeTarget.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);

                DecimalFormat df = new DecimalFormat("#0.0");
                BigDecimal bigTarget = new BigDecimal(runTarget);
                BigDecimal bigKm = new BigDecimal(1000);
                String target = df.format(bigTarget.divide(bigKm, 1, BigDecimal.ROUND_HALF_UP).doubleValue());
                runTargetTxtMap.setText(target);
                runTargetTxtMapUnit.setText("公里");
            } else if(targetType == 2){
                runTargetItem.setVisibility(View.VISIBLE);
                runDistanceItem.setVisibility(View.GONE);
                runDistanceTarget.setVisibility(View.GONE);
                runDistanceItemSub.setVisibility(View.VISIBLE);
                runTimeItem.setVisibility(View.GONE);
                runTimeTarget.setVisibility(View.VISIBLE);
                runTimeItemSub.setVisibility(View.GONE);

                runTargetTxtMap.setText(DateUtils.formatLongToTimeStr(runTarget));
                runTargetTxtMapUnit.setText("");
            } else {
                runTargetItem.setVisibility(View.GONE);
                runDistanceItem.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
            }
        }
        setCountDownTextAndAnimate();
    }

    /**
     * Ends the countdown and posts StartRunEvent, with 2 as its first argument when targetType is
     * 1 (distance) and 1 otherwise, followed by runTarget and runType.
     */
    private void runStart() {
        isCountDown = false;
        btnContinue.setVisibility(View.GONE);
        btnStop.setVisibility(View.GONE);
        pauseItem.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new StartRunEvent(targetType == 1 ? 2 : 1,
                runTarget, runType));
    }

    /**
     * Per-tick update carrying total distance and elapsed seconds. It first checks whether the
     * current step has met its target or finished its rest, then updates the flags, targetIndex,
     * the list and the saved play data. Finally it refreshes pace and the three time fields.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CountEvent event) {
        int size = playData.getCurrentModule().getAerobicSteps().size();
        if(targetIndex < size) {
            RxAerobicStep step = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
            // Heart-rate range of the current step, shown as beats per minute.
            heartScope.setText("心率" + step.getMinHeartRate() + "~" + step.getMaxHeartRate() + "次/分");
            if (step.isUnderwayFlag()) {
                // Distance mode: progress within this step is the total distance minus the targets
                // of all earlier steps. With targets 1000 and 2000 and targetIndex 1, a total of
                // 3100 gives 2100, which meets 2000.
                if (targetType == 1) {
                    int distance = 0;
                    for (int i = 0; i < targetIndex; i++) {
                        distance += playData.getCurrentModule().getAerobicSteps().get(i).getTarget();
                    }
                    if (step.getTarget() <= event.getAllDistance() - distance) {
                        step.setUnderwayFlag(false);
                        step.setTargetFlag(true);
                        // A positive rest time sends the step into rest, timed from this second.
                        // Otherwise the next step starts at once, or the module's end is
                        // announced.
                        if (step.getRestTime() > 0) {
                            step.setUnderwayRestFlag(true);
                            step.setStartCount(event.getCountSecond());
                        } else {
                            targetIndex++;
                            listView.scrollToPosition(targetIndex);
                            if (targetIndex < size) {
                                RxAerobicStep nextStep = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
                                nextStep.setUnderwayFlag(true);
                                nextStep.setStartCount(event.getAllDistance());
                            } else {
                                EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        saveData(false, playData);
                    }
                } else {
                    // Time mode: the target is in minutes and counts from the step's start second.
                    // A 5-minute step started at 120 completes at 420, since 420 - 120 = 300 = 5 *
                    // 60.
                    if (step.getTarget() * 60 <= event.getCountSecond() - step.getStartCount()) {
                        step.setUnderwayFlag(false);
                        step.setTargetFlag(true);
                        step.setStartCount(event.getCountSecond());
                        if (step.getRestTime() > 0) {
                            step.setUnderwayRestFlag(true);
                        } else {
                            targetIndex++;
                            listView.scrollToPosition(targetIndex);
                            if (targetIndex < size) {
                                playData.getCurrentModule().getAerobicSteps().get(targetIndex).setUnderwayFlag(true);
                            } else {
                                EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        saveData(false, playData);
                    }
                }
            } else if (step.isUnderwayRestFlag()) {
                // Rest ends once the elapsed seconds reach restTime. The next step then becomes
                // underway, with a start second set only in time mode.
                if (event.getCountSecond() - step.getStartCount() >= step.getRestTime()) {
                    step.setUnderwayRestFlag(false);
                    step.setRestFlag(true);
                    targetIndex++;
                    listView.scrollToPosition(targetIndex);

                    if (targetIndex < size) {
                        RxAerobicStep nextStep = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
                        nextStep.setUnderwayFlag(true);
                        if (targetType != 1) {
                            nextStep.setStartCount(event.getCountSecond());
                        }
                    } else {
                        EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                    }
                    adapter.notifyDataSetChanged();
                    saveData(false, playData);
                }
            }
        }

        // A zero in the event falls back to the stored report, keeping a resumed run's totals on
        // screen until the event carries nonzero values.
        if (runReport != null) {
            if (event.getAllDistance() == 0) {
                event.setAllDistance(runReport.getDistance());
            }
            if (event.getCountSecond() == 0) {
                event.setCountSecond(runReport.getDuration());
            }
        }

        // Pace changes only while running; the time fields update on every event.
        if(runState == 2) {
            showCurrentPace(event.getCountSecond(), event.getAllDistance());
        }
        runTimeSub.setText(DateUtils.formatLongToTimeStr(event.getCountSecond()));
        runTime.setText(DateUtils.formatLongToTimeStr(event.getCountSecond()));
        runTimeTarget.setText(DateUtils.formatLongToTimeStr(event.getCountSecond()));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heartRateEvent){
        // Zero or missing readings are ignored, so the last value stays.
        if(heartRateEvent != null && heartRateEvent.getHeartRate() > 0) {
            heartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
            mapHeartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
        }
    }

    /**
     * Position-and-totals event; runState is taken from it. Indoor runs (type 2) update only
     * distance, calories and pace. Other types grade the GPS signal and draw the track, but only
     * for location types 1 or 5 with accuracy of 100 or better. Target progress is refreshed for
     * every event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LocationEvent event) {
        if (event == null) {
            return;
        }
        runState = event.getRunState();
        if(runType == 2){
            if(runState == 1){

            } else if(runState == 2){
                // Same meters-to-two-decimal-kilometers conversion as setData.
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                BigDecimal distance = new BigDecimal(event.getKmDistance());
                BigDecimal km = new BigDecimal(1000);
                double distanceD = distance.divide(km, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String km2 = decimalFormat.format(distanceD);
                runDistance.setText(km2);
                runDistanceSub.setText(km2);
                runDistanceTarget.setText(km2);

                DecimalFormat df = new DecimalFormat("0.00");
                calorieCount.setText(String.valueOf(df.format(event.getCalorie())));

                if (!showMainFlag) {
                    sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                }
            } else if(runState == 3){
                showCurrentPace(event.getDuration(), (int) event.getKmDistance());
            }
        } else {
            showGpsState(event.getErrorCode());
            LatLng mMarkerLatLng = new LatLng(event.getLatitude(), event.getLongitude());
            int second = (int) (System.currentTimeMillis() - event.getRunStartTime() / 1000);
            if (second % 5 == 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarkerLatLng, 17));
            }
            // Filters out fixes of other location types or with accuracy above 100 before drawing.
            if (runState > 0 && (event.getLocationType() == 1 || event.getLocationType() == 5) && event.getAccuracy() <= 100) {
                if (runState == 1) {
                    if (!addFirstPoint) {
                        addStartMarker(mMarkerLatLng);
                        addMarker(mMarkerLatLng);
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarkerLatLng, 17));
                } else {
                    // Creates the moving marker and centers the map when none exists yet, for
                    // example after onResume found no stored track.
                    if (mLocMarker == null) {
                        if (!addFirstPoint) {
                            addStartMarker(mMarkerLatLng);
                            addMarker(mMarkerLatLng);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mMarkerLatLng, 17));
                    }
                    mLocMarker.setPosition(mMarkerLatLng);
                    // Previous point from the event, used as the start of the new segment.
                    LatLng lastLatLng = new LatLng(event.getLastLatitude(), event.getLastLongitude());
                    if (runState == 2) {

                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                        BigDecimal distance = new BigDecimal(event.getKmDistance());
                        BigDecimal km = new BigDecimal(1000);
                        double distanceD = distance.divide(km, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        String km2 = decimalFormat.format(distanceD);
                        runDistance.setText(km2);
                        runDistanceSub.setText(km2);
                        runDistanceTarget.setText(km2);

                        DecimalFormat df = new DecimalFormat("0.00");
                        calorieCount.setText(String.valueOf(df.format(event.getCalorie())));

                        // While running, a previous point of type 3 starts a new solid line;
                        // otherwise the current solid line is extended.
                        if(event.getLastType() == 3){
                            setUpMap(lastLatLng, mMarkerLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), false, true);
                        } else if(event.getLastType() != 3){
                            setUpMap(lastLatLng, mMarkerLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), false, false);
                        }

                        if (!showMainFlag) {
                            sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                        }
                    } else if(runState == 3){

                        // While paused, a previous point of type 3 extends the current dotted
                        // line; otherwise a new dotted line starts. Pace is refreshed here too.
                        if(event.getLastType() == 3){
                            setUpMap(lastLatLng, mMarkerLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), true, true);
                        } else if(event.getLastType() != 3){
                            setUpMap(lastLatLng, mMarkerLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), true, false);
                        }

                        showCurrentPace(event.getDuration(), (int) event.getKmDistance());
                    }
                }
            }
        }
        // Progress follows distance or duration, depending on targetType.
        showTargetProgress((int) event.getKmDistance(), event.getDuration());
    }

    /**
     * A Bluetooth event resets the heart fields to "--".
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BluEvent bluEvent){
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }

    /**
     * Sticky, so an end event posted before registration still updates the title.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(RunDurationTargetEndEvent event){
        setTitleText("恭喜您，完成目标");
    }

    /**
     * Throttled version used for live updates.
     */
    private void showCurrentPace(int second, int allDistance){
        showCurrentPace(second, allDistance, false);
    }

    /**
     * Pace in seconds per kilometer, second * 1000 / allDistance: 600 s over 2000 m gives 300.
     * Unless forced, it redraws only on multiples of 10 seconds and never twice for the same
     * second. Zero distance gives a pace of 0. FormatUtils.speedOneKilo splits the value into
     * minute and second parts, which are joined with an apostrophe and a double quote through HTML
     * entities.
     */
    private void showCurrentPace(int second, int allDistance, boolean force) {
        // 每10秒刷新一次显示
        if (!force) {
            if (second % 10 != 0) {
                return;
            }
            if (mBeforPaceTime == second) {
                return;
            }
        }
        mBeforPaceTime = second;
        int speed = 0;
        if(allDistance > 0){
            speed = second * 1000 / allDistance;
        }
        String[] speedOnePer = FormatUtils.speedOneKilo(speed);
        // 前面是分钟 后面是秒
        String minute_second = speedOnePer[0] + "&apos;" + speedOnePer[1] + "&quot;";
        matchSpeed.setText(Html.fromHtml(minute_second));
    }

    /**
     * Whole-percent progress capped at 100; other target types leave the arc unchanged. 90 s of an
     * 1800 s target gives 5.
     */
    private void showTargetProgress(int distance, int duration){
        if(targetType == 1){
            if(distance >= runTarget){
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(distance * 100 / runTarget);
            }
        } else if(targetType == 2){
            if(duration >= runTarget){
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(duration * 100 / runTarget);
            }
        }
    }

    /**
     * Grades the signal from gpsCount when the event has no error: 1 to 2 satellites is weak, 3 to
     * 4 medium, and more than 4 strong with no text. Zero satellites or any error code shows the
     * no-signal state. Weak and no-signal show the text row; medium and strong show the signal
     * row.
     */
    private void showGpsState(int errorCode){
        if(errorCode == 0) {
            if (gpsCount <= 2 && gpsCount > 0) {
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_1);
                gpsStatMark.setImageResource(R.drawable.run_on_map);
                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_1);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);
                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);
            } else if (gpsCount <= 4 && gpsCount > 2) {
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_2);
                gpsStatMark.setImageResource(R.drawable.run_on_map);
                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_2);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);
                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            } else if (gpsCount > 4) {
                gpsStateTxt.setText("");
                gpsState.setImageResource(R.drawable.gps_3);
                gpsStatMark.setImageResource(R.drawable.run_on_map);
                mapgpsStatetext.setText("");
                mapgpsState.setImageResource(R.drawable.gps_3);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico3);
                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            } else {
                gpsStateTxt.setText(getString(R.string.gps_none));
                gpsState.setImageResource(R.drawable.gps_0);
                gpsStatMark.setImageResource(R.drawable.run_on_map);
                mapgpsStatetext.setText(getString(R.string.gps_none));
                mapgpsState.setImageResource(R.drawable.gps_0);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);
            }
        } else {
            gpsStateTxt.setText(getString(R.string.gps_none));
            gpsState.setImageResource(R.drawable.gps_0);
            gpsStatMark.setImageResource(R.drawable.run_on_map);
            mapgpsStatetext.setText(getString(R.string.gps_none));
            mapgpsState.setImageResource(R.drawable.gps_0);
            mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
            gpsStateItem.setVisibility(View.VISIBLE);
            gpsStatelayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a centered running marker and keeps it as the moving marker.
     */
    private void addMarker(LatLng latlng){
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_map_running)));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latlng);
        mLocMarker = aMap.addMarker(markerOptions);
    }

    /**
     * The start marker is not kept in a field; only aMap.clear() in onResume removes it.
     */
    private void addStartMarker(LatLng latlng){
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_map_site_begin)));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latlng);
        aMap.addMarker(markerOptions);
    }

    /**
     * Extends or starts a live line from start to end. pause picks the dotted line, and colors
     * come from the resource matching the line kind. For dotted lines, isContinue false starts a
     * new line; for solid lines, isContinue true starts a new line. A new line gets both points;
     * an existing one gains only end.
     */
    private void setUpMap(LatLng start, LatLng end, int color, boolean pause, boolean isContinue) {
        if(pause){
            if(!isContinue){
                dottedPolyline = null;
            }
            List<LatLng> list = new ArrayList<>();
            if(dottedPolyline == null) {
                if(list == null || list.size() <= 0) {
                    list.add(start);
                }
            } else {
                // The line's current points are the base, and the full list is set back after end
                // is added.
                list = dottedPolyline.getPoints();
            }
            list.add(end);

            if(dottedPolyline == null) {
                PolylineOptions options = new PolylineOptions();
                options.zIndex(3);
                options.width(12.0f);
                options.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
                options.setDottedLine(true);

                options.setPoints(list);
                dottedPolyline = aMap.addPolyline(options);
            } else {
                dottedPolyline.setPoints(list);
            }
        } else {
            if(isContinue){
                polyline = null;
            }
            List<LatLng> list = new ArrayList<>();
            if(polyline == null) {
                if(list == null || list.size() <= 0) {
                    list.add(start);
                }
            } else {
                list = polyline.getPoints();
            }
            list.add(end);

            if(polyline == null) {
                PolylineOptions options = new PolylineOptions();
                options.zIndex(3);
                options.width(12.0f);
                options.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
                options.setDottedLine(false);
                options.setPoints(list);
                polyline = aMap.addPolyline(options);
            } else {
                polyline.setPoints(list);
            }
        }
    }

    /**
     * Adds one finished polyline from a point list without keeping a reference. onResume uses it
     * to replay stored track stretches, dotted when pause is true.
     */
    private void setUpMap(List<LatLng> list, int color, boolean pause) {

        if(pause){
            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12.0f);
            options.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
            options.setDottedLine(true);

            options.setPoints(list);
            aMap.addPolyline(options);
        } else {

            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12.0f);
            options.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
            options.setDottedLine(false);
            options.setPoints(list);
            aMap.addPolyline(options);
        }
    }

    /**
     * Heart device changed: clears the heart fields until new readings arrive.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent deviceChangeEvent){
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }

    /**
     * 弹出等待操作对话框
     */
    private void showRunMethodDialog(boolean clickable){
        // Run-method choice for a next module whose first aerobic step is type 1: the user picks
        // outdoor or indoor before confirming. The dialog is built once and reused; later calls
        // only refresh the module name.
        if(mRunMethoidDialog == null){

            CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(this);
            cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            cbDialogBuilder.setTouchOutSideCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.train_play_run_method_dialog_layout, null);
            TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
            TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
            FrameLayout btnOutRun = (FrameLayout) dialogView.findViewById(R.id.btnOutRun);
            FrameLayout btnInRun = (FrameLayout) dialogView.findViewById(R.id.btnInRun);
            ImageView outRunFlag = (ImageView) dialogView.findViewById(R.id.outRunFlag);
            ImageView inRunFlag = (ImageView) dialogView.findViewById(R.id.inRunFlag);

            TextView moduleNameView = (TextView) dialogView.findViewById(R.id.moduleName);
            moduleNameView.setText("[" + playData.getNextModule().getName() + "]");

            cbDialogBuilder.setView(dialogView);
            mRunMethoidDialog = cbDialogBuilder.create();

            // Keeps the name view for the reuse branch below.
            putMapView(mRunMethoidDialog.hashCode(), R.id.moduleName, moduleNameView);
            setClickFlag(clickable);

            mRunMethoidDialog.show();

            btnOutRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outRunFlag.setVisibility(View.VISIBLE);
                    inRunFlag.setVisibility(View.GONE);
                }
            });

            btnInRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outRunFlag.setVisibility(View.GONE);
                    inRunFlag.setVisibility(View.VISIBLE);
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is read from which check mark is visible. Confirming with neither
                    // shows a toast and keeps the dialog open.
                    if(!outRunFlag.isShown() && !inRunFlag.isShown()){
                        ToastUtils.showToast(getContext(), "请选择跑步方式");
                        return;
                    }
                    // Outdoor starts run type 1, indoor type 2.
                    if(outRunFlag.isShown()) {
                        gotoRun(1);
                    } else {
                        gotoRun(2);
                    }
                    mRunMethoidDialog.dismiss();
                }
            });

            // Cancel does not close this dialog; it opens the quit dialog over it with the stored
            // click flag.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuitSelectDialog();
                }
            });


        } else {
            setClickFlag(clickable);
            // The name view may be missing from viewMap, so it is null-checked.
            TextView moduleName = (TextView) getMapView(mRunMethoidDialog.hashCode(), R.id.moduleName);
            if(moduleName != null) {
                moduleName.setText("[" + playData.getNextModule().getName() + "]");
            }
            mRunMethoidDialog.show();
        }
    }

    /**
     * Confirmation for a next module whose first aerobic step is walking (type 2) or cycling (type
     * 3); confirm starts run type 3 or 4 through gotoRun. Built once and refreshed on reuse.
     */
    private void showRunConfirmDialog(boolean clickable){
        if(mRunConfirmDialog == null){

            CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(this);
            cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            cbDialogBuilder.setTouchOutSideCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.train_play_run_confirm_dialog_layout, null);
            TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
            TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
            TextView moduleName = (TextView) dialogView.findViewById(R.id.moduleName);
            // The local runType shadows the field inside this method.
            TextView runType = (TextView) dialogView.findViewById(R.id.runType);
            ImageView runTypePic = (ImageView) dialogView.findViewById(R.id.runTypePic);
            moduleName.setText(playData.getNextModule().getName());
            if(playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
                // Only step types 2 and 3 set a label and picture; any other type leaves the
                // layout's defaults.
                switch (playData.getNextModule().getAerobicSteps().get(0).getType()) {

                    case 2:
                        runType.setText("健走");
                        runTypePic.setImageResource(R.drawable.run_pop_pic_walking);
                        break;
                    case 3:
                        runType.setText("骑行");
                        runTypePic.setImageResource(R.drawable.run_pop_pic_cycling);
                        break;
                }
            }

            cbDialogBuilder.setView(dialogView);
            mRunConfirmDialog = cbDialogBuilder.create();

            putMapView(mRunConfirmDialog.hashCode(), R.id.moduleName, moduleName);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runType, runType);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic, runTypePic);

            setClickFlag(clickable);

            mRunConfirmDialog.show();

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Step type 2 opens run type 3; any other type opens run type 4.
                    int runType = playData.getNextModule().getAerobicSteps().get(0).getType();
                    gotoRun(runType == 2 ? 3 : 4);
                    mRunConfirmDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuitSelectDialog();
                }
            });


        } else {
            setClickFlag(clickable);
            TextView moduleName = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.moduleName);
            if(moduleName != null) {
                moduleName.setText(playData.getNextModule().getName());
            }

            TextView runType = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.runType);
            ImageView runTypePic = (ImageView) getMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic);
            if(playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
                switch (playData.getNextModule().getAerobicSteps().get(0).getType()) {

                    case 2:
                        if(runType != null) {
                            runType.setText("健走");
                        }
                        if(runTypePic != null) {
                            runTypePic.setImageResource(R.drawable.run_pop_pic_walking);
                        }
                        break;
                    case 3:
                        if(runType != null) {
                            runType.setText("骑行");
                        }
                        if(runTypePic != null) {
                            runTypePic.setImageResource(R.drawable.run_pop_pic_cycling);
                        }
                        break;
                }
            }
            mRunConfirmDialog.show();
        }
    }

    /**
     * 弹出等待操作对话框
     */
    private void showActionDialog(boolean clickable){
        // Confirmation for a next module of type 1, reusing the confirm layout with the run label
        // hidden and a training picture. Confirm hands playData to TrainPlayActivity with the
        // module index advanced and closes this screen.
        if(mActionDialog == null){

            CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(this);
            cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            cbDialogBuilder.setTouchOutSideCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.train_play_run_confirm_dialog_layout, null);
            TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
            TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
            TextView moduleName = (TextView) dialogView.findViewById(R.id.moduleName);
            TextView runType = (TextView) dialogView.findViewById(R.id.runType);
            ImageView runTypePic = (ImageView) dialogView.findViewById(R.id.runTypePic);
            moduleName.setText(playData.getNextModule().getName());

            runType.setVisibility(View.GONE);
            runTypePic.setImageResource(R.drawable.run_pop_pic_train);

            cbDialogBuilder.setView(dialogView);
            mActionDialog = cbDialogBuilder.create();

            putMapView(mActionDialog.hashCode(), R.id.moduleName, moduleName);

            setClickFlag(clickable);

            mActionDialog.show();

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index moves forward before the hand-off, so TrainPlayActivity receives
                    // the advanced index.
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                    intent.putExtra(TrainPlayActivity.PLAY_DATA, playData);
                    startActivity(intent);
                    mActionDialog.dismiss();
                    finish();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuitSelectDialog();
                }
            });


        } else {
            setClickFlag(clickable);
            TextView moduleName = (TextView) getMapView(mActionDialog.hashCode(), R.id.moduleName);
            if(moduleName != null) {
                moduleName.setText(playData.getNextModule().getName());
            }
            mActionDialog.show();
        }
    }

    /**
     * Quit choices: save progress and leave, skip to the next module, exit the plan, or continue.
     * Built once; reuse only updates the click flag.
     */
    private void showQuitSelectDialog(boolean clickable){
        if(mQuitDialog == null){

            CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(this);
            cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            cbDialogBuilder.setTouchOutSideCancelable(false);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.train_play_run_quit_select_layout, null);
            TextView btnExit = (TextView) dialogView.findViewById(R.id.btnExit);
            TextView dRunQuitTvContinue = (TextView) dialogView.findViewById(R.id.dRunQuitTvContinue);
            LinearLayout btnSave = (LinearLayout) dialogView.findViewById(R.id.btnSave);
            LinearLayout btnJump = (LinearLayout) dialogView.findViewById(R.id.btnJump);

            cbDialogBuilder.setView(dialogView);
            mQuitDialog = cbDialogBuilder.create();

            setQuitClickFlag(clickable);

            mQuitDialog.show();

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save: advances the module index and stores the plan JSON under the template
                    // id plus the user id when a template id exists, otherwise under the schedule
                    // id plus the user id.
                    saveData(true, null);
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    String json = new Gson().toJson(playData);
                    if(!StringUtils.isEmpty(playData.getRxDetail().getTemplateId())) {
                        CuApplication.getTrainDataProvider().getTrainScheme().setAndSave(playData.getRxDetail().getTemplateId() + CuApplication.getHttpDataPreference().getUserId(), json);
                    } else {
                        CuApplication.getTrainDataProvider().getTrainPlan().setAndSave(playData.getRxDetail().getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), json);
                    }
                    dismissDialog();
                    finish();
                }
            });

            btnJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump: advances the index and posts ModuleFinishEvent, whose handler picks
                    // the next dialog or finishes.
                    saveData(true, null);
                    dismissDialog();
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    sendModuleFinishEvent();
                }
            });

            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit uploads results when playData says they should be uploaded; otherwise
                    // it stops fitness tracking and closes.
                    dismissDialog();

                    if(playData.isUploadResult(getContext())){
                        uploadTrainPlanResult();
                    } else {
                        saveData(true, null);
                        HeartManager.getInstance(getApplication()).stopFitness();
                        dismissDialog();
                        finish();
                    }
                }
            });

            dRunQuitTvContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue only hides this dialog.
                    mQuitDialog.dismiss();
                }
            });


        } else {
            setQuitClickFlag(clickable);
            mQuitDialog.show();
        }
    }

    /**
     * Shown after quitting with too short a distance when no upload is due. OK stores null play
     * data and closes the screen.
     */
    private void showQuitDistanceInsufficientDialog(String runTypeStr) {
        CBDialogBuilder builder = new CBDialogBuilder(RunTrainAcitivity.this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View toShortDistanceDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView dQPRCTvContent = (TextView) toShortDistanceDialogView.findViewById(R.id.dQPRCTvContent);
        dQPRCTvContent.setText(getString(R.string.train_distance_insufficient, runTypeStr));
        TextView dQDITvOk = (TextView) toShortDistanceDialogView.findViewById(R.id.dQDITvOk);
        builder.setView(toShortDistanceDialogView);
        final Dialog quitDistanceInsufficientDialog = builder.create();
        quitDistanceInsufficientDialog.show();
        dQDITvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData(true, null);
                quitDistanceInsufficientDialog.dismiss();
                finish();
            }
        });
    }

    private boolean isClickFlag() {
        return clickFlag;
    }

    private void setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
    }

    public boolean isQuitClickFlag() {
        return quitClickFlag;
    }

    public void setQuitClickFlag(boolean quitClickFlag) {
        this.quitClickFlag = quitClickFlag;
    }

    /**
     * Reopens the quit dialog with the click flag last stored by a next-step dialog.
     */
    private void showQuitSelectDialog() {
        showQuitSelectDialog(isClickFlag());
    }

    /**
     * Passes quitClickFlag on as the event's flag.
     */
    private void sendModuleFinishEvent(){
        if(isQuitClickFlag()){
            EventBus.getDefault().post(new ModuleFinishEvent(true));
        } else {
            EventBus.getDefault().post(new ModuleFinishEvent(false));
        }
    }

    /**
     * Dismisses only the dialogs that exist and are showing; the references are kept for reuse.
     */
    private void dismissDialog(){
        if(mQuitDialog != null && mQuitDialog.isShowing()){
            mQuitDialog.dismiss();
        }
        if(mActionDialog != null && mActionDialog.isShowing()){
            mActionDialog.dismiss();
        }
        if(mRunMethoidDialog != null && mRunMethoidDialog.isShowing()){
            mRunMethoidDialog.dismiss();
        }
        if(mRunConfirmDialog != null && mRunConfirmDialog.isShowing()){
            mRunConfirmDialog.dismiss();
        }
    }

    private void putMapView(int dialogHash, int viewId, View view){
        viewMap.put(String.valueOf(dialogHash) + String.valueOf(viewId), view);
    }

    private View getMapView(int dialogHash, int viewId){
        return viewMap.get(String.valueOf(dialogHash) + String.valueOf(viewId));
    }

    /**
     * Next step after a jump. On the last module it uploads, or stops and finishes. A next module
     * of type 1 shows the action dialog, one whose first aerobic step is type 1 shows the
     * run-method choice, and any other gets the walking or cycling confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void moduleFinishEvent(ModuleFinishEvent event) {
        if(playData.isLastModule()){
            if(playData.isUploadResult(getContext())){
                uploadTrainPlanResult();
            } else {
                HeartManager.getInstance(getApplication()).stopFitness();
                finish();
            }
        } else if(playData.getNextModule().getType() == 1){
            showActionDialog(false);
        } else if(playData.getNextModule().getAerobicSteps().get(0).getType() == 1){
            showRunMethodDialog(false);
        } else {
            showRunConfirmDialog(false);
        }
    }

    /**
     * Default path after a normal stop; it records the run for upload first.
     */
    private void gotoNext() {
        gotoNext(true);
    }

    /**
     * Like moduleFinishEvent, but on the last module without upload it only stops fitness tracking
     * and does not finish the screen.
     */
    private void gotoNext(boolean save){
        if(save) {
            setRunDataToRequest();
        }
        if(playData.isLastModule()){
            if(playData.isUploadResult(getContext())){
                uploadTrainPlanResult();
            } else {
                HeartManager.getInstance(getApplication()).stopFitness();
            }
        } else if(playData.getNextModule().getType() == 1){
            showActionDialog(false);
        } else if(playData.getNextModule().getAerobicSteps().get(0).getType() == 1){
            showRunMethodDialog(false);
        } else {
            showRunConfirmDialog(false);
        }
    }

    /**
     * Appends the newest report's id to the upload request. It tags that report with the current
     * module's name and sort number and run data type 5, then saves playData. A null id list is
     * replaced by a new one, which is stored back.
     */
    private void setRunDataToRequest() {
        List<Integer> trainIds = playData.getUploadRequest().getTrainIds();
        if(trainIds == null){
            trainIds = new ArrayList<>();
        }
        RunReport last = new RunReportDao(getContext()).getLast();
        if(last != null){
            trainIds.add(last.getId());
            last.setModuleName(playData.getCurrentModule().getName());
            last.setModuleSortNo(playData.getCurrentModule().getModuleSortNo());
            last.setRunDataType(5);
            new RunReportDao(getContext()).update(last);
            LogUtil.e("---->跑步id", last.getId() + last.getModuleName());
        }
        playData.getUploadRequest().setTrainIds(trainIds);

        saveData(false, playData);
    }

    /**
     * Reads the next module's steps before advancing the index. It then starts RunTrainAcitivity2
     * with init data built from the given run type and the first step's target type and target,
     * and closes this screen.
     */
    private void gotoRun(int type){

        List<RxAerobicStep> steps = playData.getNextModule().getAerobicSteps();
        playData.setModuleIndex(playData.getModuleIndex() + 1);
        Intent intent = new Intent(this, RunTrainAcitivity2.class);
        RunInitData data = new RunInitData(type, steps.get(0).getTargetType(), steps.get(0).getTarget());
        data.setPlayData(playData);
        intent.putExtra("init_data", data);
        startActivity(intent);
        finish();
    }

    /**
     * Builds and sends the plan result. Each train result's calorie is scaled by duration /
     * oriDuration to four decimals and rounded up: 300 of 600 s with 50 calories gives 25. Scaled
     * calories and durations are totalled into the report request. Run reports named in trainIds
     * are attached, their targets replaced by the sum of matching step targets.
     */
    private void uploadTrainPlanResult() {
        // Heart reading stops before the upload.
        EventBus.getDefault().post(new StopHeartEvent());

        saveData(true, null);

        if (playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0) {
            double calorie = 0;
            int duration = 0;
            double time = 0;
            for (TrainResultRequest trainResultRequest : playData.getReportRequest().getTrainResultRequestList()) {
                BigDecimal divide = new BigDecimal(trainResultRequest.getDuration().intValue()).divide(new BigDecimal(trainResultRequest.getOriDuration().intValue()), 4,
                        BigDecimal.ROUND_HALF_UP);
                time = divide.doubleValue();
                double newCalorie = new BigDecimal(time).multiply(new BigDecimal(trainResultRequest.getCalorie().intValue())).doubleValue();
                trainResultRequest.setCalorie((int) Math.ceil(newCalorie));
                calorie = new BigDecimal(calorie).add(new BigDecimal(newCalorie)).doubleValue();
                duration += trainResultRequest.getDuration().intValue();
            }
            playData.getReportRequest().setCalorie((int) Math.ceil(calorie));
            playData.getReportRequest().setDuration(duration);
        }
        List<Integer> trainIds = playData.getUploadRequest().getTrainIds();
        if(trainIds != null && trainIds.size() > 0) {
            RunReportDao runReportDao = new RunReportDao(this);
            List<RunReport> runResportList = new ArrayList<>();
            RunReport runResport;
            for(Integer id : trainIds){
                runResport = runReportDao.getRunResport(id);
                runResportList.add(runResport);

                if(playData.getRxDetail() != null && runResport.getModuleSortNo() != null){
                    Integer sortNo = runResport.getModuleSortNo();
                    int target = 0;
                    // Sums the targets of rxDetail steps with the report's module sort number. Two
                    // matching steps of 1000 and 2000 give 3000; a sum of 0 keeps the report's own
                    // target.
                    for(RxAerobicStep step : playData.getRxDetail().getAerobicSteps()){
                        if(step.getModuleSortNo() == sortNo.intValue()){
                            target += step.getTarget();
                        }
                    }
                    if(target != 0){
                        runResport.setRunTarget(target);
                    }
                }

                LogUtil.e("---->跑步上传", runResport.getId() + runResport.getModuleName());
            }
            playData.getUploadRequest().setRunTrainResultList(runResportList);
        }
        playData.getReportRequest().setStatus(1);
        playData.getUploadRequest().setTrainResult(playData.getReportRequest());

        playData.checkBrackerSource();

        // Success and failure both continue to startResult; an error leaves cashData null.
        TrainResultReportApi trainResultReportApi = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                startResult();
            }

            @Override
            public void onSuccess(TrainResultReportResponse result) {
                cashData = result;
                startResult();
            }
        }, this);
        trainResultReportApi.setShowProgress(true);
        trainResultReportApi.setLoadContent("上传中...");
        trainResultReportApi.addRequstBody(playData.getUploadRequest());
        httpManager.doHttpDealF(trainResultReportApi);
    }

    /**
     * Fetches health action info and sets planFinfish from the sport plan progress, where 1 or
     * more means finished, then opens the result screen. A null result opens nothing.
     */
    private void loadPlanFinish(){
        UserRequest argumentsRequest = new UserRequest();
        HealthActionListApi healthActionListApi = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                startResult();
            }

            @Override
            public void onSuccess(HealthActionInfo result) {
                if(result != null){
                    if(result.getSportPlan() != null){
                        if(result.getSportPlan().getProgress() >= 1) {
                            planFinfish = TrainPlayResultActivity.PLAN_PROGRESS_FINISH;
                        } else {
                            planFinfish = TrainPlayResultActivity.PLAN_PROGRESS_NO_FINISH;
                        }
                    }
                    startResult();
                }
            }
        }, this);
        healthActionListApi.addRequstBody(argumentsRequest);
        httpManager.doHttpDealF(healthActionListApi);
    }
    /**
     * Passes the upload request, plan state and server response to TrainPlayResultActivity and
     * closes this screen.
     */
    private void startResult(){
        Intent intent = new Intent(this, TrainPlayResultActivity.class);
        intent.putExtra("train_result",
                playData.getUploadRequest());
        intent.putExtra("planFinish", planFinfish);
        intent.putExtra("response", cashData);
        startActivity(intent);
        finish();
    }

    /**
     * Stores data under the key "true" or "false" taken from withPlay. In this class, calls with
     * true pass null and calls with false pass the live playData.
     */
    private void saveData(boolean withPlay, PlayData data){
        mCrashPlayDataSaveProvider.addValueAndSave(String.valueOf(withPlay), data);
    }

    /**
     * Sets targetIndex to the number of leading steps already done, meaning rest finished, or
     * target met with no rest. Flags [rest done, target met with rest 0, underway] give 2. Missing
     * play data, module or steps leave it unchanged.
     */
    private void refreshTarget(){
        if(playData == null){
            return;
        }

        RxDetailSection currentModule = playData.getCurrentModule();
        if(currentModule == null){
            return;
        }

        List<RxAerobicStep> steps = currentModule.getAerobicSteps();
        if(steps == null){
            return;
        }

        int index = 0;
        for(RxAerobicStep step : steps){
            if(step.isRestFlag() || (step.isTargetFlag() && step.getRestTime() <= 0)){
                index ++;
            } else {
                break;
            }
        }
        targetIndex = index;
        if(listView != null){
            listView.scrollToPosition(targetIndex);
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Buffer of recent location events for smoothing in addLocationEvent.
     */
    private List<LocationEvent> drawList = new ArrayList<>();

    /**
     * Returns null for the first event, and the first event on the second. From the third on,
     * older entries are dropped from the front (a list of 4 loses one). MapTraceCorrest.calc2 then
     * processes the rest, its result replaces the buffer, and the middle entry is returned when
     * more than two remain.
     */
    private LocationEvent addLocationEvent(LocationEvent event){

        if(event == null){
            return null;
        }

        drawList.add(event);

        if(drawList.size() == 2){
            return drawList.get(0);
        } else if(drawList.size() < 3) {
            return null;
        }

        if(drawList.size() >= 3){
            for(int i = 0; i < drawList.size() - 3; i ++){
                drawList.remove(i);
            }
        }

        List<LocationEvent> list = MapTraceCorrest.calc2(drawList);
        drawList.clear();
        drawList.addAll(list);

        if(drawList.size() > 2){
            return drawList.get(1);
        }

        return null;
    }

    /**
     * Each link state change restarts heart reading if a device is connected.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event){
        if(DeviceManager.getInstance(CuApplication.getApplication()).isConnect()) {
            EventBus.getDefault().post(new StartHeartEvent());
        }
    }

    /**
     * No-op: the listener is not kept, so AMap gets no positions from this source.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Layout inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.run_train_layout;
    }

    /**
     * Push messages are ignored on this screen.
     */
    @Override
    public void pushMessage(PushMessageEvent event) {

    }
}
