/*
 * Drives the live workout screen for outdoor runs, indoor runs, walking and cycling. On launch it
 * decides whether to resume a stored RunReport or begin a new run, then starts RunStepService. It
 * listens on EventBus for CountEvent (elapsed time), LocationEvent (distance, calories, run state
 * and position), heart-rate and device events, and reflects them in text views, a target arc and
 * AMap polylines. A new run plays a 3-2-1-GO overlay before posting StartRunEvent. Unlock and stop
 * use press-and-hold rings driven by delayed Handler messages. Stopping a run of at least 95
 * metres uploads the report and opens RunResultActivity; a shorter run asks whether to discard it
 * or continue.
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
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.dao.RunTrackDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.listener.SimpleAnimationListener;
import cn.dalmero.cucurbithealth.location.SensorEventHelper;
import cn.dalmero.cucurbithealth.model.bean.run.RunInitData;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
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
import cn.dalmero.cucurbithealth.model.event.run.StopRunEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.training.utils.SingleSoundPlayerHelper;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.ClipRevealFrame;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.RunArcProgress;
import cn.dalmero.cucurbithealth.ui.view.progress.RoundProgressBar;
import cn.dalmero.cucurbithealth.ui.view.reveal.RevealFrameLayout;
import cn.dalmero.cucurbithealth.ui.view.reveal.RevealUtil;
import cn.dalmero.cucurbithealth.ui.view.reveal.SupportAnimator;
import cn.dalmero.cucurbithealth.ui.view.reveal.ViewAnimationUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ResizeWidthAnimation;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.runmap.FirstLocationFinishEvent;
import cn.dalmero.cucurbithealth.utils.runmap.LocationModel;
import cn.dalmero.cucurbithealth.utils.runmap.MapDataLoad;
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
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RunActivity extends BaseTitleCompatActivity implements LocationSource {

    /**
     * Intent extra keys read in initData. RUN_FLAG lets a stored in-progress report be resumed
     * however long ago it ended. STRAT_FLAG picks running (true) or paused (false) for a resumed
     * run. INITDATA carries the RunInitData setup for a new run.
     */
    public static final String RUN_FLAG = "run_flag";
    public static final String STRAT_FLAG = "start_flag";
    public static final String INITDATA = "init_data";
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    //倒计时语音（3、2、1、GO）
    private static final List<String> countdownAndGoSounds = Arrays.asList("number/run/num003.mp3",
            "number/run/num002.mp3", "number/run/num001.mp3", "go.mp3");

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.runTime)
    TextView runTime;
    @BindView(R.id.runDistance)
    TextView runDistance;
    @BindView(R.id.matchSpeed)
    TextView matchSpeed;
    @BindView(R.id.heartRate)
    TextView heartRate;
    @BindView(R.id.btnPause)
    RelativeLayout btnPause;
    @BindView(R.id.btnStopClick)
    RelativeLayout btnStopClick;
    @BindView(R.id.btnStop)
    RelativeLayout btnStop;
    @BindView(R.id.runStopBg)
    ImageView runStopBg;
    @BindView(R.id.runStopBgSub)
    ImageView runStopBgSub;
    @BindView(R.id.stopRoundProgress)
    RoundProgressBar stopRoundProgress;
    @BindView(R.id.countDownTxt)
    TextView countDownTxt;
    @BindView(R.id.startMainItem)
    RelativeLayout startMainItem;
    @BindView(R.id.countDownWrapper)
    RelativeLayout countDownWrapper;
    @BindView(R.id.gotoLock)
    ImageView gotoLock;
    @BindView(R.id.btnUnclokClick)
    RelativeLayout btnUnclokClick;
    @BindView(R.id.btnContinue)
    RelativeLayout btnContinue;
    @BindView(R.id.sliderRelativeLayout)
    RelativeLayout sliderRelativeLayout;
    @BindView(R.id.pauseItem)
    LinearLayout pauseItem;
    @BindView(R.id.lockRoundProgress)
    RoundProgressBar lockRoundProgress;
    @BindView(R.id.runDistanceTarget)
    TextView runDistanceTarget;
    @BindView(R.id.runTimeTarget)
    TextView runTimeTarget;
    @BindView(R.id.progressBar)
    RunArcProgress progressBar;
    @BindView(R.id.revealLayout)
    RevealFrameLayout revealLayout;
    @BindView(R.id.statusMapItem)
    View statusMapItem;
    @BindView(R.id.statusItemCountDown)
    View statusItemCountDown;
    @BindView(R.id.gpsStateItem)
    LinearLayout gpsStateItem;
    @BindView(R.id.mapItem)
    LinearLayout mapItem;
    @BindView(R.id.gpsStateTxt)
    TextView gpsStateTxt;
    @BindView(R.id.gpsState)
    ImageView gpsState;
    @BindView(R.id.gpsStateMark)
    ImageView gpsStatMark;
    @BindView(R.id.mapViewItem)
    LinearLayout mapViewItem;
    @BindView(R.id.runTimeSub)
    TextView runTimeSub;
    @BindView(R.id.runDistanceSub)
    TextView runDistanceSub;
    @BindView(R.id.runTimeItemSub)
    LinearLayout runTimeItemSub;
    @BindView(R.id.runDistanceItemSub)
    LinearLayout runDistanceItemSub;
    @BindView(R.id.runTimeItem)
    RelativeLayout runTimeItem;
    @BindView(R.id.runDistanceItem)
    RelativeLayout runDistanceItem;
    @BindView(R.id.runTargetItem)
    FrameLayout runTargetItem;
    @BindView(R.id.runTargetTxtMap)
    FontNumTextView runTargetTxtMap;
    @BindView(R.id.runTargetTxtMapUnit)
    TextView runTargetTxtMapUnit;
    @BindView(R.id.stepCount)
    TextView stepCount;
    @BindView(R.id.mapHeartRate)
    FontNumTextView mapHeartRate;
    @BindView(R.id.gpsStatelayout)
    LinearLayout gpsStatelayout;
    @BindView(R.id.noMapItem)
    LinearLayout noMapItem;
    @BindView(R.id.mapgpsState)
    ImageView mapgpsState;
    @BindView(R.id.mapgpsStatemark)
    ImageView mapgpsStatemark;
    @BindView(R.id.mapgpsStatetext)
    TextView mapgpsStatetext;
    @BindView(R.id.runStopText)
    TextView runStopText;
    @BindView(R.id.calorieCount)
    TextView calorieCount;

    /**
     * Rotates the location marker from device sensors. It is registered in initLocal and onResume,
     * and unregistered and detached from the marker in onPause.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Current-position marker created by addMarker. LocationEvent and drawLine move it, and
     * onDestroy destroys it.
     */
    private Marker mLocMarker;
    private AMap aMap = null;
    private NotificationManager notiManager;
    //运动数据
    private RunReport runReport;
    //运动状态 1：准备、2：开始跑步、3：暂停、4：结束,
    private int runState = 0;
    //是否处于倒计时中
    private boolean isCountDown = false;
    private int paceDistance = 0;
    //运动类型
    private int runType = 1;
    //运动目标类型，0：自由，1：时间，2：距离，
    private int targetType = 0;
    //目标值，（距离：米，时间：秒）
    private int runTarget = 0;
    /**
     * Fill level, 0 to 100, of the hold-to-unlock ring. Handler messages 100001 raise it and
     * 100002 lower it.
     */
    private int lockValue = 0;
    /**
     * Fill level, 0 to 100, of the hold-to-stop ring. Handler messages 100003 raise it and 100004
     * lower it. The short-distance dialog's cancel button sets it back to 0.
     */
    private int stopValue = 0;
    //是否是中断之后重新开始跑步 {true : 继续跑步, false : 暂停状态}
    private boolean restartFlag = false;
    //是否是第一次倒计时
    private boolean firstCount = true;
    //倒计时
    private int countDown;
    /**
     * Setup data from the launching intent. When present and no resumable report exists,
     * startRunService treats this as a new run and shows the countdown.
     */
    private RunInitData runInitData;
    /**
     * When true, initData resumes a stored in-progress report even if it ended more than 30
     * minutes ago. The value is also forwarded to RunStepService.
     */
    private boolean runFlag;
    /**
     * Set by gotoLock and cleared when the unlock ring fills. While true, the back key only shows
     * a toast.
     */
    private boolean isLock;
    private Context context;
    /**
     * Timer that btnClick creates, replacing any earlier one, to replay location samples.
     */
    Timer timer;

    /**
     * Runs on the thread that builds the activity. Each case re-posts its own message every 10 ms
     * to animate one ring, so only one of a pair should be queued at a time; the touch listeners
     * in initView remove the opposite message before sending.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Filling the unlock ring. Once lockValue reaches 100 the slider is hidden, the
                // pause controls return and the ring is reset, so a fresh hold starts from zero.
                case 100001:
                    if(lockValue >= 100){
                        isLock = false;
                        sliderRelativeLayout.setVisibility(View.GONE);
                        btnContinue.setVisibility(View.GONE);
                        btnStop.setVisibility(View.GONE);
                        pauseItem.setVisibility(View.VISIBLE);
                        lockValue = 0;
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        lockRoundProgress.setProgress(lockValue);
                        if(handler.hasMessages(100001)){
                            handler.removeMessages(100001);
                        }
                    }else{
                        lockRoundProgress.setVisibility(View.VISIBLE);
                        lockRoundProgress.setProgress(lockValue);
                        btnUnclokClick.setBackgroundResource(R.drawable.transparent);
                        // The step shrinks as the ring fills: 4 below 25, 3 from 25, 2 from 50, 1
                        // from 75. From 0 the values run 0, 4 … 28, then 31 … 52, 54 … 76, and 77
                        // … 100. That is 51 ticks, so a full hold lasts at least about half a
                        // second.
                        lockValue += (4 - lockValue / 25);
                        handler.sendEmptyMessageDelayed(100001, 10);
                    }
                    break;
                // Draining the unlock ring after the finger lifts early. It uses the same
                // shrinking step, so the ring empties fastest near zero.
                case 100002:
                    if(lockValue <= 0){
                        lockRoundProgress.setVisibility(View.INVISIBLE);
                        btnUnclokClick.setBackgroundResource(R.drawable.run_start_line_bg);
                        if(handler.hasMessages(100002)){
                            handler.removeMessages(100002);
                        }
                    }else{
                        lockRoundProgress.setProgress(lockValue);
                        // lockValue can end just below zero, e.g. 2 − 4 = −2. The next fill starts
                        // from there, and −2 / 25 is 0 in Java, so the step is 4.
                        lockValue -= (4 - lockValue / 25);
                        handler.sendEmptyMessageDelayed(100002, 10);
                    }
                    break;
                // Filling the stop ring. When it reaches 100 the latest report is re-read from the
                // database, not taken from the field, because the service may have updated it
                // since the activity loaded it.
                case 100003:
                    if(stopValue >= 100){
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopText.setText(R.string.stop_text);
                        runReport  = new RunReportDao(getContext()).getLastRunReport();
                        // 95 metres is the same threshold initData uses. At or above it the run is
                        // finished for real: state 4 is set, the data type is set to 0 and saved
                        // before StopRunEvent is posted, and the upload then navigates to the
                        // result screen.
                        if(runReport != null && runReport.getDistance() >= 95){
                            runState = 4;
                            runReport.setRunDataType(0);
                            new RunReportDao(getContext()).update(runReport);
                            stopRun();
                            //初始化数据
                            lockValue = 0;
                            if(handler.hasMessages(100003)){
                                handler.removeMessages(100003);
                            }

                            stopRoundProgress.setProgress(0);
                            uploadRunDataEnd(runReport);
                        }else{
                            // Below 95 metres, the dialog decides between discarding and
                            // continuing. The return leaves stopValue at 100 with no message
                            // queued, and the dialog's cancel path resets it.
                            showIsShortDistanceDialog();
                            return;
                        }
                    }else{
                        stopRoundProgress.setVisibility(View.VISIBLE);
                        runStopBgSub.setVisibility(View.GONE);
                        runStopBg.setImageResource(R.drawable.run_stop_small_bg);
                        runStopText.setText(R.string.stop_text);
                        stopRoundProgress.setProgress(stopValue);
                        // Same shrinking step as the unlock ring, so a full stop hold is also
                        // about 51 ticks of 10 ms.
                        stopValue += (4 - stopValue / 25);
                        handler.sendEmptyMessageDelayed(100003, 10);
                    }
                    break;
                // Draining the stop ring after an early release, restoring the large stop
                // background once it reaches zero.
                case 100004:
                    if(stopValue <= 0){
                        stopRoundProgress.setVisibility(View.INVISIBLE);
                        runStopBgSub.setVisibility(View.VISIBLE);
                        runStopBg.setImageResource(R.drawable.run_stop_bg);
                        runStopText.setText(R.string.stop_text);
                        if(handler.hasMessages(100004)){
                            handler.removeMessages(100004);
                        }
                    }else{
                        stopRoundProgress.setProgress(stopValue);
                        stopValue -= (4 - stopValue / 25);
                        handler.sendEmptyMessageDelayed(100004, 10);
                    }
                    break;
            }
        }
    };

    //地图布局完成后执行揭露动画
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself first so the reveal runs once per setGotoMap call. Waiting for layout
            // means getMapRevealAnimator reads real widths and heights instead of zeros.
            mapViewItem.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            Animator animator = getMapRevealAnimator(true);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view is made visible when the animation begins so the circular clip
                    // grows over visible content.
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

    @Override
    public int getLayoutId() {
        return R.layout.run_layout;
    }

    @Override
    public void pushMessage(PushMessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initData fills runReport, runType, targetType and runTarget, which
        // setData and startRun read. initMapView must create aMap before onResume clears and
        // redraws it.
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole screen when the user's local setting asks for it.
        if(CuApplication.getUserLocalSettingDataProvider().isKeepLight()){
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
     * Reads the launch extras and decides whether a stored report is resumed, uploaded or deleted.
     * When it is not resumed, runReport is left null so the rest of the screen treats the launch
     * as new.
     */
    private void initData() {
        notiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // true resumes in the running state (2); false resumes paused (3).
        restartFlag = getIntent().getBooleanExtra(RunActivity.STRAT_FLAG, false);
        runInitData = (RunInitData) getIntent().getSerializableExtra(INITDATA);
        if(runInitData != null){
            runType = runInitData.getRunType();
            targetType = runInitData.getTargetType();
            runTarget = runInitData.getRunTarget();
        }
        runFlag = getIntent().getBooleanExtra(RunActivity.RUN_FLAG, false);
        // A positive id loads that report. Zero, the default, leaves runReport null.
        int lastRunReportId = getIntent().getIntExtra("run_report_id", 0);
        if(lastRunReportId > 0){
            runReport = new RunReportDao(getContext()).getRunResport(lastRunReportId);
        }
        if(runReport != null){
            // Resumes only a data-type-2 report when RUN_FLAG is set or it ended within 1,800,000
            // ms (30 minutes), and only when there is no setup data or the setup's run type
            // differs. For example, a report that ended 20 minutes ago (1,200,000 ms) and no setup
            // data is resumed.
            if(runReport.getRunDataType() == 2 &&
                    (runFlag || System.currentTimeMillis() - runReport.getEndTime() <= 1000 * 60 * 30) &&
                    (runInitData == null || runInitData != null && runInitData.getRunType() != runReport.getRunType())){
                if(restartFlag){
                    runState = 2;
                }else{
                    runState = 3;
                }
                // The stored target overrides the setup's only when the report holds one. Null
                // fields keep the values read from RunInitData.
                if(runReport.getTargetType() != null){
                    targetType = runReport.getTargetType();
                }

                if(runReport.getRunTarget() != null){
                    runTarget = runReport.getRunTarget();
                }
                runType = runReport.getRunType();
                // force bypasses the every-10-seconds throttle in showCurrentPace so the pace
                // appears immediately on resume.
                showCurrentPace(runReport.getDuration(), runReport.getDistance(), true);
            }else{
                // A non-resumed report of 95 metres or more that is not already data type 1 is
                // marked 0, saved and uploaded. One under 95 metres is deleted. A data-type-1
                // report of 95 metres or more is left untouched.
                if(runReport.getRunDataType() != 1 && runReport.getDistance() >= 95){
                    runReport.setRunDataType(0);
                    new RunReportDao(getContext()).update(runReport);
                    uploadRunData(runReport);
                }else if(runReport.getDistance() < 95){
                    new RunReportDao(getContext()).deleteById(runReport.getId());
                }
                runReport = null;
            }
        }
    }

    /**
     * Fills the views from the resumed report or prepares them for a new run, then chooses the
     * title and layout by run type and the target views by target type. It runs once from onCreate
     * after initData.
     */
    private void setData(){
        DecimalFormat numDecimalFormat = new DecimalFormat("#0.00");
        // State 2 marks a run in progress. Its stored time, distance and calorie values are shown
        // and the countdown overlay is skipped. A new run from setup data shows the countdown;
        // otherwise the overlay is hidden.
        if(runReport != null && runReport.getRunDataType() == 2){
            // Mirrors the runState chosen in initData. A running resume shows only the pause
            // button, and a paused resume shows continue and stop.
            if(restartFlag){
                showPauseButton();
            }else{
                showResumeAndStopButton();
            }
            runTimeSub.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            runTime.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            runTimeTarget.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            // Metres to kilometres rounded half-up to two places, e.g. 1234 m gives 1.234, which
            // shows as 1.23.
            BigDecimal distanceA = new BigDecimal(runReport.getDistance());
            BigDecimal distanceB = new BigDecimal(1000);
            double d = distanceA.divide(distanceB, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            runDistance.setText(numDecimalFormat.format(d));
            runDistanceSub.setText(numDecimalFormat.format(d));
            runDistanceTarget.setText(numDecimalFormat.format(d));
            DecimalFormat calorieDecimalFormat = new DecimalFormat("0.00");
            calorieCount.setText(String.valueOf(calorieDecimalFormat.format(runReport.getCalorie())));
            revealLayout.setVisibility(View.GONE);
            isCountDown = false;
        }else if(runInitData != null){
            revealLayout.setVisibility(View.VISIBLE);
            isCountDown = true;
        }else{
            revealLayout.setVisibility(View.GONE);
            isCountDown = false;
        }
        //设置跑步类型
        switch (runType){
            // Type 2, indoor, hides the map area and shows the map-less layout. Types 1, 3, 4 and
            // any other value keep the map.
            case 1:
                mapItem.setVisibility(View.VISIBLE);
                noMapItem.setVisibility(View.GONE);
                setTitleText(R.string.outdoor_run_foot_text);
                break;
            case 2:
                mapItem.setVisibility(View.GONE);
                noMapItem.setVisibility(View.VISIBLE);
                setTitleText(R.string.indoor_run_foot_text);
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
                setTitleText(R.string.outdoor_run_foot_text);
                break;
        }

        //设置跑步目标
        if(targetType == 2){
            // Distance target: the arc tracks distance, so the distance figure sits in the target
            // block and time moves to the secondary row.
            runTargetItem.setVisibility(View.VISIBLE);
            runDistanceItem.setVisibility(View.GONE);
            runDistanceTarget.setVisibility(View.VISIBLE);

            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeTarget.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);

            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            BigDecimal distanceA = new BigDecimal(runTarget);
            BigDecimal distanceB = new BigDecimal(1000);
            // The target is shown in kilometres with one decimal, rounded half-up: 5000 m gives
            // 5.0, and 2550 m gives 2.55, which shows as 2.6.
            double distanceC = distanceA.divide(distanceB, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
            String traget = decimalFormat.format(distanceC);
            runTargetTxtMap.setText(traget);
            runTargetTxtMapUnit.setText("公里");

            if(runReport != null){
                if(runReport.getDistance() >= runTarget){
                    progressBar.setProgress(100);
                }else{
                    // Integer percentage, capped at 100 by the branch above. For example, 1200 m
                    // of a 5000 m target gives 1200 × 100 / 5000 = 24.
                    progressBar.setProgress(runReport.getDistance() * 100/  runTarget);
                }
            }else{
                progressBar.setProgress(0);
            }
        }else if(targetType == 1){
            // Time target: the arc tracks elapsed seconds, so time sits in the target block and
            // distance moves to the secondary row.
            runTargetItem.setVisibility(View.VISIBLE);
            runDistanceItem.setVisibility(View.GONE);
            runDistanceTarget.setVisibility(View.GONE);

            runDistanceItemSub.setVisibility(View.VISIBLE);
            runTimeItem.setVisibility(View.GONE);
            runTimeTarget.setVisibility(View.VISIBLE);
            runTimeItemSub.setVisibility(View.GONE);


            runTargetTxtMap.setText(DateUtils.formatLongToTimeStr(runTarget));
            runTargetTxtMapUnit.setText("");

            if(runReport != null){
                if(runReport.getDuration() >= runTarget){
                    progressBar.setProgress(100);
                }else{
                    // For example, 450 s of an 1800 s target gives 25 percent. The arc max is 100,
                    // set in initView.
                    progressBar.setProgress(runReport.getDuration() * 100/  runTarget);
                }
            }else{
                progressBar.setProgress(0);
            }
        }else{
            // Free run, or any other target type: no arc block, distance in the main slot and time
            // in the secondary row.
            runTargetItem.setVisibility(View.GONE);
            runDistanceItem.setVisibility(View.VISIBLE);
            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The position marker and map view are released before the location listeners are
        // unregistered.
        if(mLocMarker != null){
            mLocMarker.destroy();
        }
        mapView.onDestroy();
        if(null != locationManager){
            // The location APIs require the permission check. Without either location permission
            // the method returns here, before the listener removal and notification cancel below.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(locationListener);
            locationManager.removeGpsStatusListener(statusListener);
        }
        // Removes the progress notification posted by sendNoti while the screen was in the
        // background.
        notiManager.cancelAll();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Clears every overlay, then rebuilds the track from the database, so what is drawn
        // matches the stored points after returning from the background.
        aMap.clear();
        // The last stored report is used when initData kept none, for example after a new run
        // started in the service.
        if(runReport == null){
            runReport = new RunReportDao(getContext()).getLastRunReport();
        }
        if(runReport != null){
            // The live polylines were removed by clear(). Nulling them makes the next
            // LocationEvent start fresh lines instead of extending ones no longer on the map.
            polyline = null;
            dottedPolyline = null;
            // Walks consecutive point pairs and collects coordinates. A polyline is flushed when
            // the point type changes or the last pair is reached. Segments whose point type is 3
            // use the dotted colour; others use the solid line colour.
            List<RunTrack> points = new RunTrackDao(getContext()).getTrack(runReport.getId());
            List<LatLng> latLngs = null;
            for(int i = 0;i < points.size() - 1; i++) {
                RunTrack runTrack = points.get(i);
                int nextI = i + 1;
                RunTrack nextPackage = points.get(nextI);
                LatLng latLng = new LatLng(runTrack.getLatitude(), runTrack.getLongitude());
                LatLng nextLatLng = new LatLng(nextPackage.getLatitude(), nextPackage.getLongitude());
                if(i == 0){
                    if(latLngs == null){
                        latLngs = new ArrayList<LatLng>();
                    }
                    latLngs.add(latLng);
                }else if(i == points.size() - 2){
                    if(runTrack.getType() == 3){
                        latLngs.add(nextLatLng);
                        setUpMap(latLngs, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                        latLngs.clear();
                    }else{
                        latLngs.add(nextLatLng);
                        setUpMap(latLngs, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                        latLngs.clear();
                    }
                }else{
                    if(runTrack.getType() != nextPackage.getType()){
                        if(runTrack.getType() == 3){
                            latLngs.add(nextLatLng);
                            setUpMap(latLngs, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                            latLngs.clear();
                        }else{
                            latLngs.add(nextLatLng);
                            setUpMap(latLngs, ContextCompat.getColor(getContext(), R.color.map_line_color), false);
                            latLngs.clear();
                        }
                    }else{
                        latLngs.add(nextLatLng);
                    }
                }
            }
            // The start marker goes on the first stored point, and the current-position marker and
            // camera go on the last one.
            if(points.size() > 0){
                RunTrack firstRunTrack = points.get(0);
                LatLng firstLatLng = new LatLng(firstRunTrack.getLatitude(), firstRunTrack.getLongitude());
                addStartMarker(firstLatLng);
                RunTrack lastRunTrack = points.get(points.size() - 1);
                LatLng lastLatLng = new LatLng(lastRunTrack.getLatitude(), lastRunTrack.getLongitude());
                addMarker(lastLatLng);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastRunTrack.getLatitude(), lastRunTrack.getLongitude())));
            }

        }
        // Records in the app provider that the run screen is in the foreground, cleared again in
        // onPause.
        CuApplication.getAppPrivicer().setRunFlag(true);
        CuApplication.getAppPrivicer().saveData();
        // While true, LocationEvent handling skips the background progress notification.
        showMainFlag = true;
        // Foreground again, so the background progress notification is no longer needed.
        notiManager.cancelAll();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
        }
        mapView.onPause();
        // Clears the foreground run flag set in onResume and persists it.
        CuApplication.getAppPrivicer().setRunFlag(false);
        CuApplication.getAppPrivicer().saveData();
        showMainFlag = false;
        // Only a running or paused session leaves a notification. It shows the distance text as
        // currently displayed.
        if(runState == 2 || runState == 3){
            sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
        }
    }

    /**
     * Builds the progress notification. Its title is chosen from runType, with outdoor running as
     * the default for type 1 and any unlisted value.
     */
    private void sendNoti(String content) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        String title;
        switch (runType){
            case 2:
                title= "室内跑步";
                break;
            case 3:
                title= "健走";
                break;
            case 4:
                title= "骑行";
                break;
            default:
                title= "户外跑步";
        }
        builder.setContentTitle("您正在" + title)
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis());

        // A fixed id, so each call replaces the previous notification instead of stacking new
        // ones.
        notiManager.notify(10, builder.build());

    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's state in the bundle that initMapView later passes to mapView.onCreate
        // when the activity is re-created.
        mapView.onSaveInstanceState(outState);
    }

    private void initView() {
        // The arc works in percent: setData and showTargetProgress both pass values from 0 to 100.
        progressBar.setMax(100);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            statusMapItem.setVisibility(View.VISIBLE);
            statusItemCountDown.setVisibility(View.VISIBLE);
        }else{
            statusMapItem.setVisibility(View.GONE);
            statusItemCountDown.setVisibility(View.GONE);
        }
        // Hold-to-unlock: pressing starts filling the ring. Lifting before it reaches 100 switches
        // to draining. Returning true keeps the following move and up events coming to this
        // listener.
        btnUnclokClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(handler.hasMessages(100002)){
                        handler.removeMessages(100002);
                    }
                    handler.sendEmptyMessage(100001);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Once lockValue has hit 100 the fill case has already reset it to 0 and
                    // unlocked, so this release does nothing.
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

        // Hold-to-stop, with the same press and release pattern as unlock, using messages 100003
        // and 100004.
        btnStopClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(handler.hasMessages(100004)){
                        handler.removeMessages(100004);
                    }
                    handler.sendEmptyMessage(100003);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    if(stopValue < 100){
                        if(handler.hasMessages(100003)){
                            handler.removeMessages(100003);
                        }
                        handler.sendEmptyMessage(100004);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Reuses an existing map instance, if any, before setting up location.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initLocal();
    }

    /**
     * 初始化定位
     */
    private void initLocal() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMapTextZIndex(0);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // Without fine location permission the GPS status and location listeners are never
        // registered. Satellite counts then stay 0, and showGpsState reports no signal.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if(locationManager == null){
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        locationManager.addGpsStatusListener(statusListener);
        // Asks the GPS provider for updates at most every 2000 ms, or after 3 metres of movement.
        // This listener only shows provider on and off states.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 3, locationListener);
    }

    /**
     * 开始跑步相关数据（定位，计时）
     */
    private void startRun() {
        startRunService();
    }

    /**
     * Switches to the continue and stop buttons and sets paused state locally. The service is told
     * through PauseRunEvent.
     */
    @OnClick(R.id.btnPause)
    public void btnPause(View view) {
        showResumeAndStopButton();
        runState = 3;
        EventBus.getDefault().post(new PauseRunEvent());
    }

    /**
     * Back to the single pause button and running state, announced with ResumeRunEvent.
     */
    @OnClick(R.id.btnContinue)
    public void btnContinue(View view){
        hideResumeAndStopButton();
        runState = 2;
        EventBus.getDefault().post(new ResumeRunEvent());
    }

    /**
     * Hides all run controls behind the unlock slider. Only the unlock ring can reverse this, and
     * the back key is blocked meanwhile.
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
     * Recenters on the newest stored track point of the latest report. It does nothing when there
     * is no report or no point.
     */
    @OnClick(R.id.mapLocation)
    public void mapLocation(View view){
        RunReport runReport1 = new RunReportDao(getContext()).getLastRunReport();
        if(runReport1 != null){
            RunTrack runTrack = new RunTrackDao(getContext()).getLastTrack(runReport1.getId());
            if(runTrack != null){
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(runTrack.getLatitude(), runTrack.getLongitude())));
            }
        }
    }

    /**
     * Listens for the next layout pass so the reveal can read the map panel's measured size. The
     * listener runs the reveal and removes itself.
     */
    @OnClick(R.id.gotoMap)
    public void setGotoMap(View view){
        mapViewItem.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        mapViewItem.setVisibility(View.VISIBLE);
    }



    @OnClick(R.id.mapClose)
    public void mapClose(View view){
        mapClose();
    }

    @OnClick(R.id.gotoSetting)
    public void gotoSetting(View view){

        Intent intent = new Intent(getContext(), RunSettingAcvitity.class);
        startActivity(intent);
    }

    /**
     * 开始跑步
     */
    private void startRunService() {
        // Schedules the alarm and asks for heart-rate streaming when Bluetooth is on, before
        // deciding how to start the service.
        AlarmManagerUtil.setAlarm(getContext());
        if(DeviceManager.checkBleOpen()){
            EventBus.getDefault().post(new StartHeartEvent());
        }
        // Three launch modes. A new run from setup data gets startRunFlag and the countdown. A
        // resumable in-progress report passes its id, RUN_FLAG and STRAT_FLAG. Anything else
        // passes the report id, if any, and RUN_FLAG. Every mode sets map_flag.
        if(runInitData != null && runReport == null){
            Intent intent = new Intent(RunActivity.this, RunStepService.class);
            intent.putExtra("startRunFlag", true);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
            startCountDownRevealAnimation();
        }else if(runReport != null && runReport.getRunDataType() == 2){
            Intent intent = new Intent(RunActivity.this, RunStepService.class);
            if(runReport != null){
                intent.putExtra("run_report_id", runReport.getId());
            }
            intent.putExtra("run_flag", runFlag);
            intent.putExtra("start_flag", restartFlag);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
        }else{
            // Fallback when neither a new setup nor a resumable report applies, e.g. a launch with
            // no extras.
            Intent intent = new Intent(RunActivity.this, RunStepService.class);
            if(runReport != null){
                intent.putExtra("run_report_id", runReport.getId());
            }
            intent.putExtra("run_flag", runFlag);
            intent.putExtra("map_flag", true);
            getApplicationContext().startService(intent);
        }
    }

    /**
     * Shown when stop is held on a run under 95 metres. The text is chosen from runType, with
     * running as the default. Outside taps and the back key cannot dismiss it, so one of the two
     * buttons must be chosen.
     */
    private void showIsShortDistanceDialog(){
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quitrun_confirm_layout, null);
        TextView content = (TextView)view.findViewById(R.id.content);
        TextView btnConfirm = (TextView)view.findViewById(R.id.btnConfirm);
        TextView btnCancel = (TextView)view.findViewById(R.id.btnCancel);
        switch (runType){
            case 3:
                content.setText(getString(R.string.dialog_toshortdistance_text, "健走"));
                btnCancel.setText(getString(R.string.dialog_continue_run_text,"健走"));
                break;
            case 4:
                content.setText(getString(R.string.dialog_toshortdistance_text, "骑行"));
                btnCancel.setText(getString(R.string.dialog_continue_run_text,"骑行"));
                break;
            default:
                content.setText(getString(R.string.dialog_toshortdistance_text, "跑步"));
                btnCancel.setText(getString(R.string.dialog_continue_run_text,"跑步"));
                break;
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        // Consuming the back key keeps the dialog up until the user makes a choice.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });

        // Discard: StopRunEvent(true) is posted, the newest report is marked data type 4, and the
        // screen closes without uploading or opening results.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StopRunEvent(true));
                RunReport runReport = new RunReportDao(getContext()).getLast();
                if(runReport != null){
                    runReport.setRunDataType(4);
                    new RunReportDao(getContext()).update(runReport);
                }
                dialog.dismiss();
                finish();
            }
        });
        // Continue: the stop ring and its background are restored, stopValue is zeroed for the
        // next hold, and the run resumes in state 2 with ResumeRunEvent.
        btnCancel.setOnClickListener(new View.OnClickListener() {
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
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the normal stop, with false, unlike the discard path's StopRunEvent(true).
     */
    private void stopRun() {
        EventBus.getDefault().post(new StopRunEvent(false));
    }

    /**
     * Opens the result screen for the current report and closes this one. The response is null
     * when the final upload failed, and nothing happens if runReport is null.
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
     * Plays the map reveal backwards and hides the panel only after the circle has fully closed.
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

    //获取地图揭露动画
    private Animator getMapRevealAnimator(boolean reveal){

        // The circle is centred on the GPS mark icon in window coordinates.
        int[] locations = new int[2];
        gpsStatMark.getLocationInWindow(locations);
        int centerX = locations[0] + gpsStatMark.getWidth() / 2;
        int centerY = locations[1] + gpsStatMark.getHeight() / 2;
        // The radius reaches the farthest corner. For example, a centre at (100, 200) in a
        // 1080×1920 panel gives hypot(980, 1720), about 1980, so the circle covers the whole
        // panel.
        float radius =  (float)Math.hypot(
                Math.max(centerX, mapViewItem.getWidth() - centerX),
                Math.max(centerY, mapViewItem.getHeight() - centerY) );


        float start = reveal ? 0 : radius;
        float end = reveal  ? radius : 0;

        // The map panel's parent must be a ClipRevealFrame, or this cast fails.
        Animator animator = RevealUtil.createCheckoutRevealAnimator((ClipRevealFrame)mapViewItem.getParent(), centerX, centerY, start ,end);

        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(600);
        return animator;
    }
    //暂停继续按钮宽度动画
    private void startResumeStopWidthAnimation(int start, int end, SimpleAnimationListener simpleAnimationListener){
        // Both buttons resize together over 400 ms. Only the stop button's animation carries the
        // listener, so the end callback fires once.
        ResizeWidthAnimation continueAni = new ResizeWidthAnimation(btnContinue, start, end);
        continueAni.setDuration(400);
        btnContinue.startAnimation(continueAni);
        ResizeWidthAnimation destroyAni = new ResizeWidthAnimation(btnStop, start, end);
        destroyAni.setDuration(400);
        destroyAni.setAnimationListener(simpleAnimationListener);
        btnStop.startAnimation(destroyAni);
    }
    //暂停状态显示暂停继续按钮
    private void showResumeAndStopButton(){
        // Both buttons start fully transparent and fade in while they shrink.
        btnContinue.setVisibility(View.VISIBLE);
        btnContinue.setAlpha(0);
        btnStop.setVisibility(View.VISIBLE);
        btnStop.setAlpha(0);
        // Width goes from the full screen (twice the half width) to 1.25 half widths. For example,
        // a 540 px half width goes from 1080 to 675 px.
        startResumeStopWidthAnimation(DisplayUtil.getHalfScreenWidth(getContext()) * 2, (int)(1.25 * DisplayUtil.getHalfScreenWidth(getContext())), new SimpleAnimationListener());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        setPauseAlphaAnimator(valueAnimator);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The pause button is hidden only after the fade-in, so there is no empty frame
                // between the two states.
                pauseItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
    //显示暂停按钮
    private void hideResumeAndStopButton(){
        // Reverse of showResumeAndStopButton. The buttons widen back to full screen and are
        // replaced by the pause button when the width animation ends.
        startResumeStopWidthAnimation((int)(1.25 * DisplayUtil.getHalfScreenWidth(getContext())), DisplayUtil.getHalfScreenWidth(getContext()) * 2, new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                btnContinue.setVisibility(View.GONE);
                btnStop.setVisibility(View.GONE);
                pauseItem.setVisibility(View.VISIBLE);
            }
        });
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        setPauseAlphaAnimator(valueAnimator);
        // The 200 ms fade-out starts 200 ms later, so it ends with the 400 ms width animation.
        valueAnimator.setStartDelay(200);
        valueAnimator.start();
    }

    /**
     * Shared 200 ms fade that applies each animated value to both buttons' alpha.
     */
    private void setPauseAlphaAnimator(ValueAnimator valueAnimator){
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                btnContinue.setAlpha((float) animation.getAnimatedValue());
                btnStop.setAlpha((float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Pops the pause button in from zero scale, used when a run resumes in the running state.
     */
    private void showPauseButton(){
        pauseItem.setVisibility(View.VISIBLE);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), 0,1);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), 0,1);
        ObjectAnimator scaleAni = ObjectAnimator.ofPropertyValuesHolder(btnPause, scaleXHolder, scaleYHolder);
        scaleAni.setDuration(300);
        scaleAni.start();
    }

    /**
     * Background upload of a finished report found at launch, with a progress indicator. The
     * report's data type records the outcome: 1 on success; on failure 0, unless it was already 1.
     * The saved report always reflects the result.
     */
    private void uploadRunData(final RunReport runReport){
        RunTrainReportApi runTrainReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if(runReport.getRunDataType() != 1){
                    runReport.setRunDataType(0);
                }
                new RunReportDao(getContext()).update(runReport);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(ResultReportResponse resultReportResponse) {
                runReport.setRunDataType(1);
                new RunReportDao(getContext()).update(runReport);
            }
        }, this);
        runTrainReportApi.setShowProgress(true);
        runTrainReportApi.setLoadContent("上传中...");
        runTrainReportApi.addRequstBody(runReport);
        httpManager.doHttpDealF(runTrainReportApi);
    }

    /**
     * Upload at the end of a live run. Both outcomes lead to the result screen: with the server
     * response on success, or without one on failure.
     */
    private void uploadRunDataEnd(final RunReport runReport){
        RunTrainReportApi runTrainReportApi = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // A report already marked 1 is left as it is, and no result screen is opened from
                // this error path.
                if(runReport.getRunDataType() != 1){
                    runReport.setRunDataType(0);
                    new RunReportDao(getContext()).update(runReport);
                    gotoRunfeeling(null);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(ResultReportResponse resultReportResponse) {
                runReport.setRunDataType(1);
                new RunReportDao(getContext()).update(runReport);
                gotoRunfeeling(resultReportResponse);
            }
        }, this);
        runTrainReportApi.setShowProgress(true);
        runTrainReportApi.setLoadContent("上传中...");
        runTrainReportApi.addRequstBody(runReport);
        httpManager.doHttpDealF(runTrainReportApi);
    }

    /**
     * 按键监听
     * 捕获返回按键返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reads the latest stored report so the in-progress check matches the service's data, not
        // this screen's field.
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if( keyCode == KeyEvent.KEYCODE_BACK){
            // Back has no effect during the countdown. Otherwise it closes the open map, warns
            // while locked, or warns while a data-type-2 run exists. It leaves only when none of
            // these apply.
            if(!isCountDown){
                if(mapViewItem.getVisibility() == View.VISIBLE){
                    mapClose();
                }else if(isLock){
                    ToastUtils.showToast(context, getString(R.string.toast_islock_text));
                }else if(runReport != null && runReport.getRunDataType() == 2){
                    // Types 1 and 2 share the running wording. Any type not listed shows no toast
                    // but still blocks back.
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

                }else{
                    // Stops heart-rate streaming before leaving, since no run is in progress.
                    HeartManager.getInstance(getApplication()).stop();
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One countdown step. countDown 0, 1 and 2 show 3, 2 and 1, and 3 shows GO. The same index
     * picks the matching sound from countdownAndGoSounds.
     */
    private void setCountDownTextAndAnimate(){
        if(countDown == 3){
            countDownTxt.setText("GO");
        }else{
            countDownTxt.setText(""+ (3 - countDown));
        }
        if(CuApplication.getUserLocalSettingDataProvider().isRunVoice()){
            SingleSoundPlayerHelper.playAsset(countdownAndGoSounds.get(countDown));
        }
        // The text animation runs before the index advances, because it checks countDown == 3 to
        // detect the GO step. Moving the increment above it would end the countdown one step
        // early.
        startCountDownTextAnimation();
        // After GO, index 3 (the last of the 4 sounds), the counter returns to 0 so a later
        // countdown starts at 3 again.
        if(countDown >= countdownAndGoSounds.size() - 1){
            countDown = 0;
        }else{
            countDown += 1;
        }
    }
    //倒计时文字动画
    private void startCountDownTextAnimation(){
        // Keyframes pop the text up to 1.2, settle to 1.0, swell back and shrink to zero over 800
        // ms.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), 0.0f, 1.2f,1.15f, 1.1f, 1.05f, 1.00f,1.05f, 1.1f, 1.15f, 1.2f, 0.0f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), 0.0f, 1.2f,1.15f, 1.1f, 1.05f, 1.00f,1.05f, 1.1f, 1.15f, 1.2f, 0.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(countDownTxt, scaleXHolder, scaleYHolder);
        objectAnimator.setDuration(800);
        // On GO, the end of the text animation closes the overlay, and runStart fires only after
        // that. Numbers instead schedule the next step one second later.
        if(countDown == 3){
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try{
                        // reversed plays the reveal backwards, shrinking the countdown overlay
                        // toward its centre.
                        SupportAnimator countDownRevealAnimator = getCountDownRevealAnimator().reversed();
                        countDownRevealAnimator.addListener(new SupportAnimator.AnimatorListener() {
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
                        countDownRevealAnimator.start();
                    }catch (Exception e){
                        e.printStackTrace();
                        // 揭露动画失败时直接隐藏倒计时并开始跑步，避免页面无法操作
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
        }else{
            countDownTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCountDownTextAndAnimate();
                }
            }, 1000);
        }
        objectAnimator.start();
    }
    //倒计时揭露动画
    private SupportAnimator getCountDownRevealAnimator(){
        // Centre of the start item in its parent's coordinates. The radius uses the same
        // farthest-corner rule as the map reveal, so the circle covers the whole overlay.
        int cx = (startMainItem.getLeft() + startMainItem.getRight()) /2;
        int cy = (startMainItem.getTop() + startMainItem.getBottom()) /2;
        float finalRadius = (float) Math.hypot(
                Math.max(cx, countDownWrapper.getWidth() - cx),
                Math.max(cy, countDownWrapper.getHeight() - cy)
        );
        SupportAnimator revealAnimator = ViewAnimationUtils.createCircularReveal(countDownWrapper, cx, cy, 0, finalRadius);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.setDuration(600);
        return revealAnimator;
    }

    private void startCountDownRevealAnimation(){
        // A clickable overlay consumes taps, so the run controls underneath cannot be pressed
        // during the countdown. The GO path makes it non-clickable again.
        countDownWrapper.setClickable(true);
        btnPause.setVisibility(View.VISIBLE);
        if(targetType == 2){
            runTargetItem.setVisibility(View.VISIBLE);
            runDistanceItem.setVisibility(View.GONE);
            runDistanceTarget.setVisibility(View.VISIBLE);

            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeTarget.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);

            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            BigDecimal distanceA = new BigDecimal(runTarget);
            BigDecimal distanceB = new BigDecimal(1000);
            double distanceC = distanceA.divide(distanceB, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
            String traget = decimalFormat.format(distanceC);
            runTargetTxtMap.setText(traget);
            runTargetTxtMapUnit.setText("公里");
        }else if(targetType == 1){
            runTargetItem.setVisibility(View.VISIBLE);
            runDistanceItem.setVisibility(View.GONE);
            runDistanceTarget.setVisibility(View.GONE);

            runDistanceItemSub.setVisibility(View.VISIBLE);
            runTimeItem.setVisibility(View.GONE);
            runTimeTarget.setVisibility(View.VISIBLE);
            runTimeItemSub.setVisibility(View.GONE);


            runTargetTxtMap.setText(DateUtils.formatLongToTimeStr(runTarget));
            runTargetTxtMapUnit.setText("");
        }else{
            runTargetItem.setVisibility(View.GONE);
            runDistanceItem.setVisibility(View.VISIBLE);
            runDistanceItemSub.setVisibility(View.GONE);
            runTimeItem.setVisibility(View.GONE);
            runTimeItemSub.setVisibility(View.VISIBLE);
        }
        // Starts the first step. Later steps chain themselves through postDelayed until GO.
        setCountDownTextAndAnimate();
    }
    //倒计时结束，跑步开始
    private void runStart(){
        // Clearing isCountDown lets the back key work again. StartRunEvent carries the target and
        // run type read in initData.
        isCountDown = false;
        btnContinue.setVisibility(View.GONE);
        btnStop.setVisibility(View.GONE);
        pauseItem.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new StartRunEvent(targetType, runTarget, runType));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CountEvent countEvent){
        // Reads the latest stored report for the target check and as a fallback for zero values in
        // the event.
        RunReport runReport = new RunReportDao(getContext()).getLastRunReport();
        if(runReport != null){
            // The persisted isTargetDuration flag makes the time-target event fire once per
            // report, even though a CountEvent arrives on every tick after the target is passed.
            if(targetType == 1 && runTarget > 0 && !runReport.isTargetDuration() && runTarget <= countEvent.getCountSecond()){
                runReport.setTargetDuration(true);
                new RunReportDao(getContext()).update(runReport);
                EventBus.getDefault().post(new RunDurationTargetEndEvent(runTarget));
            }
            // A zero count or distance is filled from the stored report. For example, an event
            // with 0 seconds after a resume shows the saved duration instead of 00:00.
            if(countEvent.getCountSecond() == 0){
                countEvent.setCountSecond(runReport.getDuration());
            }
            if(countEvent.getAllDistance() == 0){
                countEvent.setAllDistance(runReport.getDistance());
            }
        }
        // Pace is refreshed from time ticks only while running. The paused path refreshes it from
        // LocationEvent.
        if(runState == 2){
            showCurrentPace(countEvent.getCountSecond(), countEvent.getAllDistance());
        }
        runTimeSub.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));
        runTime.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));
        runTimeTarget.setText(DateUtils.formatLongToTimeStr(countEvent.getCountSecond()));


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heartRateEvent){
        // Only positive readings are shown, so a zero from a dropped sensor keeps the last value.
        // BluEvent and DeviceChangeEvent reset the display to dashes.
        if(heartRateEvent != null){
            if(heartRateEvent.getHeartRate() > 0){
                heartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
                mapHeartRate.setText(String.valueOf(heartRateEvent.getHeartRate()));
            }
        }
    }

    private List<LocationEvent> drawList = new ArrayList<>();
    /**
     * True between onResume and onPause. It decides whether location updates also refresh the
     * notification.
     */
    private boolean showMainFlag = false;
    /**
     * Solid and dotted lines being extended point by point by the two-point setUpMap. Null means
     * the next point starts a new line.
     */
    private Polyline polyline;
    private Polyline dottedPolyline;
    private boolean addFirstPoint = false;
    /**
     * Elapsed second at which the pace was last shown, so repeated events for the same second do
     * not redraw it.
     */
    private int mBeforPaceTime = 0;
    private LocationEvent addLocationEvent(LocationEvent locationEvent){
        if(locationEvent == null){
            return null;
        }
        drawList.add(locationEvent);
        if(drawList.size() == 2){
            return drawList.get(0);
        }
        else if(drawList.size() < 3){
            return null;
        }
        if(drawList.size() >= 3){
            for (int i = 0; i < drawList.size() - 3; i++) {
                drawList.remove(i);
            }
        }
        List<LocationEvent> locationEvents = MapTraceCorrest.calc2(drawList);
        drawList.clear();
        drawList.addAll(locationEvents);
        if(drawList.size() > 2){
            return drawList.get(1);
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LocationEvent locationEvent) {
        // Each location event overwrites runState, so the pause, resume and stop values set by the
        // buttons last only until the next event.
        this.runState = locationEvent.getRunState();
        // Indoor runs have no map, so only text is updated. Distance and calories refresh while
        // running, and pace refreshes while paused.
        if(runType == 2){
            if(runState == 1){

            }else if(runState == 2){
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                BigDecimal distanceA = new BigDecimal(locationEvent.getKmDistance());
                BigDecimal distanceB = new BigDecimal(1000);
                // The event's distance is divided by 1000 for display, so it is treated as metres
                // here, e.g. 3456 gives 3.46.
                double d = distanceA.divide(distanceB, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                runDistance.setText(decimalFormat.format(d));
                runDistanceSub.setText(decimalFormat.format(d));
                runDistanceTarget.setText(decimalFormat.format(d));
                DecimalFormat decimalForma2 = new DecimalFormat("0.00");
                calorieCount.setText(String.valueOf(decimalForma2.format(locationEvent.getCalorie())));

                // Off screen, every running update also refreshes the distance notification.
                if(!showMainFlag){
                    sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                }
            }else if(runState == 3){
                showCurrentPace(locationEvent.getDuration(), (int)locationEvent.getKmDistance());
            }
        }else{
            // Any non-zero error code shows no signal. A zero code grades the signal by gpsCount.
            showGpsState(locationEvent.getErrorCode());
            LatLng currentLatLng = new LatLng(locationEvent.getLatitude(), locationEvent.getLongitude());
            if((int)(System.currentTimeMillis() - locationEvent.getRunStartTime() / 1000) % 5 == 0){
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
            }
            if(runState > 0){
                // State 1 places the start and current markers and centres the camera on each fix.
                if(runState == 1){
                    if(!addFirstPoint){
                        addStartMarker(currentLatLng);
                        addMarker(currentLatLng);
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
                }else{
                    if(mLocMarker == null){

                        if(!addFirstPoint){
                            addStartMarker(currentLatLng);
                            addMarker(currentLatLng);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17));
                    }
                    // When no marker exists yet, the start and current markers are placed at this
                    // fix first, so the marker can be moved here.
                    mLocMarker.setPosition(currentLatLng);

                    LatLng lastLatLng = new LatLng(locationEvent.getLastLatitude(), locationEvent.getLastLongitude());
                    if(runState == 2){
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        BigDecimal distanceA = new BigDecimal(locationEvent.getKmDistance());
                        BigDecimal distanceB = new BigDecimal(1000);
                        double d = distanceA.divide(distanceB, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        runDistance.setText(decimalFormat.format(d));
                        runDistanceSub.setText(decimalFormat.format(d));
                        runDistanceTarget.setText(decimalFormat.format(d));
                        DecimalFormat decimalForma2 = new DecimalFormat("0.00");
                        calorieCount.setText(String.valueOf(decimalForma2.format(locationEvent.getCalorie())));

                        // While running, a previous point of type 3 starts a new solid line from
                        // it; otherwise the current solid line is extended.
                        if(locationEvent.getLastType() == 3){
                            setUpMap(lastLatLng, currentLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), false, true);
                        }else if(locationEvent.getLastType() != 3){
                            setUpMap(lastLatLng, currentLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), false, false);
                        }

                        if(!showMainFlag){
                            sendNoti("当前距离是" + runDistance.getText().toString() + "公里");
                        }
                    }else if(runState == 3){
                        // While paused, a type-3 previous point extends the current dotted line;
                        // otherwise a new dotted line starts. Switching between pause and run
                        // therefore always begins a new line.
                        if(locationEvent.getLastType() == 3){
                            setUpMap(lastLatLng, currentLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), true, true);
                        }else if(locationEvent.getLastType() != 3){
                            setUpMap(lastLatLng, currentLatLng, ContextCompat.getColor(getContext(), R.color.map_line_color), true, false);
                        }
                        showCurrentPace(locationEvent.getDuration(), (int) locationEvent.getKmDistance());
                    }
                }
            }
        }
        // The distance is cast to int, so the arc compares whole metres with the target.
        showTargetProgress((int) locationEvent.getKmDistance(), locationEvent.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BluEvent bluEvent){
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RunDurationTargetEndEvent runDurationTargetEndEvent){
        // Reached when onEvent(CountEvent) posts the one-time duration-target event. The title
        // then shows a congratulation.
        setTitleText("恭喜您，完成目标");
    }

    private void showCurrentPace(int countSecond, int distance) {
        showCurrentPace(countSecond, distance, false);
    }

    /**
     * Without force, pace updates only on multiples of 10 seconds and once per second value. For
     * example, 20 updates, 21 is skipped, and a second event at 20 is skipped.
     */
    private void showCurrentPace(int countSecond, int distance, boolean force){
        if(!force){
            if(countSecond % 10 != 0){
                return;
            }else if(mBeforPaceTime == countSecond){
                return;
            }
        }
        mBeforPaceTime = countSecond;
        // Seconds per kilometre. For example, 600 s over 2000 m gives 600 × 1000 / 2000 = 300.
        // Zero distance gives 0 instead of dividing by zero.
        distance = distance > 0 ? countSecond * 1000 / distance : 0;
        String[] speedStr = FormatUtils.speedOneKilo(distance);
        // &apos; and &quot; render as the minute and second marks.
        matchSpeed.setText(Html.fromHtml(speedStr[0] + "&apos;" + speedStr[1] + "&quot;"));
    }
    /**
     * Same integer percentage as setData, capped at 100. A free run (type 0) leaves the arc alone.
     */
    private void showTargetProgress(int distance, int duration) {
        if(targetType == 2){

            if(distance >= runTarget){
                progressBar.setProgress(100);
            }else{
                progressBar.setProgress(distance * 100/  runTarget);
            }

        }else if(targetType == 1){

            if(duration >= runTarget){
                progressBar.setProgress(100);
            }else{
                progressBar.setProgress(duration * 100/  runTarget);
            }

        }
    }

    private void showGpsState(int gpslevel){
        if(gpslevel == 0){
            // Grades the signal from satellites with a non-zero SNR: 1–2 weak, 3–4 medium, more
            // than 4 strong with no text, and 0 no signal. The weak and none states show the large
            // status item; the others show the compact layout.
            if(gpsCount <= 2 && gpsCount > 0){
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_1);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_1);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);

                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);
            }else if(gpsCount <= 4 && gpsCount > 2){
                gpsStateTxt.setText(getString(R.string.gps_state1));
                gpsState.setImageResource(R.drawable.gps_2);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText(getString(R.string.gps_state1));
                mapgpsState.setImageResource(R.drawable.gps_2);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico2);

                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            }else if(gpsCount > 4){
                gpsStateTxt.setText("");
                gpsState.setImageResource(R.drawable.gps_3);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText("");
                mapgpsState.setImageResource(R.drawable.gps_3);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico3);

                gpsStateItem.setVisibility(View.INVISIBLE);
                gpsStatelayout.setVisibility(View.VISIBLE);
            }else{
                gpsStateTxt.setText(getString(R.string.gps_none));
                gpsState.setImageResource(R.drawable.gps_0);
                gpsStatMark.setImageResource(R.drawable.run_on_map);

                mapgpsStatetext.setText(getString(R.string.gps_none));
                mapgpsState.setImageResource(R.drawable.gps_0);
                mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);

                gpsStateItem.setVisibility(View.VISIBLE);
                gpsStatelayout.setVisibility(View.INVISIBLE);
            }
        }else{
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
     * Replaces the mLocMarker reference with a new centred running icon. A marker already on the
     * map is not removed here.
     */
    private void addMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(this.getResources(),
                        R.drawable.icon_run_map_running)));
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        mLocMarker = aMap.addMarker(options);
    }

    /**
     * Start-point marker. It is not stored, so only aMap.clear() in onResume removes it.
     */
    private void addStartMarker(LatLng latLng){
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(this.getResources(),
                        R.drawable.amap_map_site_begin)));
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        aMap.addMarker(options);
    }

    /**
     * Extends or starts a two-colour track one segment at a time. The flags are inverted between
     * styles: a dotted line restarts when anothor is false, and a solid line restarts when it is
     * true. A restarted line begins at start; otherwise end is added to the existing line's
     * points.
     */
    private void setUpMap(LatLng start, LatLng end, int color, boolean doted, boolean anothor) {
        if(doted){
            if(!anothor){
                dottedPolyline = null;
            }
            List<LatLng> points = new ArrayList<LatLng>();
            if(dottedPolyline == null){
                if(points== null || points.size() <= 0){
                    points.add(start);
                }
            }else{
                points = dottedPolyline.getPoints();
            }
            points.add(end);

            if(dottedPolyline == null){
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.zIndex(3);
                polylineOptions.width(12);
                polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
                polylineOptions.setDottedLine(true);
                polylineOptions.setPoints(points);
                dottedPolyline = aMap.addPolyline(polylineOptions);
            }else{
                dottedPolyline.setPoints(points);
            }
        }else{
            if(anothor){
                polyline = null;
            }
            List<LatLng> points = new ArrayList<LatLng>();
            if(polyline == null){
                if(points== null || points.size() <= 0){
                    points.add(start);
                }
            }else{
                // Reads the existing points, adds end and writes them back, so each call grows the
                // line by one point.
                points = polyline.getPoints();
            }
            points.add(end);

            if(polyline == null){
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.zIndex(3);
                polylineOptions.width(12);
                polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
                polylineOptions.setDottedLine(false);
                polylineOptions.setPoints(points);
                polyline = aMap.addPolyline(polylineOptions);
            }else{
                polyline.setPoints(points);
            }
        }
    }

    /**
     * Draws a finished run of points as a standalone polyline. It is used by onResume's redraw and
     * not kept in polyline or dottedPolyline, so live updates never extend it.
     */
    private void setUpMap(List<LatLng> points, int color, boolean doted) {
        if(doted){
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.zIndex(3);
            polylineOptions.width(12);
            polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
            polylineOptions.setDottedLine(true);
            polylineOptions.setPoints(points);
            aMap.addPolyline(polylineOptions);
        }else{
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.zIndex(3);
            polylineOptions.width(12);
            polylineOptions.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
            polylineOptions.setDottedLine(false);
            polylineOptions.setPoints(points);
            aMap.addPolyline(polylineOptions);
        }
    }


    @Override
    public void activate(OnLocationChangedListener arg0) {

    }

    @Override
    public void deactivate() {

    }

    public void btnClick2(View view){
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(24.527420043945312,118.1608657836914), 17));
    }

    /**
     * Satellites with a non-zero SNR from the latest status event. It is written by statusListener
     * and read by showGpsState.
     */
    private int gpsCount = 0;

    private GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        public void onGpsStatusChanged(int event) {
            switch (event) {
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // Counts again from zero on every satellite status event. Satellites reporting
                    // an SNR of 0 are not counted.
                    if (ActivityCompat.checkSelfPermission(RunActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        gpsCount = 0;
                        GpsStatus gpsStatus = locationManager.getGpsStatus(null);  //取当前状态
                        int maxSatellites = gpsStatus.getMaxSatellites();
                        for (GpsSatellite gpsSatellite : gpsStatus.getSatellites()) {
                            // The loop stops once the count exceeds the reported maximum
                            // satellites.
                            if (gpsCount > maxSatellites) {
                                break;
                            }
                            if (gpsSatellite.getSnr() != 0){
                                gpsCount++;
                            }
                        }
                        // Broadcasts the count so other subscribers can also see signal quality.
                        EventBus.getDefault().post(new GpsCountEvent(gpsCount));
                    }
                    break;
                case GpsStatus.GPS_EVENT_STARTED:
                    break;

                case GpsStatus.GPS_EVENT_STOPPED:
                    break;
            }
        }
    };
    private LocationManager locationManager;

    private LocationListener locationListener = new LocationListener() {
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        // GPS switched on: shows the still-searching text with the empty signal icon until
        // satellite counts arrive.
        public void onProviderEnabled(String s) {
            gpsStateItem.setVisibility(View.VISIBLE);
            gpsStatelayout.setVisibility(View.INVISIBLE);

            gpsStateTxt.setText(getString(R.string.gps_ischeck));
            gpsState.setImageResource(R.drawable.gps_0);
            gpsStatMark.setImageResource(R.drawable.run_on_map);

            mapgpsStatetext.setText(getString(R.string.gps_ischeck));
            mapgpsState.setImageResource(R.drawable.gps_0);
            mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
        }

        // GPS switched off: shows the not-enabled text and the empty signal icons in both layouts.
        public void onProviderDisabled(String s) {
            gpsStateItem.setVisibility(View.VISIBLE);
            gpsStatelayout.setVisibility(View.INVISIBLE);

            gpsStateTxt.setText(getString(R.string.gps_noopentext));
            gpsState.setImageResource(R.drawable.gps_0);
            gpsStatMark.setImageResource(R.drawable.run_on_map);

            mapgpsStatetext.setText(getString(R.string.gps_noopentext));
            mapgpsState.setImageResource(R.drawable.gps_0);
            mapgpsStatemark.setImageResource(R.drawable.mapstate_ico1);
        }

        public void onLocationChanged(Location location) {
        }
    };

    /**
     * Replays samples from MapDataLoad into the trace corrector. The task starts after 100 ms and
     * repeats every 50 ms. Each call restarts the replay on a new Timer, and the task cancels
     * itself after the last sample.
     */
    public void btnClick(View view){
        List data = new MapDataLoad().getData();
        if(data != null){
            if(timer == null){
                timer = new Timer();
            }else{
                timer.cancel();
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                int index = 0;
                @Override
                public void run() {
                    if(index > data.size() - 1){
                        timer.cancel();
                        LogUtil.d("tester_", "数据加载完成");
                        return;
                    }
                    LocationModel model = (LocationModel) data.get(index++);
                    // Each sample is stamped with index × 1000 ms after the increment, so samples
                    // appear one second apart, starting at 1000.
                    model.setTime(index * 1000);
                    changeLocation(model);
                }
            }, 100, 50);
        }
    }

    MapTraceCorrest mapTraceCorrest = new MapTraceCorrest();
    private void changeLocation(LocationModel model){
        // Runs on the Timer thread. Results reach this screen through the LocationModel and
        // FirstLocationFinishEvent subscribers, which EventBus delivers on the main thread.
        mapTraceCorrest.addData(model, 1);
    }
    /**
     * Sliding window of the newest location samples consumed by drawLine.
     */
    private List<LocationModel> data = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(LocationModel locationModel){
        // The first three samples only fill the window. From the fourth on, each sample is added
        // and the oldest removed, keeping three, and a segment is drawn.
        if(data.size() < 3){
            data.add(locationModel);
            return;
        }

        data.add(locationModel);
        data.remove(0);

        drawLine();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(FirstLocationFinishEvent event){
        // Replaces the window with the supplied list, when present, and draws from it at once.
        if(event != null && event.getList() != null){
            data.clear();
            data.addAll(event.getList());
        }
        drawLine();
    }

    private void drawLine(){
        if(data.size() >= 3){
            // With exactly three samples this trimming loop does not run. Fewer than three are
            // logged and nothing is drawn.
            for (int i = 0; i < data.size() - 3; i++) {
                data.remove(i);
            }
        }else{
            LogUtil.e("tester_" + String.valueOf(getClass()), "定位数据量：" + "data.size()<3:" + data.size());
            return;
        }

        List<LocationModel> locationModels = MapTraceCorrest.calc(data);
        data.clear();
        data.addAll(locationModels);
        // After correction, the marker and camera follow the second sample, and a segment is drawn
        // from the first to the second.
        LatLng start = new LatLng(locationModels.get(0).getLatitude(), locationModels.get(0).getLongitude());
        LatLng middle = new LatLng(locationModels.get(1).getLatitude(), locationModels.get(1).getLongitude());

        if(mLocMarker != null){
            mLocMarker.setPosition(middle);
        }else{
            addMarker(middle);
        }

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 17));
        // Passing false and true forces a new solid polyline on each call, so each segment is a
        // separate two-point line.
        setUpMap(start, middle, ContextCompat.getColor(getContext(), R.color.map_line_color), false, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bleStateChangeEvent(BleDeviceLinkStateChangeEvent event){
        // Any link change re-requests heart-rate streaming once the device reports it is
        // connected.
        if(DeviceManager.getInstance(CuApplication.getApplication()).isConnect()){
            EventBus.getDefault().post(new StartHeartEvent());
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent deviceChangeEvent){
        // The heart-rate source changed, so both heart-rate views show dashes until the next
        // positive reading.
        heartRate.setText("--");
        mapHeartRate.setText("--");
    }

}
