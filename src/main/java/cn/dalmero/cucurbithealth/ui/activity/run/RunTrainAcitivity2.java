/*
 * Runs one aerobic part of a training plan as a live run, walk or ride screen. initData reads the
 * start parameters from the intent or from crash storage and decides whether to resume an
 * unfinished RunReport. startRunService then starts RunStepService, and for a new run it plays a
 * 3-2-1-GO countdown that ends by posting StartRunEvent. While the service runs, CountEvent,
 * LocationEvent and heart-rate events arrive over EventBus on the main thread and update the time,
 * distance, pace, step list, target ring and map lines; runState is copied from each
 * LocationEvent. Pause, resume and stop go back to the service as events, and stopping uses a
 * press-and-hold ring driven by the Handler. A finished part either opens a dialog for the next
 * module of playData or uploads the plan result and opens the result screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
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

public class RunTrainAcitivity2 extends BaseTitleCompatActivity implements LocationSource {
    /**
     * ButterKnife-bound views from run_train_layout. onCreate uses them right after
     * super.onCreate, in initView and setData, so binding has to be complete by then.
     */
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.mapHeartRate)
    FontNumTextView mapHeartRate;
    @BindView(R.id.runTargetTxtMapUnit)
    TextView runTargetTxtMapUnit;
    @BindView(R.id.runTargetTxtMap)
    FontNumTextView runTargetTxtMap;
    @BindView(R.id.btnUnclokClick)
    RelativeLayout btnUnclokClick;
    @BindView(R.id.runStopText)
    TextView runStopText;
    @BindView(R.id.runStopBgSub)
    ImageView runStopBgSub;
    @BindView(R.id.runStopBg)
    ImageView runStopBg;
    @BindView(R.id.btnStopClick)
    RelativeLayout btnStopClick;
    @BindView(R.id.sliderRelativeLayout)
    RelativeLayout sliderRelativeLayout;
    @BindView(R.id.btnPause)
    RelativeLayout btnPause;
    @BindView(R.id.pauseItem)
    LinearLayout pauseItem;
    @BindView(R.id.btnStop)
    RelativeLayout btnStop;
    @BindView(R.id.btnContinue)
    RelativeLayout btnContinue;
    @BindView(R.id.gotoLock)
    ImageView gotoLock;
    @BindView(R.id.gpsState)
    ImageView gpsState;
    @BindView(R.id.mapgpsState)
    ImageView mapgpsState;
    @BindView(R.id.mapgpsStatemark)
    ImageView mapgpsStatemark;
    @BindView(R.id.mapgpsStatetext)
    TextView mapgpsStatetext;
    @BindView(R.id.gpsStateTxt)
    TextView gpsStateTxt;
    @BindView(R.id.gpsStateMark)
    ImageView gpsStatMark;
    @BindView(R.id.gpsStateItem)
    LinearLayout gpsStateItem;
    @BindView(R.id.gpsStatelayout)
    LinearLayout gpsStatelayout;
    @BindView(R.id.noMapItem)
    LinearLayout noMapItem;
    @BindView(R.id.runTimeItemSub)
    LinearLayout runTimeItemSub;
    @BindView(R.id.runDistanceItemSub)
    LinearLayout runDistanceItemSub;
    @BindView(R.id.progressBar)
    RunArcProgress progressBar;
    @BindView(R.id.statusItemCountDown)
    View statusItemCountDown;
    @BindView(R.id.statusMapItem)
    View statusMapItem;
    @BindView(R.id.runDistanceTarget)
    TextView runDistanceTarget;
    @BindView(R.id.runDistanceSub)
    TextView runDistanceSub;
    @BindView(R.id.runTimeTarget)
    TextView runTimeTarget;
    @BindView(R.id.runTimeSub)
    TextView runTimeSub;
    @BindView(R.id.titleTextSub)
    TextView titleTextSub;
    @BindView(R.id.countDownWrapper)
    RelativeLayout countDownWrapper;
    @BindView(R.id.countDownTxt)
    TextView countDownTxt;
    @BindView(R.id.revealLayout)
    RevealFrameLayout revealLayout;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.startMainItem)
    RelativeLayout startMainItem;
    @BindView(R.id.heartRate)
    TextView heartRate;
    @BindView(R.id.heartScope)
    TextView heartScope;
    @BindView(R.id.runTime)
    TextView runTime;
    @BindView(R.id.runTimeItem)
    RelativeLayout runTimeItem;
    @BindView(R.id.runDistance)
    TextView runDistance;
    @BindView(R.id.runDistanceItem)
    RelativeLayout runDistanceItem;
    @BindView(R.id.matchSpeed)
    TextView matchSpeed;
    @BindView(R.id.calorieCount)
    TextView calorieCount;
    @BindView(R.id.stepCount)
    TextView stepCount;
    @BindView(R.id.runTargetItem)
    FrameLayout runTargetItem;
    @BindView(R.id.mapViewItem)
    LinearLayout mapViewItem;
    @BindView(R.id.mapItem)
    LinearLayout mapItem;
    /**
     * Ring shown while the unlock button is held. Its 0–100 progress mirrors lockValue, and it is
     * hidden again once the ring is full or has rewound to zero.
     */
    @BindView(R.id.lockRoundProgress)
    RoundProgressBar lockRoundProgress;
    /**
     * Ring shown while the stop button is held, mirroring stopValue. It works the same way as
     * lockRoundProgress but ends in the finish-or-short-distance check.
     */
    @BindView(R.id.stopRoundProgress)
    RoundProgressBar stopRoundProgress;
    /**
     * Posts the ongoing distance notification under id 10 and clears all of this app's
     * notifications in onResume and onDestroy.
     */
    private NotificationManager notiManager;
    /**
     * Live dotted overlay for the segment drawn while paused. setUpMap appends to it, or drops it
     * to start a fresh one when a pause begins. onResume nulls it because aMap.clear() has already
     * taken it off the map.
     */
    private Polyline dottedPolyline;
    /**
     * Live solid overlay for the segment drawn while running. It is handled like dottedPolyline
     * but reset when running resumes after a pause.
     */
    private Polyline polyline;
    private AMap aMap = null;
    /**
     * Orientation helper for the position marker. It is registered in initLocal and onResume and
     * unregistered in onPause, where its marker reference is also cleared.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Moving position marker. addMarker creates it, and each accepted LocationEvent after the
     * start state moves it.
     */
    private Marker mLocMarker;
    private Context context;
    private RunTrainTopAdapter adapter;
    /**
     * Record of the run on screen. initData loads it by id and keeps it only if it is an
     * in-progress record to resume; onResume and the hold-to-stop path fetch the latest stored
     * report instead.
     */
    private RunReport runReport;
    /**
     * True while the controls are locked. The back key then only shows a toast, and only
     * completing the unlock ring clears it.
     */
    private boolean isLock;
    /**
     * Sent to the service under RUN_FLAG. In initData a true value lets an in-progress report
     * resume without the 30-minute end-time check.
     */
    private boolean runFlag = true;
    private int runState = 0;//0等待跑步，1开始跑步，2继续跑步，3暂停跑步，4结束跑步
    private boolean isCountDown = false;//当前是否在倒计时
    private int paceDistance = 0;
    public static final String RUN_FLAG = "run_flag";
    private RunInitData runInitData;//跑步初始化参数
    private int runType = 1;//跑步类型
    /**
     * 1 is a distance target in metres and 2 a duration target; any other value shows no target
     * ring.
     */
    private int targetType = 0;//跑步目标类型
    /**
     * Metres for targetType 1. For targetType 2 it arrives as minutes and initData multiplies it
     * by 60, so from then on it holds seconds (30 becomes 1800).
     */
    private int runTarget = 0;//跑步目标值
    /**
     * Countdown step 0..3: values 0, 1 and 2 display 3, 2 and 1, and 3 displays GO. It also
     * indexes countdownAndGoSounds.
     */
    private int countDown;//倒计时标志
    /**
     * Index of the step in the current module that CountEvent is checking. It equals the step
     * count once all steps are done, and refreshTarget recomputes it after a crash restore.
     */
    private int targetIndex = 0;//当前目标分组
    private PlayData playData;//当前训练方案
    /**
     * Hold-to-unlock progress from 0 to 100, advanced by Handler message 100001 and rewound by
     * 100002.
     */
    private int lockValue = 0;
    /**
     * Hold-to-stop progress from 0 to 100, advanced by BTN_STOP_TOUCH_DOWN and rewound by
     * BTN_STOP_TOUCH_UP.
     */
    private int stopValue = 0;
    /**
     * Message codes for the stop ring. The unlock ring uses 100001 and 100002 as literals, so all
     * four codes must stay distinct.
     */
    private final int BTN_STOP_TOUCH_DOWN = 100003;
    private final int BTN_STOP_TOUCH_UP = 100004;
    /**
     * Response of the plan upload. It stays null when the upload fails and is passed on as null to
     * the result screen.
     */
    private TrainResultReportResponse cashData;
    /**
     * Intent extra asking initData to restore playData and the run parameters from crash storage
     * before applying any fresh init data.
     */
    public static String CRASH_CONTINUE = "crash_continue";
    public static final String CRASH_DATA = "crash_data";
    /**
     * Crash storage for playData. saveData writes to it after each step change, so a restart can
     * rebuild the step flags.
     */
    private CrashPlayDataSaveProvider mCrashPlayDataSaveProvider;
    /**
     * Holds runtype, targetType and runTarget as given, with duration targets still in minutes. A
     * read value of -1 is treated as absent and leaves the default in place.
     */
    private CrashRunSaveProvider mCrashRunSaveProvider;
    private boolean crashContinue = false;
    /**
     * Intent extra; true makes a resumed in-progress record start as running (runState 2) with the
     * pause button, false as paused (runState 3) with resume and stop.
     */
    public static final String STRAT_FLAG = "start_flag";
    private boolean restartFlag = false;
    /**
     * The next-module dialogs are built once and reused. viewMap keeps their inner views so a
     * later show can update the module name.
     */
    private Dialog mRunMethoidDialog;
    private Dialog mRunConfirmDialog;
    private boolean dataReport;
    private boolean requestPlanProgress;
    /**
     * Asset paths indexed by countDown, in the same order as the 3, 2, 1, GO text. They play only
     * when run voice is enabled in user settings.
     */
    private static final List<String> countdownAndGoSounds = Arrays.asList("number/run/num003.mp3", "number/run/num002.mp3",
            "number/run/num001.mp3", "go.mp3");

    /**
     * Drives both press-and-hold rings. Each message redraws its ring and posts itself again every
     * 10 ms until the ring is full or empty. The touch listeners in initView switch between the
     * forward and backward message of each pair.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100001://按住解锁，进度增加
                    // Full ring unlocks: the pause controls come back, the ring resets to zero and
                    // any queued tick is removed so the loop ends.
                    if (lockValue >= 100) {
                        isLock = false;
                        sliderRelativeLayout.setVisibility(View.GONE);
                        btnContinue.setVisibility(View.GONE);
                        btnStop.setVisibility(View.GONE);
                        pauseItem.setVisibility(View.VISIBLE);
                        lockValue = 0;
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        lockRoundProgress.setProgress(0);
                        if (handler.hasMessages(100001)) {
                            handler.removeMessages(100001);
                        }
                    } else {
                        lockRoundProgress.setVisibility(View.VISIBLE);
                        lockRoundProgress.setProgress(lockValue);
                        btnUnclokClick.setBackgroundResource(R.drawable.transparent);
                        // The step shrinks as the ring fills: +4 below 25, +3 below 50, +2 below
                        // 75 and +1 above. From 0 it takes 7+8+12+24 = 51 ticks to reach 100,
                        // about half a second of holding.
                        lockValue = lockValue + (4 - lockValue / 25);
                        handler.sendEmptyMessageDelayed(100001, 10);
                    }
                    break;
                case 100002://松开解锁，进度回退
                    // The rewind uses the same step sizes and can land slightly below zero (2 − 4
                    // = −2). Any value of zero or less ends it, and the next hold counts up from
                    // there.
                    if (lockValue <= 0) {
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        if (handler.hasMessages(100002)) {
                            handler.removeMessages(100002);
                        }
                    } else {
                        lockRoundProgress.setProgress(lockValue);
                        lockValue = lockValue - (4 - lockValue / 25);
                        handler.sendEmptyMessageDelayed(100002, 10);
                    }
                    break;
                case BTN_STOP_TOUCH_DOWN://按住结束，进度增加
                    // Full ring: the latest stored report decides. At 95 m or more it becomes a
                    // normal record (type 0), the service run is stopped, and gotoNext adds the
                    // record to the upload list and moves on.
                    if (stopValue >= 100) {
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopText.setText(R.string.stop_text);
                        runReport = new RunReportDao(getContext()).getLastRunReport();
                        if (runReport != null && runReport.getDistance() >= 95) {
                            runState = 4;
                            runReport.setRunDataType(0);
                            new RunReportDao(getContext()).update(runReport);
                            stopRun();
                            stopValue = 0;
                            if (handler.hasMessages(BTN_STOP_TOUCH_DOWN)) {
                                handler.removeMessages(BTN_STOP_TOUCH_DOWN);
                            }
                            stopRoundProgress.setProgress(0);
                            gotoNext();
                        } else {//距离过短
                            showIsShortDistanceDialog();
                            return;
                        }
                    } else {
                        stopRoundProgress.setVisibility(View.VISIBLE);
                        runStopBgSub.setVisibility(View.GONE);
                        runStopBg.setImageResource(R.drawable.run_stop_small_bg);
                        runStopText.setText(R.string.stop_text);
                        stopRoundProgress.setProgress(stopValue);
                        // Same step schedule as the unlock ring, so a completed stop also needs
                        // about 51 ticks of holding.
                        stopValue = stopValue + (4 - stopValue / 25);
                        handler.sendEmptyMessageDelayed(BTN_STOP_TOUCH_DOWN, 10);
                    }
                    break;
                case BTN_STOP_TOUCH_UP://松开结束，进度回退
                    // Rewind finished: the large stop background and its sub-image return and the
                    // ring is hidden.
                    if (stopValue <= 0) {
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopText.setText(R.string.stop_text);
                        if (handler.hasMessages(BTN_STOP_TOUCH_UP)) {
                            handler.removeMessages(BTN_STOP_TOUCH_UP);
                        }
                    } else {
                        stopRoundProgress.setProgress(stopValue);
                        stopValue = stopValue - (4 - stopValue / 25);
                        handler.sendEmptyMessageDelayed(BTN_STOP_TOUCH_UP, 10);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.run_train_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on only when the user setting asks for it.
        if(CuApplication.getUserLocalSettingDataProvider().isKeepLight()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setTitleText(R.string.outdoor_run_foot_text);
        context = this;

        initData();
        initView();

        initMapView(savedInstanceState);

        setData();

        startRun();
    }

    /**
     * Collects the start state. Crash values are read first, then fresh RunInitData overrides
     * them. Finally a report id from the intent is either kept for resuming or closed.
     */
    private void initData() {
        notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        runInitData = (RunInitData) getIntent().getSerializableExtra("init_data");

        crashContinue = getIntent().getBooleanExtra(CRASH_CONTINUE, false);
        restartFlag = getIntent().getBooleanExtra(STRAT_FLAG, false);
        mCrashPlayDataSaveProvider = new CrashPlayDataSaveProvider(getBaseContext());
        mCrashRunSaveProvider = new CrashRunSaveProvider(getBaseContext());

        // Crash restore: each stored number is used only when it is not -1. A duration target is
        // converted from minutes to seconds, e.g. 20 → 1200.
        if (crashContinue) {
            String pD = mCrashPlayDataSaveProvider.getValue("playdata");
            if (!StringUtils.isEmpty(pD)) {
                PlayData d = GsonUtils.GsonToBean(pD, PlayData.class);
                if (d != null) {
                    playData = d;
                }
            }
            int rT = mCrashRunSaveProvider.getValue("runtype");
            int tT = mCrashRunSaveProvider.getValue("targetType");
            int t = mCrashRunSaveProvider.getValue("runTarget");

            if(rT != -1) {
                runType = rT;
            }

            if (tT != -1) {
                targetType = tT;
            }

            if (t != -1) {
                runTarget = t;
            }

            if (targetType == 2) {
                runTarget = runTarget * 60;
            }
        }

        // Fresh intent data wins over crash values. The raw target is stored before the
        // minutes-to-seconds conversion, so a later restore converts it exactly once, the same
        // way.
        if(runInitData != null) {
            runType = runInitData.getRunType();
            targetType = runInitData.getTargetType();
            runTarget = runInitData.getRunTarget();

            mCrashRunSaveProvider.addValueAndSave("runtype", runType);
            mCrashRunSaveProvider.addValueAndSave("targetType", targetType);
            mCrashRunSaveProvider.addValueAndSave("runTarget", runTarget);

            if (targetType == 2) {
                runTarget = runTarget * 60;
            }

            playData = runInitData.getPlayData();
            // Marks the plan as run training and writes it to crash storage at once, so the stored
            // copy exists before any step changes.
            if(playData != null) {
                playData.setTrainType(PlayData.TRAIN_TYPE_RUN);
                saveData(false, playData);
            }

        }
        // Zero or a missing extra means there is no report to resume.
        int runReportId = getIntent().getIntExtra("run_report_id", 0);
        if(runReportId > 0) {
            runReport = new RunReportDao(getContext()).getRunResport(runReportId);
        }
        if(runReport != null) {
            // Resumes only an in-progress record (type 2) that has runFlag set or ended within
            // 1,800,000 ms (30 minutes), and only if no new init data came or that data is for a
            // different run type.
            if(runReport.getRunDataType() == 2
                    && (runFlag || System.currentTimeMillis() - runReport.getEndTime() <= 1800000)
                    && (runInitData == null || (runInitData != null && runInitData.getRunType() != runReport.getRunType()))) {
                if(restartFlag) {//跳转类型为后台点击小红条并且未开始跑步
                    runState = 2;
                }else {
                    runState = 3;
                }
                // Forced pace update, so pace appears at once instead of waiting for the next
                // 10-second tick.
                showCurrentPace(runReport.getDuration(), runReport.getDistance(), true);
            }else {
                // A report that is not resumed is closed here. One of 95 m or more that isn't type
                // 1 becomes type 0; one under 95 m is deleted. The field is then cleared so the
                // rest of the screen treats this as a new run.
                if(runReport.getRunDataType() != 1 && runReport.getDistance() >= 95) {
                    runReport.setRunDataType(0);
                    new RunReportDao(getContext()).update(runReport);
                }else if (runReport.getDistance() < 95){
                    new RunReportDao(getContext()).deleteById(runReport.getId());
                }
                runReport = null;
            }
        }
    }


    /**
     * Fills the screen from the start state: resumed totals or countdown overlay, title by run
     * type, and either the multi-step list or the single target ring.
     */
    private void setData() {
        DecimalFormat df = new DecimalFormat("#0.00");
        if(runReport != null && runReport.getRunDataType() == 2) {//有正在比赛的轨迹
            if(restartFlag) {
                showPauseButton();
            }else {
                showResumeAndStopButton();
            }
            runTimeSub.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            runTime.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            runTimeTarget.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            // Metres to kilometres with 2 decimals, rounded half up: 1234 m gives 1.23.
            BigDecimal kmD = new BigDecimal(runReport.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
            runDistance.setText(df.format(kmD.doubleValue()));
            runDistanceSub.setText(df.format(kmD.doubleValue()));
            runDistanceTarget.setText(df.format(kmD.doubleValue()));

            DecimalFormat formatCalorie = new DecimalFormat("0.00");
            calorieCount.setText(String.valueOf(formatCalorie.format(runReport.getCalorie())));
            // No countdown on resume: the reveal overlay is hidden and isCountDown cleared, so the
            // back key is handled normally.
            revealLayout.setVisibility(View.GONE);
            isCountDown = false;
        }else {
            // New run: the overlay stays up for the countdown. isCountDown makes onKeyDown ignore
            // back presses until runStart clears it.
            revealLayout.setVisibility(View.VISIBLE);
            isCountDown = true;
        }

        // runType 2 (indoor running) is the only type without a map. Types 1, 3 and 4 show outdoor
        // running, brisk walking and cycling titles.
        switch (runType) {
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
        }

        titleTextSub.setText(playData.getCurrentModule().getName());

        // More than one step: a horizontal step list replaces the single target ring. The first
        // step is flagged underway and saved, unless the flags were restored from a crash.
        if (playData.getCurrentModule().getAerobicSteps().size() > 1) {
            if(!crashContinue) {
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

            // A distance target puts distance in the main slot and time in the small one; a
            // duration target swaps them. Other target types use the distance layout.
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

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(linearLayoutManager);

            // The adapter is created once; later calls only hand it the current module's steps.
            if (adapter == null) {
                adapter = new RunTrainTopAdapter(getContext(), playData.getCurrentModule().getAerobicSteps());
                listView.setAdapter(adapter);
            } else {
                adapter.setSteps(playData.getCurrentModule().getAerobicSteps());
            }

            if(crashContinue) {//训练方案已完成的课时本地数据显示
                // Rebuilds targetIndex from the restored step flags, so counting resumes at the
                // first unfinished step.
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
                DecimalFormat df1 = new DecimalFormat("#0.0");
                // Target shown in kilometres with one decimal, rounded half up: 5000 m gives 5.0.
                BigDecimal kmT = new BigDecimal(runTarget).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                runTargetTxtMap.setText(df1.format(kmT.doubleValue()));
                runTargetTxtMapUnit.setText("公里");

                if(runReport != null) {
                    // Progress is a whole percent by integer division: 2600 of 5000 m gives 52. At
                    // or past the target it is capped at 100, which also keeps a zero target with
                    // non-negative distance out of the division.
                    if(runReport.getDistance() >= runTarget) {
                        progressBar.setProgress(100);
                    }else {
                        progressBar.setProgress((runReport.getDistance() * 100) / runTarget);
                    }
                }else {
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
                // runTarget is already in seconds here, so it is formatted as a time and the unit
                // label is left empty.
                runTargetTxtMap.setText(DateUtils.formatLongToTimeStr(runTarget));
                runTargetTxtMapUnit.setText("");

                if(runReport != null) {
                    // Same capping and integer percent as the distance case, using seconds: 900 of
                    // 1800 s gives 50.
                    if(runReport.getDuration() >= runTarget) {
                        progressBar.setProgress(100);
                    }else {
                        progressBar.setProgress((runReport.getDuration() * 100) / runTarget);
                    }
                }else {
                    progressBar.setProgress(0);
                }
            } else {
                // No target: the ring area is hidden and distance takes the main slot.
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

    @Override
    protected void onDestroy() {
        dismissDialog();
        viewMap.clear();
        mQuitDialog = null;
        mRunConfirmDialog = null;
        mRunMethoidDialog = null;
        mActionDialog = null;
        super.onDestroy();

        if(mLocMarker != null) {
            mLocMarker.destroy();
        }

        // AMap's MapView needs its lifecycle calls forwarded; this one releases the map.
        mapView.onDestroy();
        if (locationManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
            locationManager.removeGpsStatusListener(statusListener);
        }
        notiManager.cancelAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        aMap.clear();
        // With no report from initData, the latest stored report is used, so a screen reopened
        // mid-run still shows its track.
        if(runReport == null) {
            runReport = new RunReportDao(getContext()).getLastRunReport();
        }
        if(runReport != null) {
            polyline = null;
            dottedPolyline = null;
            List<RunTrack> tracks = new RunTrackDao(getContext()).getTrack(runReport.getId());
            List<LatLng> list = null;
            // Walks neighbouring point pairs and collects points into one run. The run is drawn as
            // a single polyline when the two points' types differ or at the last pair, then an
            // empty list starts the next run. Fewer than three points draw no line.
            for(int i=0;i< tracks.size() - 1;i++) {
                RunTrack bTrack = tracks.get(i);
                RunTrack eTrack = tracks.get(i + 1);
                LatLng data = new LatLng(bTrack.getLatitude(), bTrack.getLongitude());
                LatLng ldata = new LatLng(eTrack.getLatitude(), eTrack.getLongitude());
                if(i == 0) {
                    if(list == null) {
                        list = new ArrayList<LatLng>();
                    }
                    list.add(data);
                }else if (i == tracks.size() - 2) {
                    // Runs whose first point has type 3 are drawn dotted in the pause colour; all
                    // others are solid.
                    if(bTrack.getType() == 3) {
                        list.add(ldata);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                        list.clear();
                    }else {
                        list.add(ldata);
                        setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                        list.clear();
                    }
                }else {
                    // Same type as the next point: keep extending the current run. A type change
                    // draws it and starts a new one.
                    if(bTrack.getType() == eTrack.getType()) {
                        list.add(ldata);
                    }else {
                       if(bTrack.getType() == 3) {
                           list.add(ldata);
                           setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                           list.clear();
                       }else {
                           list.add(ldata);
                           setUpMap(list, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                           list.clear();
                       }
                    }
                }
            }
            // Start marker at the first stored point; moving marker and camera at the last.
            if(tracks.size() > 0) {
                RunTrack bTrack = tracks.get(0);
                addStartMarker(new LatLng(bTrack.getLatitude(), bTrack.getLongitude()));
                RunTrack eTrack = tracks.get(tracks.size() - 1);
                addMarker(new LatLng(eTrack.getLatitude(), eTrack.getLongitude()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(eTrack.getLatitude(), eTrack.getLongitude())));
            }
        }
        // Tells the app-wide provider that the run screen is in front. The progress notification
        // is removed because the screen itself is visible.
        CuApplication.getAppPrivicer().setRunFlag(true);
        CuApplication.getAppPrivicer().saveData();
        showMainFlag = true;
        notiManager.cancelAll();
    }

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
     * True between onResume and onPause. Location handlers post notifications only while it is
     * false.
     */
    private boolean showMainFlag = false;
    /**
     * Always uses id 10, so each call replaces the previous notification instead of adding one.
     * The title is "you are" plus the activity word, which stays empty for unknown run types.
     */
    private void sendNoti(String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        String text = "";
        switch (runType) {
            case 1:
                text = "户外跑步";
                break;
            case 2:
                text = "室内跑步";
                break;
            case 3:
                text = "健走";
                break;
            case 4:
                text = "骑行";
                break;
            default:
                break;
        }
        builder.setContentTitle("您正在" + text).setContentText(message).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)).
                setSmallIcon(R.drawable.ic_launcher).setWhen(System.currentTimeMillis());

        notiManager.notify(10, builder.build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Sets up the ring and the two hold buttons. On API 19 and above the two status views are
     * shown, below it they are removed.
     */
    private void initView() {
        progressBar.setMax(100);
        progressBar.setProgress(0);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusMapItem.setVisibility(View.VISIBLE);
            statusItemCountDown.setVisibility(View.VISIBLE);
        }else {
            statusMapItem.setVisibility(View.GONE);
            statusItemCountDown.setVisibility(View.GONE);
        }

        // Returning true for every event keeps the gesture coming through to ACTION_UP.
        // ACTION_DOWN cancels any rewind and starts filling; ACTION_UP before the ring is full
        // cancels filling and starts rewinding. A completed ring ignores the release.
        this.btnUnclokClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(handler.hasMessages(100002)) {
                        handler.removeMessages(100002);
                    }
                    handler.sendEmptyMessage(100001);
                }else if(event.getAction() == MotionEvent.ACTION_UP && lockValue < 100) {
                    if(handler.hasMessages(100001)) {
                        handler.removeMessages(100001);
                    }
                    handler.sendEmptyMessage(100002);
                }
                return true;
            }
        });

        // Same press-and-hold pattern as the unlock button, using the stop message pair.
        this.btnStopClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(handler.hasMessages(BTN_STOP_TOUCH_UP)) {
                        handler.removeMessages(BTN_STOP_TOUCH_UP);
                    }
                    handler.sendEmptyMessage(BTN_STOP_TOUCH_DOWN);
                }else if(event.getAction() == MotionEvent.ACTION_UP && stopValue < 100) {
                    if(handler.hasMessages(BTN_STOP_TOUCH_DOWN)) {
                        handler.removeMessages(BTN_STOP_TOUCH_DOWN);
                    }
                    handler.sendEmptyMessage(BTN_STOP_TOUCH_UP);
                }
                return true;
            }
        });
    }

    /**
     * MapView.onCreate must receive the saved state before getMap, and the map is only fetched
     * once.
     */
    private void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initLocal();
    }

    private void initLocal() {
        // Makes this activity the map's location source and turns on the location layer. Marker
        // positions on screen come from LocationEvent.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Starts at zoom level 17, the same level used whenever the camera follows a new position.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMapTextZIndex(0);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // 自定义系统定位小蓝点
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        // Without fine-location permission neither the GPS status listener nor the update request
        // is registered. gpsCount then stays 0 and the badge stays on its no-signal state.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        locationManager.addGpsStatusListener(statusListener);

        // GPS updates every 2000 ms or 3 m. The listener's provider callbacks switch the GPS badge
        // between its enabled and disabled texts.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 3, locationListener);
    }


    private void startRun() {
        startRunService();
    }

    @OnClick(R.id.btnPause)
    public void btnPause(View view) {
        showResumeAndStopButton();
        runState = 3;
        EventBus.getDefault().post(new PauseRunEvent());
    }

    @OnClick(R.id.btnContinue)
    public void btnContinue(View view) {
        hideResumeAndStopButton();
        runState = 2;
        EventBus.getDefault().post(new ResumeRunEvent());
    }

    @OnClick(R.id.gotoLock)
    public void gotoLock(View view) {
        isLock = true;
        sliderRelativeLayout.setVisibility(View.VISIBLE);
        pauseItem.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        btnStop.setVisibility(View.GONE);
    }

    @OnClick(R.id.mapLocation)
    public void mapLocation(View view) {
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if(runReport != null) {
            RunTrack runTrack = new RunTrackDao(getContext()).getLastTrack(runReport.getId());
            if(runTrack != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(runTrack.getLatitude(), runTrack.getLongitude())));
            }
        }
    }

    @OnClick(R.id.gotoMap)
    public void setGotoMap(View view) {
        mapViewItem.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mapViewItem.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.mapClose)
    public void mapClose(View view) {
        mapClose();
    }

    @OnClick(R.id.gotoSetting)
    public void gotoSetting(View view) {
        Intent intent = new Intent(getContext(), RunSettingAcvitity.class);
        startActivity(intent);
    }

    /**
     * Starts RunStepService in one of three ways and, only for a new run, the countdown.
     */
    private void startRunService() {
        AlarmManagerUtil.setAlarm(getContext());
        Intent intent;
        // New run: the service starts without starting the run (startRunFlag false). StartRunEvent
        // after GO begins the actual recording.
        if(runInitData != null) {
            intent = new Intent(this, RunStepService.class);
            intent.putExtra("startRunFlag", false);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);

            startCountDownRevealAnimation();//倒数动画
        }else if (runReport != null && runReport.getRunDataType() == 2){//被回收

                intent = new Intent(this, RunStepService.class);
                if (runReport != null) {
                    intent.putExtra("run_report_id", runReport.getId());
                }
                intent.putExtra(RUN_FLAG, runFlag);
                intent.putExtra(STRAT_FLAG, restartFlag);
                intent.putExtra("map_flag", true);
                getApplicationContext().startService(intent);

        }else {//没有后台数据
                intent = new Intent(this, RunStepService.class);
                if (runReport != null) {
                    intent.putExtra("run_report_id", runReport.getId());
                }
                intent.putExtra(RUN_FLAG, runFlag);
                intent.putExtra("map_flag", true);
                getApplicationContext().startService(intent);
        }
    }

    /**
     * Shown when the hold-to-stop completes under 95 m. Back is swallowed and outside taps do not
     * close it, so one of the three buttons has to be chosen. runType 1 and 2 use the word "run",
     * 3 "walk" and 4 "ride"; other types leave the texts unset.
     */
    private void showIsShortDistanceDialog() {

        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_quit_plan_run_confirm_layout, null);
        final TextView tvContent = (TextView) mView.findViewById(R.id.dQPRCTvContent);
        final TextView tvNext = (TextView) mView.findViewById(R.id.dQPRCTvNext);
        final TextView tvQuit = (TextView) mView.findViewById(R.id.dQPRCTvQuit);
        final TextView tvContinue = (TextView) mView.findViewById(R.id.dQPRCTvContinue);
        String runTypeString = "";
        switch (runType) {
            case 1:
            case 2:
                tvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "跑步"));
                tvContinue.setText(getString(R.string.dialog_continue_run_text, "跑步"));
                runTypeString = "跑步";
                break;
            case 3:
                tvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "健走"));
                tvContinue.setText(getString(R.string.dialog_continue_run_text, "健走"));
                runTypeString = "健走";
                break;
            case 4:
                tvContent.setText(getString(R.string.dialog_toshortdistance_plan_text, "骑行"));
                tvContinue.setText(getString(R.string.dialog_continue_run_text, "骑行"));
                runTypeString = "骑行";
                break;
        }
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        final String finalRunTypeString = runTypeString;
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quit: the run is stopped and the latest record marked type 4. The plan result is
                // then uploaded if the plan requires it; otherwise heart tracking stops and a
                // notice says the distance was too short.
                EventBus.getDefault().post(new StopRunEvent(true));
                RunReport runReport = new RunReportDao(getContext()).getLast();
                if (runReport != null) {
                    runReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(runReport);
                }

                if (playData.isUploadResult(getContext())) {
                    uploadTrainPlanResult();
                    dialog.dismiss();
                } else {
                    HeartManager.getInstance(getApplication()).stopFitness();
                    dialog.dismiss();
                    showQuitDistanceInsufficientDialog(finalRunTypeString);
                }
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue: puts the stop ring back to its idle look and zero value, then resumes
                // the run both locally and in the service.
                hideResumeAndStopButton();
                stopRoundProgress.setVisibility(View.INVISIBLE);
                runStopBgSub.setVisibility(View.GONE);
                runStopBg.setImageResource(R.drawable.run_stop_bg);
                runStopText.setText(R.string.stop_text);
                stopRoundProgress.setProgress(0);
                stopValue = 0;
                runState = 2;
                EventBus.getDefault().post(new ResumeRunEvent());
                dialog.dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next: closes the run the same way as quit. It then moves to the next module
                // without adding this record to the upload list, since gotoNext(false) skips
                // setRunDataToRequest.
                EventBus.getDefault().post(new StopRunEvent(true));
                RunReport runReport = new RunReportDao(getContext()).getLast();
                if (runReport != null) {
                    runReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(runReport);
                }
                dialog.dismiss();
                gotoNext(false);
            }
        });

    }

    private void stopRun() {
        // Normal finish. The short-distance dialog posts StopRunEvent(true) instead.
        EventBus.getDefault().post(new StopRunEvent(false));
    }
    private void gotoRunfeeling(ResultReportResponse response) {
        if (runReport != null) {
            Intent intent = new Intent(this, RunResultActivity.class);
            intent.putExtra("run_report_id", runReport.getId());
            intent.putExtra("response", response);
            intent.putExtra("runType", runType);
            startActivity(intent);
            finish();
        }
    }

    private void mapClose() {
        Animator direction = getMapRevealAnimator(false);
        direction.addListener(new Animator.AnimatorListener() {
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
        direction.start();
    }

    /**
     * Both buttons resize over 400 ms. The listener is attached only to the stop button's
     * animation, so it fires once per call.
     */
    private void startResumeStopWidthAnimation(int from, int to, SimpleAnimationListener listener) {
        ResizeWidthAnimation resumeAnim = new ResizeWidthAnimation(btnContinue, from, to);
        resumeAnim.setDuration(400);
        btnContinue.startAnimation(resumeAnim);
        ResizeWidthAnimation stopAnim = new ResizeWidthAnimation(btnStop, from, to);
        stopAnim.setDuration(400);
        stopAnim.setAnimationListener(listener);
        btnStop.startAnimation(stopAnim);
    }

    /**
     * The buttons start invisible at full screen width and each shrink to 1.25 half-widths: on a
     * 1080 px screen, 1080 to 675 px. They fade in over 200 ms, and the pause item is hidden when
     * the fade ends.
     */
    private void showResumeAndStopButton() {

        btnContinue.setVisibility(View.VISIBLE);
        btnContinue.setAlpha(0f);
        btnStop.setVisibility(View.VISIBLE);
        btnStop.setAlpha(0f);

        startResumeStopWidthAnimation(2 * DisplayUtil.getHalfScreenWidth(getContext()), (int) (1.25 * DisplayUtil.getHalfScreenWidth(getContext())), new SimpleAnimationListener());

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        setPauseAlphaAnimator(animator);
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();
    }

    /**
     * Reverse of showResumeAndStopButton. The fade-out waits 200 ms, and the buttons are removed
     * and the pause item shown only when the 400 ms width animation ends.
     */
    private void hideResumeAndStopButton() {

        startResumeStopWidthAnimation((int) (1.25 * DisplayUtil.getHalfScreenWidth(getContext())), 2 * DisplayUtil.getHalfScreenWidth(getContext()), new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                btnContinue.setVisibility(View.GONE);
                btnStop.setVisibility(View.GONE);
                pauseItem.setVisibility(View.VISIBLE);
            }
        });

        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        setPauseAlphaAnimator(animator);
        animator.setStartDelay(200);
        animator.start();
    }

    /**
     * 200 ms fade that copies each animated value to the alpha of both buttons.
     */
    private void setPauseAlphaAnimator(ValueAnimator animator) {
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btnContinue.setAlpha((float) animation.getAnimatedValue());
                btnStop.setAlpha((float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Shows the pause item and grows the pause button from zero scale over 300 ms, used when a
     * resumed record starts as running.
     */
    private void showPauseButton() {
        pauseItem.setVisibility(View.VISIBLE);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), new float[]{0f, 1f});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), new float[]{0f, 1f});
        ObjectAnimator btnPauseAnim = ObjectAnimator.ofPropertyValuesHolder(btnPause, scaleX, scaleY);
        btnPauseAnim.setDuration(300);
        btnPauseAnim.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!isCountDown) {
                if (mapViewItem.getVisibility() == View.VISIBLE) {
                    mapClose();
                } else {
                    if (isLock) {
                        ToastUtils.showToast(context, getString(R.string.toast_islock_text));
                    } else {
                        if (runReport != null && runReport.getRunDataType() == 2) {
                            switch (runType) {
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
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Displays and voices the current step: countDown 0, 1, 2 show "3", "2", "1" and 3 shows "GO".
     * The animation is started before the counter moves, so it sees the step just displayed; after
     * GO the counter wraps to 0.
     */
    private void setCountDownTextAndAnimate() {
        if (countDown == 3) {
            countDownTxt.setText("GO");
        } else {
            countDownTxt.setText(3 - countDown + "");
        }
        if (CuApplication.getUserLocalSettingDataProvider().isRunVoice()) {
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
     * Keyframes pop the text up to 1.2, settle at 1, swell back to 1.2 and vanish to 0 within 800
     * ms.
     */
    private void startCountDownTextAnimation() {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), new float[]{0f, 1.2f, 1.15f, 1.1f, 1.05f, 1f, 1.05f, 1.1f, 1.15f, 1.2f, 0f});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), new float[]{0f, 1.2f, 1.15f, 1.1f, 1.05f, 1f, 1.05f, 1.1f, 1.15f, 1.2f, 0f});
        ObjectAnimator countDownTxtAnim = ObjectAnimator.ofPropertyValuesHolder(countDownTxt, scaleX, scaleY);
        countDownTxtAnim.setDuration(800);
        // Only GO waits for its animation to end, then collapses the overlay and starts the run.
        if (countDown == 3) {
            countDownTxtAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Collapse by reversing the circular reveal. When it ends the overlay
                        // stops taking taps and is hidden, then runStart posts StartRunEvent.
                        SupportAnimator reveal = getCountDownRevealAnimator().reversed();
                        reveal.addListener(new SupportAnimator.AnimatorListener() {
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
                        reveal.start();

                    } catch (Exception e) {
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
            // Digits chain the next step 1000 ms later, which leaves 200 ms of rest after each 800
            // ms animation.
            countDownTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCountDownTextAndAnimate();
                }
            }, 1000);
        }
        countDownTxtAnim.start();
    }

    /**
     * Circle centred on startMainItem whose radius reaches the farthest corner of the overlay. For
     * a 1080 × 1920 overlay with centre (540, 1400): dx = 540, dy = 1400, radius ≈ 1500.5.
     */
    private SupportAnimator getCountDownRevealAnimator() {
        int cx = (startMainItem.getLeft() + startMainItem.getRight()) / 2;
        int cy = (startMainItem.getTop() + startMainItem.getBottom()) / 2;
        int dx = Math.max(cx, countDownWrapper.getWidth() - cx);
        int dy = Math.max(cy, countDownWrapper.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);

        SupportAnimator animator =
                ViewAnimationUtils.createCircularReveal(countDownWrapper, cx, cy, 0, finalRadius);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(600);
        return animator;
    }

    private void startCountDownRevealAnimation() {
        // Clickable so the overlay takes taps during the countdown instead of the controls beneath
        // it.
        countDownWrapper.setClickable(true);

        btnPause.setVisibility(View.VISIBLE);
        // Same layout choice as in setData, except the target ring's progress is not set here.
        if (playData.getCurrentModule().getAerobicSteps().size() > 1) {

            titleLayout.setVisibility(View.GONE);
            titleTextSub.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            runTargetItem.setVisibility(View.GONE);
            runDistanceItem.setVisibility(View.VISIBLE);
            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);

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

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(linearLayoutManager);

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
            if (targetType == 1) {
                runTargetItem.setVisibility(View.VISIBLE);
                runDistanceItem.setVisibility(View.GONE);
                runDistanceTarget.setVisibility(View.VISIBLE);
                runDistanceItemSub.setVisibility(View.GONE);
                runTimeItem.setVisibility(View.GONE);
                runTimeTarget.setVisibility(View.GONE);
                runTimeItemSub.setVisibility(View.VISIBLE);
                DecimalFormat df1 = new DecimalFormat("#0.0");
                BigDecimal kmT = new BigDecimal(runTarget).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                runTargetTxtMap.setText(df1.format(kmT.doubleValue()));
                runTargetTxtMapUnit.setText("公里");
            } else if (targetType == 2) {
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

        // Shows the first digit; each later step is chained from startCountDownTextAnimation.
        setCountDownTextAndAnimate();
    }

    /**
     * Ends the countdown phase so back works again. targetType 1 is sent as 2 and every other
     * value as 1, so StartRunEvent uses its own numbering; runTarget goes out as metres or
     * seconds.
     */
    private void runStart() {
        isCountDown = false;
        btnContinue.setVisibility(View.GONE);
        btnStop.setVisibility(View.GONE);
        pauseItem.setVisibility(View.VISIBLE);
        int runTargetType = (targetType == 1) ? 2 : 1;
        EventBus.getDefault().post(new StartRunEvent(runTargetType, runTarget, runType));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CountEvent countEvent) {
        int size = playData.getCurrentModule().getAerobicSteps().size();
        if (targetIndex < size) {
            RxAerobicStep step = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
            // Shows the current step's heart-rate band in beats per minute.
            heartScope.setText("心率" + step.getMinHeartRate() + "~" + step.getMaxHeartRate() + "次/分");
            if (step.isUnderwayFlag()) {//当前训练在跑中
                if (targetType == 1) {

                    // Distance targets are cumulative. With targets 400 and 400, step 1 finishes
                    // once total distance minus the earlier 400 reaches 400, that is at 800 m.
                    int allTarget = 0;
                    for (int i = 0; i < targetIndex; i++) {
                        allTarget += playData.getCurrentModule().getAerobicSteps().get(i).getTarget();
                    }
                    if (step.getTarget() <= countEvent.getAllDistance() - allTarget) {

                        step.setUnderwayFlag(false);
                        step.setTargetFlag(true);
                        // Rest starts at the current second, which the rest branch measures from.
                        if (step.getRestTime() > 0) {
                            step.setUnderwayRestFlag(true);
                            step.setStartCount(countEvent.getCountSecond());
                        } else {
                            targetIndex++;
                            listView.scrollToPosition(targetIndex);
                            if (targetIndex < size) {
                                RxAerobicStep newStep = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
                                newStep.setUnderwayFlag(true);
                                // Distance steps measure from the summed targets, so the total
                                // distance stored here is never read by the completion check.
                                newStep.setStartCount(countEvent.getAllDistance());
                            } else {
                                // Past the last step the target is reported as reached.
                                EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                            }
                        }
                        // Every transition refreshes the list and saves the playData flags, so
                        // refreshTarget can rebuild targetIndex after a crash.
                        adapter.notifyDataSetChanged();
                        saveData(false, playData);
                    }
                } else {
                    // Duration targets are minutes measured from the step's start second: target 5
                    // started at 120 s finishes at 420 s.
                    if (step.getTarget() * 60 <= countEvent.getCountSecond() - step.getStartCount()) {

                        step.setUnderwayFlag(false);
                        step.setTargetFlag(true);
                        // startCount now holds the finishing second, the point the rest time
                        // counts from.
                        step.setStartCount(countEvent.getCountSecond());
                        if (step.getRestTime() > 0) {
                            step.setUnderwayRestFlag(true);
                        } else {
                            targetIndex++;
                            listView.scrollToPosition(targetIndex);
                            if (targetIndex < size) {
                                RxAerobicStep newStep = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
                                newStep.setUnderwayFlag(true);
                            } else {
                                EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        saveData(false, playData);
                    }
                }
            } else if (step.isUnderwayRestFlag()) {//在休息中
                // Rest time is in seconds: 60 s of rest started at 420 s ends at 480 s.
                if (countEvent.getCountSecond() - step.getStartCount() >= step.getRestTime()) {
                    step.setUnderwayRestFlag(false);
                    step.setRestFlag(true);
                    targetIndex++;
                    listView.scrollToPosition(targetIndex);
                    if (targetIndex < size) {
                        RxAerobicStep newStep = playData.getCurrentModule().getAerobicSteps().get(targetIndex);
                        newStep.setUnderwayFlag(true);
                        // Only duration steps need a start second; distance steps measure from the
                        // summed targets.
                        if (targetType != 1) {
                            newStep.setStartCount(countEvent.getCountSecond());
                        }
                    } else {
                        EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
                    }
                    adapter.notifyDataSetChanged();
                    saveData(false, playData);
                }
            }
        }

        // Zero values are replaced with the stored report's totals, so a resumed run shows its
        // earlier time and distance.
        if (runReport != null) {
            if (countEvent.getAllDistance() == 0) {
                countEvent.setAllDistance(runReport.getDistance());
            }
            if (countEvent.getCountSecond() == 0) {
                countEvent.setCountSecond(runReport.getDuration());
            }
        }

        // Pace is refreshed on ticks only while running; while paused it comes from LocationEvent.
        if (runState == 2) {
            showCurrentPace(countEvent.getCountSecond(), countEvent.getAllDistance());
        }

        runTimeSub.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));

        runTime.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));
        runTimeTarget.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heartRateEvent) {
        // Zero or negative readings leave the last shown heart rate in place.
        if (heartRateEvent != null && heartRateEvent.getHeartRate() > 0) {
            heartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
            mapHeartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
        }
    }

    /**
     * Satellites with non-zero SNR in the latest GPS status callback, 0 until one arrives.
     * showGpsState maps it to signal tiers.
     */
    private int gpsCount = 0;
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LocationEvent locationEvent) {
        if (locationEvent == null) {
            return;
        }
        runState = locationEvent.getRunState();
        // Indoor running has no map: only distance and calories while running, or pace while
        // paused, are updated.
        if(runType == 2) {//室内
            if(runState != 1) {
                if(runState == 2) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    BigDecimal kmD = new BigDecimal(locationEvent.getKmDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
                    runDistance.setText(df.format(kmD.doubleValue()));
                    runDistanceSub.setText(df.format(kmD.doubleValue()));
                    runDistanceTarget.setText(df.format(kmD.doubleValue()));

                    DecimalFormat formatCalorie = new DecimalFormat("0.00");
                    calorieCount.setText(String.valueOf(formatCalorie.format(locationEvent.getCalorie())));
                    if(!showMainFlag) {
                        sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                    }
                }else if (runState == 3){
                    showCurrentPace(locationEvent.getDuration(), (int) locationEvent.getKmDistance());
                }

            }
        }else {
            // The GPS badge is refreshed for every outdoor event, whatever its quality.
            showGpsState(locationEvent.getErrorCode());
            LatLng mLatLngCur = new LatLng(locationEvent.getLatitude(), locationEvent.getLongitude());
            int t = (int) (System.currentTimeMillis() - locationEvent.getRunStartTime() / 1000);
            if (t % 5 == 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 17));
            }
            if(runState > 0) {
                // Only readings of location type 1 or 5 with accuracy of 100 or less move markers
                // and draw lines.
                if((locationEvent.getLocationType() == 1 || locationEvent.getLocationType() == 5) && locationEvent.getAccuracy() <= 100) {
                    // Just started (state 1): place start and moving markers and follow the
                    // position.
                    if(runState == 1) {
                        if (!addFirstPoint) {
                            addStartMarker(mLatLngCur);
                            addMarker(mLatLngCur);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 17));
                    }else {

                        // After the start state, markers are created on the first accepted reading
                        // if none exists yet, e.g. after onResume found no stored track.
                        if(mLocMarker == null) {
                            if(!addFirstPoint) {
                                addStartMarker(mLatLngCur);
                                addMarker(mLatLngCur);
                            }
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 17));
                        }

                        mLocMarker.setPosition(mLatLngCur);
                        LatLng lastLatLng = new LatLng(locationEvent.getLastLatitude(), locationEvent.getLastLongitude());
                        // Running: update distance and calories and draw a solid segment from the
                        // previous point to this one.
                        if(runState == 2) {
                            DecimalFormat df = new DecimalFormat("#0.00");
                            BigDecimal kmD = new BigDecimal(locationEvent.getKmDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
                            runDistance.setText(df.format(kmD.doubleValue()));
                            runDistanceSub.setText(df.format(kmD.doubleValue()));
                            runDistanceTarget.setText(df.format(kmD.doubleValue()));

                            DecimalFormat formatCalorie = new DecimalFormat("0.00");
                            calorieCount.setText(String.valueOf(formatCalorie.format(locationEvent.getCalorie())));

                            // A previous point of type 3 means the pause has just ended, so a new
                            // solid line starts; otherwise the current one is extended.
                            if(locationEvent.getLastType() == 3) {
                                setUpMap(lastLatLng, mLatLngCur, ContextCompat.getColor(getContext(), R.color.map_line_color), false, true);
                            }else if (locationEvent.getLastType() != 3){
                                setUpMap(lastLatLng, mLatLngCur, ContextCompat.getColor(getContext(), R.color.map_line_color), false, false);
                            }

                            if(!showMainFlag) {
                                sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                            }
                        }else if (runState == 3){
                            // Paused: draw dotted. A previous point not of type 3 means the pause
                            // has just begun, so a new dotted line starts.
                            if(locationEvent.getLastType() == 3) {
                                setUpMap(lastLatLng, mLatLngCur, ContextCompat.getColor(getContext(), R.color.map_line_color), true, true);
                            }else if (locationEvent.getLastType() != 3){
                                setUpMap(lastLatLng, mLatLngCur, ContextCompat.getColor(getContext(), R.color.map_line_color), true, false);

                            }
                            showCurrentPace(locationEvent.getDuration(), (int) locationEvent.getKmDistance());
                        }
                    }
                }
            }
        }
        // The target ring follows every event, whatever the reading quality or run type, using the
        // same distance units as the display.
        showTargetProgress((int) locationEvent.getKmDistance(), locationEvent.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BluEvent bluEvent) {
        // Heart rate shows "--" on this event until a new positive reading arrives.
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(RunDurationTargetEndEvent event) {
        setTitleText("恭喜您，完成目标");
    }

    /**
     * Second at which pace was last drawn, used to skip repeated ticks for the same second.
     */
    private int mBeforPaceTime = 0;
    private void showCurrentPace(int paceTime, int distance) {
        showCurrentPace(paceTime, distance, false);
    }

    /**
     * Unforced calls draw only on seconds divisible by 10 and skip a second already drawn; forced
     * calls always draw and remember the second.
     */
    private void showCurrentPace(int paceTime, int distance, boolean b) {
        if (!b) {
            if (paceTime % 10 == 0) {
                if (mBeforPaceTime == paceTime) {//拦截重复回调数据
                    return;
                } else {
                    mBeforPaceTime = paceTime;
                }
            } else {
                return;
            }
        } else {
            mBeforPaceTime = paceTime;
        }

        // Pace in seconds per kilometre by integer division: 600 s over 2000 m gives 300. Zero
        // distance gives 0. The two parts from FormatUtils are joined with an apostrophe and a
        // double quote via HTML entities.
        int pace = distance > 0 ? paceTime * 1000 / distance : 0;
        String[] runSpeed = FormatUtils.speedOneKilo(pace);
        String text = runSpeed[0] + "&apos;" + runSpeed[1]
                + "&quot;";
        matchSpeed.setText(Html.fromHtml(text));
    }

    /**
     * Ring percent by integer division and capped at 100, as in setData. Target types other than 1
     * and 2 leave the ring unchanged.
     */
    private void showTargetProgress(int distance, int duration) {
        if(targetType == 1) {
            if(distance >= runTarget) {
                progressBar.setProgress(100);
            }else {
                progressBar.setProgress((distance * 100) / runTarget);
            }
        }else if(targetType == 2) {
            if(duration >= runTarget) {
                progressBar.setProgress(100);
            }else {
                progressBar.setProgress((duration * 100) / runTarget);
            }
        }
    }

    /**
     * Signal tiers from gpsCount when the error code is 0: 1–2 weakest image with text, 3–4 middle
     * image, more than 4 strongest with no text, and 0 or less no signal. Any non-zero error code
     * shows no signal.
     */
    private void showGpsState(int errorCode) {
        if(errorCode == 0) {
            if(gpsCount <= 2 && gpsCount > 0) {
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_1);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_1);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);

                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);
            }else if(gpsCount <= 4 && gpsCount > 2) {
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_2);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_2);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);

                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            }else if(gpsCount > 4) {
                gpsStateTxt.setText("");
                gpsState.setImageResource(R.drawable.gps_3);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText("");
                mapgpsState.setImageResource(R.drawable.gps_3);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico3);

                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            }else {
                gpsStateTxt.setText(getString(R.string.gps_none));
                gpsState.setImageResource(R.drawable.gps_0);
                gpsStatMark.setImageResource(R.drawable.run_on_map);
                mapgpsStatetext.setText(getString(R.string.gps_none));
                mapgpsState.setImageResource(R.drawable.gps_0);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);

                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);

            }
        }else {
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
     * Created only once fine-location permission is present; it stays null otherwise and onDestroy
     * then skips listener removal.
     */
    private LocationManager locationManager;
    /**
     * Removes itself first so the reveal runs once per opening, after mapViewItem has been laid
     * out with real sizes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mapViewItem.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            Animator direction = getMapRevealAnimator(true);
            direction.addListener(new Animator.AnimatorListener() {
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
            direction.start();
        }
    };

    /**
     * The centre is the GPS badge's centre in window coordinates, and the radius reaches the
     * farthest corner of mapViewItem. The cast requires mapViewItem's parent to be a
     * ClipRevealFrame. Showing grows from 0 to that radius and hiding shrinks back.
     */
    private Animator getMapRevealAnimator(boolean isShow) {
        int[] gpsStateMarkLocation = new int[2];
        gpsStatMark.getLocationInWindow(gpsStateMarkLocation);
        int cx = gpsStateMarkLocation[0] + gpsStatMark.getWidth() / 2;
        int cy = gpsStateMarkLocation[1] + gpsStatMark.getHeight() / 2;

        int dx = Math.max(cx, mapViewItem.getWidth() - cx);
        int dy = Math.max(cy, mapViewItem.getHeight() - cy);
        float finalRadius = (float) Math.hypot(dx, dy);

        float startRadius = isShow ? 0 : finalRadius;
        float endRadius = isShow ? finalRadius : 0;

        Animator animator = RevealUtil.createCheckoutRevealAnimator((ClipRevealFrame) mapViewItem.getParent(), cx, cy, startRadius, endRadius);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(600);

        return animator;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {
    }

    /**
     * Centre-anchored running icon. The new marker becomes mLocMarker, so later readings move this
     * one.
     */
    private void addMarker(LatLng mLatLngCur) {

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_map_running)));
        markerOption.anchor(0.5f, 0.5f);
        markerOption.position(mLatLngCur);
        mLocMarker = aMap.addMarker(markerOption);
    }

    /**
     * Centre-anchored start icon. It is not kept in a field and stays on the map until
     * aMap.clear().
     */
    private void addStartMarker(LatLng mLatLngCur) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_map_site_begin)));
        markerOption.anchor(0.5f, 0.5f);

        markerOption.position(mLatLngCur);
        aMap.addMarker(markerOption);
    }

    private boolean addFirstPoint = false;

    /**
     * Adds one segment to a live line. b chooses dotted (paused) or solid (running); c resets the
     * solid line when true, or the dotted line when false, so a new line starts at each pause
     * change. A new line begins with both points, an existing one gets the current point appended.
     * Line colours come from resources by branch, whatever colour is passed.
     */
    private void setUpMap(LatLng lastLatLng, LatLng mLatLngCur, int color, boolean b, boolean c) {
        if(b) {//暂停绘制
            if(!c) {
                dottedPolyline = null;
            }
            List<LatLng> points = new ArrayList<LatLng>();
            if(dottedPolyline == null) {
                if(points == null || points.size() <= 0) {
                    points.add(lastLatLng);
                }
            }else {
                points = dottedPolyline.getPoints();
            }
            points.add(mLatLngCur);
            if(dottedPolyline == null) {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.zIndex(3);
                polylineOptions.width(12);
                polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
                polylineOptions.setDottedLine(true);
                polylineOptions.setPoints(points);
                dottedPolyline = aMap.addPolyline(polylineOptions);
            }else {
                dottedPolyline.setPoints(points);
            }
        }else {
            if(c) {//断点继续
                polyline = null;
            }
            List<LatLng> points = new ArrayList<LatLng>();
            if(polyline == null) {
                if(points == null || points.size() <= 0) {
                    points.add(lastLatLng);
                }
            }else {
                points = polyline.getPoints();
            }
            points.add(mLatLngCur);
            if(polyline == null) {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.zIndex(3);
                polylineOptions.width(12);
                polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
                polylineOptions.setDottedLine(false);
                polylineOptions.setPoints(points);
                polyline = aMap.addPolyline(polylineOptions);
            }else {
                polyline.setPoints(points);
            }
        }
    }

    /**
     * Batch variant used by onResume. Each call adds an independent polyline that is not kept in
     * the live fields.
     */
    private void setUpMap(List<LatLng> listPoint, int color, boolean b) {
        if(b) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.zIndex(3);
            polylineOptions.width(12);
            polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
            polylineOptions.setDottedLine(true);
            polylineOptions.setPoints(listPoint);
            aMap.addPolyline(polylineOptions);
        }else {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.zIndex(3);
            polylineOptions.width(12);
            polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
            polylineOptions.setDottedLine(false);
            polylineOptions.setPoints(listPoint);
            aMap.addPolyline(polylineOptions);
        }
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // GPS switched on: the badge falls back to the no-signal image with the gps_ischeck text
        // until satellite counts arrive.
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

        // GPS switched off: the badge shows the no-signal image with the gps_noopentext text.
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
     * On each satellite status update, counts satellites with non-zero SNR and posts the total as
     * GpsCountEvent.
     */
    private GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    if (ActivityCompat.checkSelfPermission(RunTrainAcitivity2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    gpsCount = 0;
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    // Counting stops once gpsCount exceeds the reported maximum.
                    while (iters.hasNext() && gpsCount <= maxSatellites) {
                        GpsSatellite s = iters.next();
                        if (s.getSnr() != 0) {
                            gpsCount++;
                        }
                    }
                    EventBus.getDefault().post(new GpsCountEvent(gpsCount));
                    break;

                case GpsStatus.GPS_EVENT_STARTED:
                    break;

                case GpsStatus.GPS_EVENT_STOPPED:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent mEvent) {
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }

    /**
     * 跑步方式选择Dialog
     */
    private void showRunMethodDialog(boolean b) {
        // Built once. Later calls only refresh the next module's name, through the view cached in
        // viewMap, and show it again.
        if (mRunMethoidDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            //  构建对话框
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View contentView = LayoutInflater.from(this).inflate(R.layout.train_play_run_method_dialog_layout, null);
            TextView mTvCancel = (TextView) contentView.findViewById(R.id.btnCancel);
            TextView mTvConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
            FrameLayout btnOutRun = (FrameLayout) contentView.findViewById(R.id.btnOutRun);
            FrameLayout btnInRun = (FrameLayout) contentView.findViewById(R.id.btnInRun);
            final ImageView outRunFlag = (ImageView) contentView.findViewById(R.id.outRunFlag);
            final ImageView inRunFlag = (ImageView) contentView.findViewById(R.id.inRunFlag);
            final TextView moduleName = (TextView) contentView.findViewById(R.id.moduleName);
            moduleName.setText("[" + playData.getNextModule().getName() + "]");
            builder.setView(contentView);

            mRunMethoidDialog = builder.create();
            // viewMap key is the dialog's hash code followed by the view id, so each cached dialog
            // keeps its own views.
            putMapView(mRunMethoidDialog.hashCode(), R.id.moduleName, moduleName);
            setClickFlag(b);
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
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm requires one of the two ticks to be shown: the outdoor tick starts
                    // runType 1, otherwise indoor runType 2.
                    if (!outRunFlag.isShown() && !inRunFlag.isShown()) {
                        ToastUtils.showToast(getContext(), "请选择跑步方式");
                        return;
                    }
                    if (outRunFlag.isShown()) {
                        gotoRun(1);
                    } else {
                        gotoRun(2);
                    }
                    mRunMethoidDialog.dismiss();
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel does not close this dialog; it opens the quit choice on top of it.
                    showQuitSelectDialog();
                }
            });
        } else {
            setClickFlag(b);
            TextView moduleName = (TextView) getMapView(mRunMethoidDialog.hashCode(), R.id.moduleName);
            if (moduleName != null) {
                moduleName.setText("[" + playData.getNextModule().getName() + "]");
            }
            mRunMethoidDialog.show();
        }


    }

    /**
     * For a next module whose first step is walking (type 2) or cycling (type 3). Other step types
     * leave the layout's default label and picture.
     */
    private void showRunConfirmDialog(boolean b) {
        if (mRunConfirmDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            //  构建对话框
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View contentView = LayoutInflater.from(this).inflate(R.layout.train_play_run_confirm_dialog_layout, null);
            TextView mTvCancel = (TextView) contentView.findViewById(R.id.btnCancel);
            TextView mTvConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
            final TextView moduleName = (TextView) contentView.findViewById(R.id.moduleName);
            final TextView runType = (TextView) contentView.findViewById(R.id.runType);
            final ImageView runTypePic = (ImageView) contentView.findViewById(R.id.runTypePic);
            moduleName.setText(playData.getNextModule().getName());

            if (playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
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
            builder.setView(contentView);

            mRunConfirmDialog = builder.create();
            putMapView(mRunConfirmDialog.hashCode(), R.id.moduleName, moduleName);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runType, runType);
            putMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic, runTypePic);
            setClickFlag(b);
            mRunConfirmDialog.show();
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int rT = playData.getNextModule().getAerobicSteps().get(0).getType();
                    // Step type 2 maps to runType 3 (walk), and anything else to 4 (ride).
                    gotoRun(rT == 2 ? 3 : 4);
                    mRunConfirmDialog.dismiss();
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuitSelectDialog();
                }
            });
        } else {
            // On reuse the cached views are looked up again; a missing view is skipped instead of
            // updated.
            setClickFlag(b);
            TextView moduleName = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.moduleName);
            if (moduleName != null) {
                moduleName.setText(playData.getNextModule().getName());
            }
            TextView runType = (TextView) getMapView(mRunConfirmDialog.hashCode(), R.id.runType);
            ImageView runTypePic = (ImageView) getMapView(mRunConfirmDialog.hashCode(), R.id.runTypePic);

            if (playData.getNextModule().getAerobicSteps() != null && playData.getNextModule().getAerobicSteps().size() > 0) {
                switch (playData.getNextModule().getAerobicSteps().get(0).getType()) {
                    case 2:
                        if (runType != null) {
                            runType.setText("健走");
                        }
                        if (runTypePic != null) {
                            runTypePic.setImageResource(R.drawable.run_pop_pic_walking);
                        }

                        break;
                    case 3:
                        if (runType != null) {
                            runType.setText("骑行");
                        }
                        if (runTypePic != null) {
                            runTypePic.setImageResource(R.drawable.run_pop_pic_cycling);
                        }
                        break;
                }
            }
            mRunConfirmDialog.show();
        }

    }

    /**
     * For a next module of type 1, which is not run on this screen. Confirm advances the module
     * index and hands playData to TrainPlayActivity before this screen finishes.
     */
    private void showActionDialog(boolean b) {

        if (mActionDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            //  构建对话框
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View contentView = LayoutInflater.from(this).inflate(R.layout.train_play_run_confirm_dialog_layout, null);
            TextView mTvCancel = (TextView) contentView.findViewById(R.id.btnCancel);
            TextView mTvConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
            final TextView moduleName = (TextView) contentView.findViewById(R.id.moduleName);
            final TextView runType = (TextView) contentView.findViewById(R.id.runType);
            final ImageView runTypePic = (ImageView) contentView.findViewById(R.id.runTypePic);
            moduleName.setText(playData.getNextModule().getName());
            runType.setVisibility(View.GONE);
            runTypePic.setImageResource(R.drawable.run_pop_pic_train);
            builder.setView(contentView);

            mActionDialog = builder.create();
            putMapView(mActionDialog.hashCode(), R.id.moduleName, moduleName);
            setClickFlag(b);
            mActionDialog.show();
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    Intent intent = new Intent(getContext(), TrainPlayActivity.class);
                    intent.putExtra(TrainPlayActivity.PLAY_DATA, playData);
                    startActivity(intent);
                    mActionDialog.dismiss();
                    finish();
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuitSelectDialog();
                }
            });
        } else {
            setClickFlag(b);
            TextView moduleName = (TextView) getMapView(mActionDialog.hashCode(), R.id.moduleName);
            if (moduleName != null) {
                moduleName.setText(playData.getNextModule().getName());
            }
            mActionDialog.show();
        }
    }

    private Dialog mActionDialog = null;

    /**
     * 退出跑步选择
     */
    private Dialog mQuitDialog = null;

    /**
     * Quit choice with four outcomes: save progress and leave, skip to the next module, exit the
     * plan, or stay.
     */
    private void showQuitSelectDialog(boolean b) {
        if (mQuitDialog == null) {
            final CBDialogBuilder builder = new CBDialogBuilder(this);
            //  构建对话框
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);
            View contentView = LayoutInflater.from(this).inflate(R.layout.train_play_run_quit_select_layout, null);
            TextView mTvExit = (TextView) contentView.findViewById(R.id.btnExit);
            TextView mTvContinue = (TextView) contentView.findViewById(R.id.dRunQuitTvContinue);
            LinearLayout mLiSave = (LinearLayout) contentView.findViewById(R.id.btnSave);
            LinearLayout mLiJump = (LinearLayout) contentView.findViewById(R.id.btnJump);
            builder.setView(contentView);

            mQuitDialog = builder.create();
            setQuitClickFlag(b);
            mQuitDialog.show();

            mLiSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Saves progress under the plan's key: template id plus user id when a
                    // template id exists, otherwise schedule id plus user id. The index is
                    // advanced first, so the stored JSON already points at the next module.
                    saveData(true, null);
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    Gson gson = new Gson();
                    String p = gson.toJson(playData);
                    if (!StringUtils.isEmpty(playData.getRxDetail().getTemplateId())) {
                        CuApplication.getTrainDataProvider().getTrainScheme().setAndSave(playData.getRxDetail().getTemplateId() + CuApplication.getHttpDataPreference().getUserId(), p);
                    } else {
                        CuApplication.getTrainDataProvider().getTrainPlan().setAndSave(playData.getRxDetail().getScheduleId() + CuApplication.getHttpDataPreference().getUserId(), p);
                    }
                    dismissDialog();
                    finish();
                }
            });
            mLiJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip: after advancing the index, ModuleFinishEvent is posted, and
                    // moduleFinishEvent below opens the next module's dialog or ends the plan.
                    saveData(true, null);
                    dismissDialog();
                    playData.setModuleIndex(playData.getModuleIndex() + 1);
                    sendModuleFinishEvent();
                }
            });
            mTvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit: upload the plan result if required, otherwise save, stop heart
                    // tracking and finish.
                    dismissDialog();
                    if (playData.isUploadResult(getContext())) {
                        uploadTrainPlanResult();
                    } else {
                        saveData(true, null);
                        HeartManager.getInstance(getApplication()).stopFitness();
                        dismissDialog();
                        finish();
                    }

                }
            });
            mTvContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQuitDialog.dismiss();
                }
            });
        } else {
            setQuitClickFlag(b);
            mQuitDialog.show();
        }

    }

    /**
     * Final notice after a short-distance quit. Outside taps do not close it, and OK saves and
     * finishes.
     */
    private void showQuitDistanceInsufficientDialog(String runTypeString) {
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_distance_insufficient, null);
        TextView tvContent = (TextView) mView.findViewById(R.id.dQPRCTvContent);
        TextView tvOk = (TextView) mView.findViewById(R.id.dQDITvOk);
        tvContent.setText(getString(R.string.train_distance_insufficient, runTypeString));
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData(true, null);

                dialog.dismiss();
                finish();
            }
        });

    }

    private boolean isClickFlag() {
        return clickFlag;
    }

    private void setClickFlag(boolean b) {
        this.clickFlag = b;
    }

    public boolean isQuitClickFlag() {
        return quitClickFlag;
    }

    public void setQuitClickFlag(boolean b) {
        this.quitClickFlag = b;
    }

    /**
     * 展示退出
     */
    private void showQuitSelectDialog() {
        // Carries the flag the next-module dialog was shown with into the quit dialog.
        showQuitSelectDialog(this.isClickFlag());
    }

    /**
     * Posts the quit dialog's flag inside ModuleFinishEvent.
     */
    private void sendModuleFinishEvent() {
        if (isQuitClickFlag()) {
            EventBus.getDefault().post(new ModuleFinishEvent(true));
        } else {
            EventBus.getDefault().post(new ModuleFinishEvent(false));
        }
    }

    /**
     * 关闭所有已显示的
     */
    private void dismissDialog() {
        if (mQuitDialog != null && mQuitDialog.isShowing()) {
            mQuitDialog.dismiss();
        }
        if (mActionDialog != null && mActionDialog.isShowing()) {
            mActionDialog.dismiss();
        }

        if (mRunMethoidDialog != null && mRunMethoidDialog.isShowing()) {
            mRunMethoidDialog.dismiss();
        }

        if (mRunConfirmDialog != null && mRunConfirmDialog.isShowing()) {
            mRunConfirmDialog.dismiss();
        }


    }

    /**
     * Views of the cached dialogs, keyed by hash code and id joined as strings: hash 42 with id 7
     * gives "427".
     */
    private Map<String, View> viewMap = new HashMap<String, View>();

    private void putMapView(int hashCode, int id, View view) {
        viewMap.put(String.valueOf(hashCode) + String.valueOf(id), view);
    }

    private View getMapView(int hashCode, int id) {
        return viewMap.get(String.valueOf(hashCode) + String.valueOf(id));
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void moduleFinishEvent(ModuleFinishEvent event) {
        if (playData.isLastModule()) {
            if (playData.isUploadResult(getContext())) {
                uploadTrainPlanResult();
            } else {
                HeartManager.getInstance(getApplication()).stopFitness();
                finish();
            }
        } else {

            if (playData.getNextModule().getType() == 1) {
                showActionDialog(false);
            } else {
                if (playData.getNextModule().getAerobicSteps().get(0).getType() == 1) {
                    showRunMethodDialog(false);
                } else {
                    showRunConfirmDialog(false);
                }
            }
        }
    }

    /**
     * clickFlag records the flag given when a next-module dialog was shown. quitClickFlag receives
     * it when the quit dialog opens and goes out in ModuleFinishEvent.
     */
    private boolean clickFlag = false;
    private boolean quitClickFlag = false;

    private void gotoNext() {
        // Normal finish path, which adds the finished record to the upload list first.
        gotoNext(true);
    }

    /**
     * Same choice as moduleFinishEvent. On the last module without upload, however, it stops heart
     * tracking without finishing the activity.
     */
    private void gotoNext(boolean runDataSet) {
        if(runDataSet) {
            setRunDataToRequest();
        }
        if (playData.isLastModule()) {
            if (playData.isUploadResult(getContext())) {
                uploadTrainPlanResult();
            } else {
                HeartManager.getInstance(getApplication()).stopFitness();
            }
        } else {
            if (playData.getNextModule().getType() == 1) {
                showActionDialog(false);
            } else {
                if (playData.getNextModule().getAerobicSteps().get(0).getType() == 1) {
                    showRunMethodDialog(false);
                } else {
                    showRunConfirmDialog(false);
                }
            }
        }
    }

    /**
     * Appends the latest record's id to the upload list, e.g. [12] becomes [12, 15]. The record is
     * tagged with the current module's name and sort number and set to type 5, then playData is
     * saved.
     */
    private void setRunDataToRequest() {
        List<Integer> runIds = playData.getUploadRequest().getTrainIds();
        if(runIds == null) {
            runIds = new ArrayList<Integer>();
        }
        RunReport lr = new RunReportDao(getContext()).getLast();
        if(lr != null) {
            runIds.add(lr.getId());
            lr.setModuleName(playData.getCurrentModule().getName());
            lr.setModuleSortNo(playData.getCurrentModule().getModuleSortNo());
            lr.setRunDataType(5);
            new RunReportDao(getContext()).update(lr);
            LogUtil.e("---->跑步id", lr.getId() + lr.getModuleName());
        }
        playData.getUploadRequest().setTrainIds(runIds);
        saveData(false, playData);
    }

    /**
     * Steps are read from getNextModule before the module index advances. The next screen is
     * RunTrainAcitivity with the first step's target type and target, and it receives playData
     * with the advanced index.
     */
    private void gotoRun(int runType) {
        List<RxAerobicStep> steps = playData.getNextModule().getAerobicSteps();
        playData.setModuleIndex(playData.getModuleIndex() + 1);


        Intent intent = new Intent(this, RunTrainAcitivity.class);
        RunInitData runInitData = new RunInitData(runType, steps.get(0).getTargetType(), steps.get(0).getTarget());
        runInitData.setPlayData(playData);
        intent.putExtra("init_data", runInitData);
        startActivity(intent);
        finish();
    }

    /**
     * Stops heart tracking, scales each result's calories to the time actually spent, then
     * attaches the listed run records and posts the request.
     */
    private void uploadTrainPlanResult() {
        EventBus.getDefault().post(new StopHeartEvent());

        saveData(true, null);

        if (playData.getReportRequest().getTrainResultRequestList() != null && playData.getReportRequest().getTrainResultRequestList().size() > 0) {//修正卡路里
            double calorie = 0;
            int duration = 0;
            // Calories are scaled by duration/oriDuration, rounded half up to 4 places: 300 of 600
            // s gives 0.5, so 81 becomes 40.5 and is rounded up to 41. Totals add the unrounded
            // values and round up once. An oriDuration of zero makes the divide throw
            // ArithmeticException.
            for (TrainResultRequest trainResultRequest : playData.getReportRequest().getTrainResultRequestList()) {
                BigDecimal bigDecimal = new BigDecimal(trainResultRequest.getDuration());
                double v = bigDecimal.divide(new BigDecimal(trainResultRequest.getOriDuration()),4, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal decimal = new BigDecimal(v);
                double calorieFormat = decimal.multiply(new BigDecimal(trainResultRequest.getCalorie())).doubleValue();
                trainResultRequest.setCalorie((int) Math.ceil(calorieFormat));
                calorie = new BigDecimal(calorie).add(new BigDecimal(calorieFormat)).doubleValue();
                duration = duration + trainResultRequest.getDuration();
            }
            playData.getReportRequest().setCalorie((int) Math.ceil(calorie));
            playData.getReportRequest().setDuration(duration);
        }


        // Each stored id is loaded again, so the upload carries the records' latest saved state.
        List<Integer> runIds = playData.getUploadRequest().getTrainIds();
        if(runIds != null && runIds.size() > 0) {
            RunReportDao runReportDao = new RunReportDao(this);
            List<RunReport> runList = new ArrayList<RunReport>();
            for(Integer runId : runIds) {
                RunReport rr = runReportDao.getRunResport(runId);
                runList.add(rr);
                LogUtil.e("---->跑步上传", rr.getId() + rr.getModuleName());
            }
            playData.getUploadRequest().setRunTrainResultList(runList);
        }

        // Status 1 is set before the report is attached to the upload request.
        playData.getReportRequest().setStatus(1);
        playData.getUploadRequest().setTrainResult(playData.getReportRequest());
        playData.checkBrackerSource();
        // Both outcomes open the result screen; only success stores the response in cashData.
        TrainResultReportApi trainPlanResultApi = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                startResult();
            }

            @Override
            public void onSuccess(TrainResultReportResponse trainResultReportResponse) {
                cashData = trainResultReportResponse;
                startResult();
            }
        }, this);
        trainPlanResultApi.setShowProgress(true);
        trainPlanResultApi.setLoadContent("上传中...");
        trainPlanResultApi.addRequstBody(playData.getUploadRequest());
        httpManager.doHttpDealF(trainPlanResultApi);
    }

    private int planFinfish = 0;//0初始状态 1计划未完成 2计划已完成
    private void loadPlanFinish() {
        UserRequest userRequest = new UserRequest();
        HealthActionListApi healthActionListApi = new HealthActionListApi(new HttpOnNextListener<HealthActionInfo>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                startResult();
            }

            @Override
            public void onSuccess(HealthActionInfo healthActionInfo) {
                if(healthActionInfo != null) {
                    if(healthActionInfo.getSportPlan() != null) {
                        if(healthActionInfo.getSportPlan().getProgress() >= 1) {
                            planFinfish = TrainPlayResultActivity.PLAN_PROGRESS_FINISH;
                        }else {
                            planFinfish = TrainPlayResultActivity.PLAN_PROGRESS_NO_FINISH;
                        }
                    }
                    startResult();
                }
            }
        }, this);
        healthActionListApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(healthActionListApi);
    }


    /**
     * Hands the upload request, planFinfish as currently held and the response (null after a
     * failed upload) to the result screen, then finishes.
     */
    private void startResult() {
        Intent intent = new Intent(this, TrainPlayResultActivity.class);
        intent.putExtra("train_result", playData.getUploadRequest());
        intent.putExtra("planFinish", planFinfish);
        intent.putExtra("response", cashData);
        startActivity(intent);
        finish();
    }

    /**
     * The crash-storage key is the boolean as text, "true" or "false", with data as the value.
     */
    private void saveData(boolean isIn, PlayData data) {
        mCrashPlayDataSaveProvider.addValueAndSave(String.valueOf(isIn), data);
    }

    /**
     * Counts the leading steps that are complete: rest done, or target reached with no rest time.
     * It stops at the first other step. For [rest done, target reached without rest, underway] the
     * index is 2; a step still due its rest stops the count, so its rest continues.
     */
    private void refreshTarget() {
        if(playData == null) {
            return;
        }
        RxDetailSection section = playData.getCurrentModule();
        if(section == null) {
            return;
        }
        List<RxAerobicStep> list = section.getAerobicSteps();
        if(list == null) {
            return;
        }
        int index = 0;
        for(RxAerobicStep step : list) {
            if(step.isRestFlag()) {
                index++;
            }else {
                if(step.isTargetFlag() && step.getRestTime() <= 0) {
                    index++;
                }else {
                    break;
                }
            }
        }
        targetIndex = index;
        if(listView != null) {
            listView.scrollToPosition(targetIndex);
        }

        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private List<LocationEvent> drawList = new ArrayList<LocationEvent>();
    private LocationEvent addLocationEvent(LocationEvent event) {
        if(event == null) {
            return null;
        }
        drawList.add(event);
        if(drawList.size() == 2) {
            return drawList.get(0);
        }
        if(drawList.size() < 3) {
            return null;
        }
        if(drawList.size() >= 3) {
            for(int i=0;i<drawList.size() - 3;i++) {
                drawList.remove(i);
            }
        }
        List<LocationEvent> list = MapTraceCorrest.calc2(drawList);
        drawList.clear();
        drawList.addAll(list);
        if(drawList.size() > 2) {
            return drawList.get(1);
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent bleDeviceLinkStateChangeEvent) {
        if (DeviceManager.getInstance(CuApplication.getApplication()).isConnect()) {//设备重新连接
            EventBus.getDefault().post(new StartHeartEvent());
        }
    }

    @Override
    public void pushMessage(final PushMessageEvent event) {

    }

}
