/*
 * Runs as a started Android service that records one outdoor run. It turns AMap location fixes,
 * step-sensor readings and heart-rate events into total distance, calories, kilometre paces and
 * track points, and stores them through the run DAOs. onStartCommand sets things up in a fixed
 * order: the event bus and Bluetooth receiver, restored or fresh run data, a one-second duration
 * ticker, location, step sensors and the heart-rate device. EventBus events for start, pause,
 * resume and stop move runState between the RUNSTATE values, and the sensor, location and timer
 * callbacks accumulate only when that state allows it. Progress leaves the service as
 * LocationEvent, CountEvent and kilometre-mark events.
 */
package cn.dalmero.cucurbithealth.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunHeartRateDao;
import cn.dalmero.cucurbithealth.database.dao.RunPaceDao;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.dao.RunTrackDao;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.listener.IWifiAutoCloseDelegate;
import cn.dalmero.cucurbithealth.location.LocationUtils;
import cn.dalmero.cucurbithealth.location.NetUtil;
import cn.dalmero.cucurbithealth.location.PowerManagerUtil;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.run.CrossMarkData;
import cn.dalmero.cucurbithealth.model.event.run.BluEvent;
import cn.dalmero.cucurbithealth.model.event.run.CountEvent;
import cn.dalmero.cucurbithealth.model.event.run.CrossMarkDataAddEvent;
import cn.dalmero.cucurbithealth.model.event.run.CurrentHeartRateEvent;
import cn.dalmero.cucurbithealth.model.event.run.CurrentHeartRateHighEvent;
import cn.dalmero.cucurbithealth.model.event.run.DeviceConnectEvent;
import cn.dalmero.cucurbithealth.model.event.run.GpsCountEvent;
import cn.dalmero.cucurbithealth.model.event.run.HeartRatePromptEvent;
import cn.dalmero.cucurbithealth.model.event.run.LocationEvent;
import cn.dalmero.cucurbithealth.model.event.run.PauseRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.ReOnceLocationEvent;
import cn.dalmero.cucurbithealth.model.event.run.RemainDistanceTargetEvent;
import cn.dalmero.cucurbithealth.model.event.run.ResumeRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunDistanceTargetEndEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunDurationTargetEndEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunHeartFromEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunHeartToEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunSoundEnableChangeEvent;
import cn.dalmero.cucurbithealth.model.event.run.RunStepEvent;
import cn.dalmero.cucurbithealth.model.event.run.ServiceCloseEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StartRunEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopHeartEvent;
import cn.dalmero.cucurbithealth.model.event.run.StopRunEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceChangeEvent;
import cn.dalmero.cucurbithealth.model.event.sport.DeviceFailEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.training.player.RunMediaPlayerHelper;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.StepDetector;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.runmap.MapTraceCorrest;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Listens to AMap location callbacks and to the hardware step counter or step detector;
 * accelerometer readings go to a separate StepDetector instead of this listener.
 */
public class RunStepService extends NotiService implements AMapLocationListener, SensorEventListener {

    /**
     * Intent extra key read in initData; when true, onStartCommand starts continuous location
     * unless the run type is 2.
     */
    public static final String MAP_FLAG = "map_flag";


    /**
     * The run states are ordered, and several checks compare them with < and >, such as runState >
     * RUNSTATE_NO_START, so the numeric order matters when a state is added.
     */
    public static final int RUNSTATE_NO_START = 0;

    /**
     * Set when a run starts. It stays in place until the first accepted location fix or, in a
     * step-based run, the first step reading moves the run on.
     */
    public static final int RUNSTATE_STARTING = 1;

    public static final int RUNSTATE_STARTED = 2;

    /**
     * Timer and step callbacks stop accumulating in this state; location fixes are still stored as
     * track points but add no distance.
     */
    public static final int RUNSTATE_PAUSED = 3;

    /**
     * Set by StopRunEvent. The next accepted location fix in this state still adds its distance,
     * and the state then becomes RUNSTATE_NO_START.
     */
    public static final int RUNSTATE_DESTORY = 4;

    private static RunStepService instance;//服务单例，用于获取时是否还存在

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;

    private PowerManager.WakeLock mWakeLock;//唤醒锁

    /**
     * Handler behind the one-second duration tick, which uses message code 622; it is created in
     * initTimeCount, so it is null until onStartCommand has run.
     */
    private Handler countTimer;//计时器

    private int currentHeartRateValue = 0;//收到的心率值
    private int lastHeartRateValue = 0;//上一次收到的心率值
    /**
     * Counts the high-heart-rate alerts already posted; no more alerts are posted once it reaches
     * three.
     */
    private int heartRateHighRepeat = 0;//持续高于平均心率的次数
    /**
     * Time in milliseconds of the last high-heart-rate alert, used to keep later alerts at least
     * two minutes apart.
     */
    private long heartRateRecordTime = 0;

    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate = new WifiAutoCloseDelegate();
    /**
     * Becomes true only if the delegate reports itself usable when the service starts; otherwise
     * location callbacks skip the delegate.
     */
    private boolean mIsWifiCloseable = false;

    /**
     * Remaining single-shot location requests. It is static so that reLocationCountInit, called
     * from the static handler, can restore it to 3.
     */
    private static int reLocationCount = 3;
    private int locationCount = 0;

    private int runState = RUNSTATE_NO_START;//0还没开始 1已经开启了 2已经记录开始时间 3已经暂停记录时间 4 服务已注销
    private int runType = 0;//跑步类型

    private int gpsCount = 0;//定位结果有效的数量

    private float allDistance;//总距离
    private float calorie;//总燃烧千卡数
    /**
     * Next kilometre boundary in metres. A kilometre mark is emitted when allDistance reaches it,
     * and it then grows by 1000 per kilometre recorded: 1000, 2000, 3000 and so on.
     */
    private float oneKiloToAdd = 1000;//配速累加，默认1000，每个1公里后累加
    /**
     * Reference points for pace: the first track point and the point at each kilometre mark. Pace
     * is measured from the last entry's distance and run time.
     */
    private ArrayList<RunTrack> kiloRunTracks = new ArrayList<>();

    /**
     * runDurationMil adds up the real elapsed milliseconds reported by the ticker; runDuration is
     * its whole-second value, which every calculation and stored report uses.
     */
    private int runDuration = 0;//跑步总时长
    private long runDurationMil = 0; //跑步总时长，单位毫秒

    private boolean restartFlag = false;//是否是重启
    private float weight;//体重

    /**
     * Heart-rate source brand, saved into a new report as its rate source and compared with the
     * Devices constants in connectDevice.
     */
    private int brand = 1;//心率来源设备品牌

    /**
     * Read from the intent; when true, setInitData keeps the current brand instead of reading the
     * bracelet brand.
     */
    private boolean startRunFlag = false;

    private boolean mapFlag = false;//地图开关标志位

    private boolean startPause = false;//开始跑步后暂停的标志

    private int todayStep;//今日步数
    private int runStep;//跑步步数
    /**
     * Last cumulative step reading, used as the baseline for step deltas. A value of 0 means there
     * is no baseline yet, so the next reading only sets it.
     */
    private int sysStep=0;//系统步数
    /**
     * Metres per step. initData replaces it with the stored average stride divided by 100, and
     * save uses it to turn the step count into distance for runs of type 2.
     */
    private float avgStride=0.7f;//平均步距

    private SensorManager sensorManager;

    /**
     * Which step source is active: 0 for the step counter, 1 for the step detector, 2 for the
     * accelerometer fallback. It is static, so its value outlives a service instance.
     */
    private static int stepSensor = -1;

    private StepDetector stepDetector;

    /**
     * Filters raw location fixes; onStartCommand replaces it so that each start begins with a
     * fresh filter.
     */
    private MapTraceCorrest mMapTraceCorrest = new MapTraceCorrest();

    private RunReport runReport;

    private RunMediaPlayerHelper outdoorMediaPlayerHelper;
    private boolean runFlag;

    /**
     * Creates the handler that restores the single-shot location budget. A Handler built without a
     * looper argument binds to the looper of the thread that constructs the service.
     */
    public RunStepService(){
        this.mHandler = new MyHandler();
    }

    /**
     * Watches the Bluetooth adapter state. It is registered and unregistered in the same guarded
     * blocks as the EventBus subscription, so the two stay paired.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a change to STATE_OFF is forwarded as BluEvent; other state changes and the
            // ERROR default are ignored.
            if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if(state == BluetoothAdapter.STATE_OFF){//关闭蓝牙后发送事件
                    EventBus.getDefault().post(new BluEvent());
                }
            }
        }
    };

    /**
     * Returns null before onCreate and after onDestroy, so callers can use it to test whether the
     * service is alive.
     */
    public static RunStepService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        LogUtil.e("runServic_oncreate", "-->"+"onCreate");
        instance = RunStepService.this;
    }

    private MyHandler mHandler;

    /**
     * Delay in milliseconds before the single-shot location budget is restored after it runs out.
     */
    private final long reLocationTime = 5000;
    private static final int RELOCATION_TIME_CODE = 10001;

    /**
     * Static nested handler. It touches only the static counter, so it holds no reference to the
     * service.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == RELOCATION_TIME_CODE){
                reLocationCountInit();
            }
        }

    }

    private AMapLocationClient mAMapLocationClientSingle;//单次定位使用的客户端

    /**
     * Starts one high-accuracy fix on request, at most three before the budget runs out; the
     * request that empties it schedules a reset 5 s later. An accepted fix in onLocationChanged
     * also restores the budget to 3. For example, three requests in a row give three fixes, and a
     * fourth is ignored until the reset runs or a fix is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reOneceLocation(ReOnceLocationEvent event){
        // The single-shot client is created on the first request and reused afterwards.
        if(mAMapLocationClientSingle == null){
            initOnceLocation();
        }
        if(reLocationCount > 0){
            LogUtil.i("lysh_", "单次请求定位");
            mAMapLocationClientSingle.startLocation();
            reLocationCount--;
            if(reLocationCount < 1){
                resetRelocation();
            }
    }
    }

    /**
     * Builds a one-shot client that feeds its result into the same onLocationChanged used by
     * continuous tracking, so single fixes go through the same filter and bookkeeping.
     */
    private void initOnceLocation() {
        mAMapLocationClientSingle = new AMapLocationClient(CuApplication.getApplication());
        //设置定位回调监听
        mAMapLocationClientSingle.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                RunStepService.this.onLocationChanged(aMapLocation);
            }
        });
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(true);//仅获取一次
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Caching is turned off so that a cached position is not returned as a fresh fix.
        clientOption.setLocationCacheEnable(false);
        mAMapLocationClientSingle.setLocationOption(clientOption);
    }

    private static void reLocationCountInit(){
        reLocationCount = 3;
    }

    private void resetRelocation() {
        // Checks for a pending message first, so running out of requests again cannot stack
        // several reset timers.
        if(!mHandler.hasMessages(RELOCATION_TIME_CODE)){
            mHandler.sendEmptyMessageDelayed(RELOCATION_TIME_CODE, reLocationTime);
        }
    }

    @Override
    public void onDestroy() {
        instance = null;//服务已死标志位
        // Teardown runs roughly in reverse of onStartCommand: heart device, ticker, sensors, event
        // subscriptions, notification keep-alive and location.
        if (heartManager != null) {
            heartManager.stop();
        }
        if(countTimer.hasMessages(622)){
            countTimer.removeMessages(622);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (stepDetector != null) {
                sensorManager.unregisterListener(stepDetector);
            }
        }
        // The receiver is unregistered only when EventBus is registered. This matches
        // onStartCommand, which registers both in the same guarded block.
        if(EventBus.getDefault().isRegistered(this)) {
            this.unregisterReceiver(this.broadcastReceiver);
            EventBus.getDefault().unregister(this);
        }
        unApplyNotiKeepMech();

        if (mapFlag) {
            stopLocation();
        }
        // Clears the app-wide running flag that onLocationChanged sets while a run is active, and
        // saves it.
        CuApplication.getAppPrivicer().setRunFlag(false);
        CuApplication.getAppPrivicer().saveData();
        String message = "3-----结束service----------->" +
                "时间： " + DateUtils.getStringByFormat(System.currentTimeMillis(), "HH:mm:ss") +
                " 距离：" + allDistance +
                " 时间：" + runDuration +
                " 配速累加：" + oneKiloToAdd +
                " 状态："+ runState+
                " 步数：" + runStep + "\r\n";
        try {
            // The log file name comes from the report's start time, so this step needs runReport
            // to be set; any exception while writing is caught and only printed.
            String fileName = SdcardUtils.haPath + "dalmero_run_log_"
                    + DateUtils.getStringByFormat(runReport.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + ".txt";
            File sensorLogFile = new File(fileName);
            if (!sensorLogFile.exists()) {
                sensorLogFile.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
            randomFile.seek(sensorLogFile.length());
            randomFile.write(message.getBytes());
            randomFile.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // The check means a repeated start command, which Android delivers to the same instance,
        // does not register the receiver or the subscriber a second time.
        if(!EventBus.getDefault().isRegistered(this)) {
            this.registerReceiver(this.broadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            EventBus.getDefault().register(this);
        }

        // initData must run first: it loads the stored report and flags that setInitData later
        // restores from.
        initData(intent);

        mMapTraceCorrest = new MapTraceCorrest();
        outdoorMediaPlayerHelper = new RunMediaPlayerHelper(getBaseContext());
        outdoorMediaPlayerHelper.setShouldPlay(CuApplication.getUserLocalSettingDataProvider().isRunVoice());
        applyNotiKeepMech();
        if (mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());
        }
        // initRunData zeroes the counters, and setInitData then restores them from a stored online
        // report. Swapping the two calls would wipe the restored values.
        initRunData();

        setInitData();
        boolean startRunFlag = this.startRunFlag;
        // Starts the one-second duration ticker that drives runDuration.
        initTimeCount();
        initStep();
        // Runs of type 2 measure distance from steps, so continuous location starts only for other
        // run types, and only when the map flag is set.
        if(runType != 2) {
            if (mapFlag) {
                startLocation();
            }
        }
        // Step sensors are registered for every run type; only type 2 turns steps into distance.
        startStepDetector();
        initTodayData();
        long sysCurrentTime = System.currentTimeMillis();
        String message = "0-----重启service----------->" +
                "时间： " + DateUtils.getStringByFormat(sysCurrentTime, "HH:mm:ss") +
                " 距离：" + allDistance +
                " 时间：" + runDuration +
                " 配速累加：" + oneKiloToAdd +
                " 状态："+ runState+
                " 步数：" + runStep + "\r\n";
        try {
            // This log file is named after the current time, not after the run's start time.
            String fileName = SdcardUtils.haPath + "dalmero_run_log_"
                    + DateUtils.getStringByFormat(sysCurrentTime, "yyyy-MM-dd_HH:mm:ss") + ".txt";
            File sensorLogFile = new File(fileName);
            if (!sensorLogFile.exists()) {
                sensorLogFile.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
            randomFile.seek(sensorLogFile.length());
            randomFile.write(message.getBytes());
            randomFile.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The heart-rate device connection is tried last, after all run state is set up.
        initDevice();

        // START_STICKY asks Android to recreate the service after it is killed. The intent can
        // then be null, and initData skips the extras in that case.
        return START_STICKY;
    }

    /**
     * Reads the start flags and the report id from the intent. A report is kept only while it is
     * still marked as an online run (data type 2); otherwise the service starts without one.
     */
    private void initData(Intent intent) {
        this.startPause = false;
        if (intent != null) {
            runFlag = intent.getBooleanExtra("run_flag",false);
            restartFlag = intent.getBooleanExtra("start_flag", false);
            int runReportId = intent.getIntExtra("run_report_id", 0);
            // An id of 0 or less, which includes a missing extra, means there is no report to
            // resume.
            if(runReportId > 0) {
                runReport = new RunReportDao(getBaseContext()).getRunResport(runReportId);
                if(runReport.getRunDataType() != 2){//只保留在线跑步的记录
                    runReport = null;
                }
            } else {
                runReport = null;
            }
            startRunFlag = intent.getBooleanExtra("startRunFlag", false);
            mapFlag = intent.getBooleanExtra(MAP_FLAG, false);
        }
        // The stride comes from the stored aerobic profile JSON. With no profile, or a stride that
        // is not positive, the default of 0.7 stays.
        String aerobic = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        if(!StringUtils.isEmpty(aerobic)){
            AerobicInfoResponse aerobicInfoResponse = new Gson().fromJson(aerobic, AerobicInfoResponse.class);
            if(aerobicInfoResponse != null && aerobicInfoResponse.getAvgStride() > 0){
                // Divides by 100 to two decimal places, rounding half up: a stored stride of 75
                // becomes 0.75, and 68 becomes 0.68.
                avgStride = (new BigDecimal(aerobicInfoResponse.getAvgStride())).
                        divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
        }
    }

    private void initTimeCount() {
        // Each tick message carries the time it was sent, and the handler adds the real gap since
        // then to runDurationMil, so a late tick still counts its full delay. For example, a tick
        // sent at 10,000 ms and handled at 11,020 ms adds 1,020 ms. Time is counted only in
        // STARTING or STARTED, so pauses are left out.
        countTimer = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 622) {
                    final long timeNow = System.currentTimeMillis();
                    if (runState == RUNSTATE_STARTING || runState == RUNSTATE_STARTED) {
                        // msg.obj holds a boxed long, which is turned into a string and parsed
                        // back.
                        runDurationMil += (timeNow - Long.parseLong(String.valueOf(msg.obj)));
                        runDuration = (int) (runDurationMil / 1000);
                        if(runType == 2) {//不定位的跑步由计时器发送数据
                            LocationEvent locationEvent = new LocationEvent();
                            // Error code 1, the same value save uses for step-driven updates,
                            // marks an update that is not a location result.
                            locationEvent.setErrorCode(1);
                            if (runReport != null) {
                                locationEvent.setRunStartTime(runReport.getStartTime());
                            }
                            locationEvent.setRunState(runState);
                            locationEvent.setKmDistance(allDistance);
                            locationEvent.setDuration(runDuration);
                            locationEvent.setCalorie(calorie);
                            if (runState != RUNSTATE_DESTORY && runState != RUNSTATE_NO_START) {
                                collectEndData(2);
                            } else {
                                collectEndData(0);
                            }
                            EventBus.getDefault().post(locationEvent);
                        }
                        if(runDuration % 15 == 0){//每15s记录一次
                            if (runState != RUNSTATE_DESTORY && runState != RUNSTATE_NO_START) {
                                collectEndData(2);
                            } else {
                                collectEndData(0);
                            }
                        }
                        if(heartManager != null && !heartManager.isConnected() && runDuration%20 == 0) {//每20s连接一次
                            heartManager.retryConnect();
                        }
                    }
                    // CountEvent is posted on every tick, running or not, with the distance cut to
                    // whole metres.
                    EventBus.getDefault().post(new CountEvent((int)allDistance, runDuration));
                    // Any pending tick is removed before the next one is scheduled, so at most one
                    // tick message of this handler is queued at a time.
                    if(countTimer.hasMessages(622)){
                        countTimer.removeMessages(622);
                    }
                    Message timeMsg = new Message();
                    timeMsg.what = 622;
                    timeMsg.obj = timeNow;
                    countTimer.sendMessageDelayed(timeMsg, 1000);
                }
            }
        };
        if(countTimer.hasMessages(622)){
            countTimer.removeMessages(622);
        }
        // The first tick fires after one second and carries the current time as its start.
        Message msg = new Message();
        msg.what = 622;
        msg.obj = System.currentTimeMillis();
        countTimer.sendMessageDelayed(msg, 1000);
    }

    /**
     * Restores the counters from a stored online report. restartFlag decides whether the run
     * continues as STARTED or comes back as PAUSED.
     */
    private void setInitData(){
        if(runReport != null && runReport.getRunDataType() == 2){//在线跑步记录，恢复数据
            if(restartFlag) {
                runState = RUNSTATE_STARTED;
            } else {
                runState = RUNSTATE_PAUSED;
            }
            allDistance = runReport.getDistance();
            // The next kilometre boundary after the restored distance: 2350 m gives (2 + 1) × 1000
            // = 3000, and exactly 2000 m also gives 3000.
            oneKiloToAdd = ((int)(allDistance/1000f)+1)*1000;
            calorie = runReport.getCalorie();
            runStep = runReport.getStepNumber();
            runDuration = runReport.getDuration();
            // The milliseconds are rebuilt from whole seconds, so any part of a second counted
            // before the restart is lost.
            runDurationMil = runDuration * 1000;
            runType = runReport.getRunType();
            brand = runReport.getRateSource();
        } else {
            if(restartFlag) {
                runState = RUNSTATE_STARTED;
            } else {
                runState = RUNSTATE_PAUSED;
            }
            // Without a report, the bracelet brand is used unless a run start was flagged or a
            // brand above 1 is already set.
            if(!startRunFlag && brand <= 1) {
                brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            }
        }
    }

    //初始化跑步基本数据
    private void initRunData() {
        weight = CuApplication.getUserInfoDataProvider().getWeight();
        // A weight of 0 falls back to 70 for the calorie formulas.
        if(0 == weight) {
            weight = 70;
        }
        runDuration = 0;
        runDurationMil = 0;
        allDistance = 0;
        runStep = 0;
        calorie = 0;
        oneKiloToAdd = 1000;
        if(kiloRunTracks == null){
            kiloRunTracks = new ArrayList<RunTrack>();
        } else {
            kiloRunTracks.clear();
        }
    }

    //开始定位
    private void startLocation(){
        // Stopping first means a repeated call never leaves two location sessions running; the
        // client object itself is reused.
        stopLocation();
        if(mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setLocationCacheEnable(false);
        // A one-second interval, which fits the jump filter in onLocationChanged that allows 10
        // extra metres per elapsed second.
        mLocationOption.setInterval(1000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Drops any accelerometer detector left from an earlier start, takes a timed wake lock and
     * registers the best step source. API 19 is where the hardware step counter and step detector
     * sensor types exist, so older devices go straight to the accelerometer fallback.
     */
    private void startStepDetector() {
        if (sensorManager != null &&
                stepDetector != null) {
            sensorManager.unregisterListener(stepDetector);
            sensorManager = null;
            stepDetector = null;
        }
        getLock(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 19) {
            addCountStepListener();
        } else {
            addBasePedoListener();
        }
    }

    /**
     * Always replaces the wake lock: an existing one is released, and a new partial lock is taken
     * with a timeout. The timeout is 5,000 ms from 23:00 to 06:59 and 300,000 ms (five minutes) at
     * other times, after which the lock expires on its own.
     */
    private synchronized PowerManager.WakeLock getLock(Context context) {
        if(mWakeLock != null) {
            if(mWakeLock.isHeld())
                mWakeLock.release();
            mWakeLock = null;
        }

        if(mWakeLock == null) {
            PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StepService.class.getName());
            mWakeLock.setReferenceCounted(true);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if(hour >= 23 || hour <= 6) {
                mWakeLock.acquire(5000);
            } else {
                mWakeLock.acquire(300000);
            }
        }

        return(mWakeLock);
    }
    /**
     * Prefers the cumulative step counter (stepSensor 0), then the per-step detector (1), and
     * falls back to the accelerometer-based StepDetector (2); only one source is registered.
     */
    private void addCountStepListener() {
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if(countSensor != null) {
            stepSensor = 0;
            // The step counter reports a running total, so save works with the differences between
            // readings.
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if(detectorSensor != null) {
            stepSensor =  1;
            Log.v("base", "detector");
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            stepSensor =  2;
            addBasePedoListener();
        }
    }

    /**
     * The accelerometer feeds StepDetector, not this service, so its steps reach save through the
     * callback below rather than through onSensorChanged.
     */
    private void addBasePedoListener() {
        stepDetector = new StepDetector(this);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, sensor, SensorManager.SENSOR_DELAY_UI);
        stepDetector.setOnSensorChangeListener(
                new StepDetector.OnSensorChangeListener() {
                    @Override
                    public void onChange(int step) {
                        // Steps are passed on only while a run is starting or started.
                        if(runState == RUNSTATE_STARTING || runState == RUNSTATE_STARTED) {
                            save(step);
                        }
                        LogUtil.e("stepService-->", "加速器监听回调..." + StepDetector.CURRENT_STEP);
                    }
                }
        );
    }

    /**
     * Takes a cumulative step total and updates the step count; for step-based runs (type 2) it
     * also updates distance, calories and kilometre paces. The first reading in STARTING becomes
     * the baseline and moves the run to STARTED, and later readings add their rise over the
     * baseline. A reading that is not larger, or one that arrives with no baseline, only resets
     * the baseline.
     */
    private void save(int steps) {
        if(runReport == null){
            return;
        }
        // The current time cut down to the whole minute, in milliseconds; it is only written to
        // the log.
        long duration = (System.currentTimeMillis()/60000)*1000*60;

        String log = "改版-->时间："+ DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+
                " 保存-->步数："+ steps+" 保存时间："+ duration+
                " 距离：" + allDistance +
                " 时间：" + runDuration +
                " 配速累加：" + oneKiloToAdd +
                " 状态："+ runState+
                " 步数：" + runStep+
                " 今日步数：" + todayStep;
        LogUtil.e("跑步步数-保存-->", log);
        LogUtil.writeLog(log, "run_step_log");
        if(runState > RUNSTATE_NO_START && runType == 2){//跑步过程中且按步数计算距离
            if(runState == RUNSTATE_STARTING) {//开始
                sysStep  = steps;
                runState = RUNSTATE_STARTED;
            } else {
                // For example, a baseline of 1200 and a reading of 1230 add 30 steps; with a
                // stride of 0.7, a total of 1500 steps gives 1050 m.
                if(sysStep > 0 && steps > sysStep){
                    runStep += (steps - sysStep);
                    sysStep = steps;
                    allDistance = new BigDecimal(avgStride).multiply(new BigDecimal(runStep)).floatValue();
                    // Calories are recomputed from the total distance and total time rather than
                    // added per step.
                    calorie = (new BigDecimal(FormatUtils.calorieCount((int) allDistance,
                            runDuration * 1000, weight))).floatValue();
                    // A stopped run moves to NO_START after this update, so its record is then
                    // written with data type 0.
                    if(runState == RUNSTATE_DESTORY) {
                        runState = RUNSTATE_NO_START;
                    }
                    //计算配速、数据处理，并发送通知
                    if(allDistance >= oneKiloToAdd){
                        int distanceNew;
                        // Distance since the last kilometre reference. The reference is the last
                        // entry in kiloRunTracks, else the last pace stored for this report, else
                        // the start of the run.
                        if(kiloRunTracks != null && kiloRunTracks.size() > 0){
                            RunTrack lastRecord = kiloRunTracks.get(kiloRunTracks.size() - 1);
                            distanceNew = (int) (allDistance - lastRecord.getDistance());
                        } else {
                            RunPace lastPace = new RunPaceDao(getBaseContext()).getLastPace(runReport.getId());
                            if(lastPace == null) {
                                distanceNew = (int) allDistance;
                            } else {
                                distanceNew = (int) (allDistance - lastPace.getDistance());
                            }
                        }
                        // Whole kilometres in that stretch, rounded up when more than 500 m are
                        // left over and never below 1: 1050 m gives 1, and 1600 m gives 2.
                        int minusKilo = distanceNew / 1000;
                        if(distanceNew % 1000 > 500){
                            minusKilo++;
                        }
                        if(minusKilo == 0) minusKilo = 1;
                        int currentPace;
                        if(kiloRunTracks != null && kiloRunTracks.size() > 0) {
                            RunTrack lastRecord = kiloRunTracks.get(kiloRunTracks.size() - 1);
                            // Seconds per kilometre since the reference point: 400 s over 1 km
                            // gives a pace of 400.
                            currentPace = (runDuration - lastRecord.getRunTime()) / minusKilo;
                        } else {
                            RunPace lastPace = new RunPaceDao(getBaseContext()).getLastPace(runReport.getId());
                            if(lastPace == null) {
                                currentPace = (runDuration - 0) / minusKilo;
                            } else {
                                currentPace = (runDuration - lastPace.getRunTime()) / minusKilo;
                            }
                        }
                        CrossMarkData crossMarkData = new CrossMarkData((int)allDistance, runDuration, currentPace, (int)(oneKiloToAdd/1000f));
                        // The heart rate is attached to the kilometre mark only when a bracelet is
                        // set, the device is connected and a positive rate has arrived; otherwise
                        // 0 is sent.
                        if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) ||
                                heartManager == null || !heartManager.isConnected() || currentHeartRateValue <= 0) {
                            EventBus.getDefault().post(new CrossMarkDataAddEvent(crossMarkData, 0));
                        } else {
                            EventBus.getDefault().post(new CrossMarkDataAddEvent(crossMarkData, currentHeartRateValue));
                        }
                        // Writes one pace row per kilometre crossed, each taking the next boundary
                        // as its distance, and oneKiloToAdd grows by 1000 per row. Crossing 2 km
                        // from a boundary of 1000 writes rows at 1000 and 2000 and leaves the
                        // boundary at 3000.
                        for(int i=0; i<minusKilo; i++){
                            RunPace pace = new RunPace();
                            pace.setRecordTime(System.currentTimeMillis());
                            pace.setRunTime(runDuration / minusKilo);
                            pace.setRunReport(runReport);
                            pace.setPace(currentPace);
                            pace.setDistance((int) (oneKiloToAdd));
                            new RunPaceDao(getBaseContext()).add(pace);
                            oneKiloToAdd+=1000;
                        }
                        // The new reference point records distance and run time, so the next
                        // kilometre is measured from here.
                        RunTrack record = new RunTrack();
                        record.setDistance((int) (allDistance));
                        record.setRunTime(runDuration);
                        kiloRunTracks.add(record);
                    }
                } else {
                    sysStep = steps;
                }
            }
            // Every step-based update is saved as the live report and posted like a location
            // update without coordinates.
            LocationEvent locationEvent = new LocationEvent();
            locationEvent.setErrorCode(1);
            locationEvent.setRunStartTime(runReport.getStartTime());
            locationEvent.setRunState(runState);
            locationEvent.setKmDistance(allDistance);
            locationEvent.setDuration(runDuration);
            locationEvent.setCalorie(calorie);
            if (runState != RUNSTATE_DESTORY && runState != RUNSTATE_NO_START) {
                collectEndData(2);
            } else {
                collectEndData(0);
            }
            EventBus.getDefault().post(locationEvent);
        } else {
            // For other run types, steps are only counted, and distance stays location-based.
            if(sysStep > 0 && steps > sysStep){
                runStep += (steps - sysStep);
                sysStep = steps;
            } else {
                sysStep = steps;
            }
        }
    }

    //停止定位
    private void stopLocation(){
        if(mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Obtained only when first needed, and shared through HeartManager.getInstance.
     */
    private HeartManager heartManager;

    /**
     * Connects the heart-rate device only on API 18 or later, where Bluetooth Low Energy is
     * available. It also requires the user profile to have a confirmed flag of 1 and a bracelet
     * MAC.
     */
    private void initDevice(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (CuApplication.getUserInfoDataProvider().getIsConfirm() == 1 &&
                    !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    bluetoothAdapter = bluetoothManager.getAdapter();
                }
                // With no adapter, or a disabled one, no manager is created here and nothing
                // connects.
                if(checkBleDevice()) {
                    connectDevice();
                }
            }
        }
    }

    /**
     * The two brand constants from Devices use the stored run device MAC and name. Any other brand
     * connects to the bracelet using the stored bracelet brand, not the brand field.
     */
    private void connectDevice() {
        if (heartManager == null) {
            heartManager = HeartManager.getInstance(getApplication());
        }
        if (brand == Devices.MIO || brand == Devices.MIO_FUSE) {
            heartManager.getHeartValue(brand, CuApplication.getUserInfoDataProvider().getRunDeviceMac(),
                    CuApplication.getUserInfoDataProvider().getRunDeviceName());
        } else {
            heartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(),
                    CuApplication.getUserInfoDataProvider().getBraceletMac(), "");
        }
    }

    /**
     * Returns true only for an adapter that exists and is enabled; a missing adapter also shows a
     * toast. initDevice sets bluetoothAdapter before calling this.
     */
    public boolean checkBleDevice() {
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                return false;
            }
        } else {
            ToastUtils.showToast(getBaseContext(), R.string.no_support_blu_text);
            return false;
        }
        return true;
    }

    /**
     * Handles every fix from both location clients. A fix goes through the trace filter and is
     * logged. If it is GPS or Wi-Fi with accuracy within 100 m, it becomes a stored track point:
     * the first point starts the track, later points in STARTED add distance and calories, and
     * kilometre marks are emitted. Exceptions are caught, reported and logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        try {
            // The app-wide run flag is set in STARTING, STARTED and PAUSED.
            if(runState > RUNSTATE_NO_START && runState < RUNSTATE_DESTORY){
                CuApplication.getAppPrivicer().setRunFlag(true);
                CuApplication.getAppPrivicer().saveData();
            }
            if (aMapLocation != null) {
                saveLocation2(aMapLocation);
                if (runReport == null || runReport.getRunDataType() != 2) { //没有进行中的在线跑步
                    return;
                }

                // The filter returns null for a rejected point; an accepted point restores the
                // single-shot location budget.
                aMapLocation = mMapTraceCorrest.addData2(aMapLocation,runState);
                if(aMapLocation == null){
                    LogUtil.e("lysh_"+String.valueOf(this.getClass()), "数据不符合标准，过滤点");
                    return;
                }
                reLocationCountInit();
                LocationEvent locationEvent = new LocationEvent();
                locationEvent.setLatitude(aMapLocation.getLatitude());
                locationEvent.setLongitude(aMapLocation.getLongitude());
                locationEvent.setLocationType(aMapLocation.getLocationType());
                locationEvent.setAccuracy(aMapLocation.getAccuracy());
                locationEvent.setErrorCode(aMapLocation.getErrorCode());
                locationEvent.setRunStartTime(runReport.getStartTime());
                locationEvent.setRunState(runState);
                //定位事件
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                long sysCurrentTime = System.currentTimeMillis();
                String message = "1-----定位----------->" +
                        "时间： " + DateUtils.getStringByFormat(sysCurrentTime, "HH:mm:ss") +
                        " 定位类型：" + aMapLocation.getLocationType() +
                        "  精度：" + aMapLocation.getAccuracy() +
                        " 距离：" + allDistance +
                        " 时间：" + runDuration +
                        " 配速累加：" + oneKiloToAdd +
                        " 状态："+ runState+
                        " 步数：" + runStep +
                        " 今日步数：" + todayStep +
                        " 错误类型：" + aMapLocation.getErrorCode() +
                        "\r\n";
                try {
                    String fileName = SdcardUtils.haPath + "dalmero_run_log_"
                            + DateUtils.getStringByFormat(runReport.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + ".txt";
                    File sensorLogFile = new File(fileName);
                    if (!sensorLogFile.exists()) {
                        sensorLogFile.createNewFile();
                    }
                    RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
                    randomFile.seek(sensorLogFile.length());
                    randomFile.write(message.getBytes());
                    randomFile.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The report is read again from the database on every fix that passes the filter.
                if (runReport != null) {
                    runReport = new RunReportDao(getBaseContext()).getRunResport(runReport.getId());
                }

                if (runState > RUNSTATE_NO_START && (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS || aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI) && aMapLocation.getAccuracy() <= 100) { //仅记录GPS或WiFi定位且精度不超过100米
                    //用于记录轨迹
                    final RunTrack record = new RunTrack();
                    record.setRunReport(runReport);
                    record.setLatitude(aMapLocation.getLatitude());
                    record.setLongitude(aMapLocation.getLongitude());
                    record.setRecordTime(System.currentTimeMillis());
                    record.setRunTime(runDuration);
                    if (runState == RUNSTATE_STARTING || startPause) {//跑步刚开始或者刚开始暂停就开启定位
                        record.setType(1);
                        record.setDistance(0);
                        kiloRunTracks.add(record);
                        new RunTrackDao(getBaseContext()).add(record);
                        EventBus.getDefault().post(locationEvent);
                        // The first point settles how the run starts. A pause asked for before it
                        // leaves the run PAUSED; otherwise the run becomes STARTED. startPause is
                        // cleared either way.
                        if (!startPause) {
                            runState = RUNSTATE_STARTED;
                        } else {
                            runState = RUNSTATE_PAUSED;
                        }
                        startPause = false;
                        return;
                    }

                    RunTrack lastRecord = null;
                    if (runReport != null) {
                        // The previous point is read from the database, so the distance chain
                        // carries on across service restarts.
                        lastRecord = new RunTrackDao(getBaseContext()).getLastTrack(runReport.getId());
                    } else {
                        runReport = new RunReportDao(getBaseContext()).getLastRunReport();
                    }
                    // With no stored point yet, this fix is saved as a start point (type 1) with
                    // zero distance.
                    if (lastRecord == null) {
                        record.setType(1);
                        record.setDistance(0);
                        locationEvent.setRunState(runState);
                        kiloRunTracks.add(record);
                        new RunTrackDao(getBaseContext()).add(record);
                        EventBus.getDefault().post(locationEvent);
                        return;
                    }
                    locationEvent.setLastLatitude(lastRecord.getLatitude());
                    locationEvent.setLastLongitude(lastRecord.getLongitude());
                    locationEvent.setLastType(lastRecord.getType());
                    // Later points carry the run state as their type, so pauses show up in the
                    // stored track.
                    record.setType(runState);
                    // Distance is added only when the run is STARTED or has just been stopped;
                    // paused points are stored without adding distance.
                    if (runState == RUNSTATE_STARTED || runState == RUNSTATE_DESTORY) {
                        LatLng lastLatLng = new LatLng(lastRecord.getLatitude(), lastRecord.getLongitude());
                        float curDistance = getPointDistance(lastLatLng, latLng);

                        long sysCurrentTime2 = System.currentTimeMillis();
                        String message2 = "2-----定位----------->" +
                                "时间差 " + (sysCurrentTime2 - sysCurrentTime) +
                                " 经纬度" + aMapLocation.getLatitude() + "-" + aMapLocation.getLongitude() +
                                "  上一个经纬度：" + lastRecord.getLatitude() + "-" + lastRecord.getLongitude() +
                                " 变化距离：" + curDistance +
                                "\r\n";
                        try {
                            String fileName = SdcardUtils.haPath + "dalmero_run_log_"
                                    + DateUtils.getStringByFormat(runReport.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + ".txt";
                            File sensorLogFile = new File(fileName);
                            if (!sensorLogFile.exists()) {
                                sensorLogFile.createNewFile();
                            }
                            RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
                            randomFile.seek(sensorLogFile.length());
                            randomFile.write(message2.getBytes());
                            randomFile.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Jump filter: a move may be at most the base allowance plus 10 m per
                        // whole second since the last stored point. Points 3 s apart allow 40 + 30
                        // = 70 m, or 130 m for run type 4. A rejected fix is not stored, so the
                        // next fix is measured from the same point with a larger allowance.
                        int roundSize = 40;
                        if (runType == 4) {
                            roundSize = 100;//该跑步类型放宽误差范围
                        }
                        if (!(curDistance <= (roundSize + 10 * ((record.getRecordTime() - lastRecord.getRecordTime()) / 1000)))) {//运动经纬度变化不能超过此数值
                            return;
                        }

                        allDistance += curDistance;
                        record.setDistance((int) (allDistance));
                        // The distance target fires once: it needs target type 2, a positive
                        // target not yet reached, and a total at or past the target.
                        if(runReport.getTargetType() == 2 && runReport.getRunTarget() > 0
                                && !runReport.isTargetDistance()
                                && runReport.getRunTarget() <= allDistance){//距离目标
                            runReport.setTargetDistance(true);
                            EventBus.getDefault().post(new RunDistanceTargetEndEvent(true, runDuration));
                        }
                        long timeCost = (record.getRecordTime() - lastRecord.getRecordTime());
                        // Calories are added per segment from its metres and milliseconds, summed
                        // as exact decimals before turning back into a float.
                        calorie = (new BigDecimal(calorie).add(new BigDecimal(FormatUtils.calorieCount((int) curDistance, timeCost, weight)))).floatValue();
                        locationEvent.setCalorie(calorie);
                        // After the last move following a stop, the state drops to NO_START, so
                        // later writes use data type 0.
                        if(runState == RUNSTATE_DESTORY) {
                            runState = RUNSTATE_NO_START;
                        }
                    } else if (runState == RUNSTATE_PAUSED) {
                        // A paused point keeps the current total, so the stored track's distance
                        // stays continuous.
                        record.setDistance((int) allDistance);
                    }
                    //计算配速、数据处理，并发送通知
                    if (allDistance >= oneKiloToAdd) {
                        // Uses the same kilometre logic as save, but the pace is taken from this
                        // point's run time.
                        int distanceNew;
                        if (kiloRunTracks != null && kiloRunTracks.size() > 0) {
                            RunTrack lastTrack = kiloRunTracks.get(kiloRunTracks.size() - 1);
                            distanceNew = (int) (allDistance - lastTrack.getDistance());
                        } else {
                            RunPace lastPace = new RunPaceDao(getBaseContext()).getLastPace(runReport.getId());
                            if (lastPace == null) {
                                distanceNew = (int) allDistance;
                            } else {
                                distanceNew = (int) (allDistance - lastPace.getDistance());
                            }
                        }
                        int minusKilo = distanceNew / 1000;
                        if(distanceNew % 1000 > 500){
                            minusKilo++;
                        }
                        if (minusKilo == 0) minusKilo = 1;
                        int currentPace;
                        if (kiloRunTracks != null && kiloRunTracks.size() > 0) {
                            RunTrack lastTrack = kiloRunTracks.get(kiloRunTracks.size() - 1);
                            currentPace = (record.getRunTime() - lastTrack.getRunTime()) / minusKilo;
                        } else {
                            RunPace lastPace = new RunPaceDao(getBaseContext()).getLastPace(runReport.getId());
                            if (lastPace == null) {
                                currentPace = (record.getRunTime() - 0) / minusKilo;
                            } else {
                                currentPace = (record.getRunTime() - lastPace.getRunTime()) / minusKilo;
                            }
                        }

                        CrossMarkData crossMarkData = new CrossMarkData((int) allDistance, runDuration, currentPace, (int) (oneKiloToAdd / 1000f));
                        if (StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) ||
                                heartManager == null || !heartManager.isConnected() || currentHeartRateValue <= 0) {
                            EventBus.getDefault().post(new CrossMarkDataAddEvent(crossMarkData, 0));
                        } else {
                            EventBus.getDefault().post(new CrossMarkDataAddEvent(crossMarkData, currentHeartRateValue));
                        }
                        for (int i = 0; i < minusKilo; i++) {
                            RunPace pace = new RunPace();
                            pace.setRecordTime(System.currentTimeMillis());
                            pace.setRunTime(runDuration / minusKilo);
                            pace.setRunReport(runReport);
                            pace.setPace(currentPace);
                            pace.setDistance((int) (oneKiloToAdd));
                            new RunPaceDao(getBaseContext()).add(pace);
                            oneKiloToAdd += 1000;
                        }
                        // The point that crossed the kilometre becomes the next reference.
                        kiloRunTracks.add(record);

                    }
                    // Every point that reaches this step is stored, whether or not it crossed a
                    // kilometre.
                    new RunTrackDao(getBaseContext()).add(record);


                    if (runState != RUNSTATE_DESTORY && runState != RUNSTATE_NO_START) {
                        collectEndData(2);
                    } else {
                        collectEndData(0);
                    }
                    locationEvent.setKmDistance(allDistance);
                    locationEvent.setDuration(runDuration);
                    EventBus.getDefault().post(locationEvent);
                } else {
                    // Fixes that fail the type or accuracy check still update listeners with the
                    // current totals.
                    locationEvent.setKmDistance(allDistance);
                    locationEvent.setDuration(runDuration);
                    EventBus.getDefault().post(locationEvent);
                }

            }
            // The Wi-Fi delegate is called only when it was usable at start.
            if (!mIsWifiCloseable) {
                return;
            }
            // Success means error code 0. The success call passes whether a mobile network is
            // available, and the failure call passes whether Wi-Fi is connected.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mWifiAutoCloseDelegate.onLocateSuccess(getApplicationContext(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isMobileAva(getApplicationContext()));
            } else {
                mWifiAutoCloseDelegate.onLocateFail(getApplicationContext(),
                        aMapLocation.getErrorCode(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isWifiCon(getApplicationContext()));
            }
        } catch (Exception e){
            MyCrashReport.reportCaughtException(getBaseContext(), e);
            String message2 = "6-----定位----------->" +
                    "时间： " + System.currentTimeMillis() +
                    " 异常" + e.toString() +
                    "\r\n";
            try {
                String fileName = SdcardUtils.haPath + "dalmero_run_log_"
                        + DateUtils.getStringByFormat(runReport.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + ".txt";
                File sensorLogFile = new File(fileName);
                if (!sensorLogFile.exists()) {
                    sensorLogFile.createNewFile();
                }
                RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
                randomFile.seek(sensorLogFile.length());
                randomFile.write(message2.getBytes());
                randomFile.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void saveLocation2(AMapLocation aMapLocation) {
    }

    /**
     * Appends the same diagnostic fields as the run log to a separate file named after the run's
     * start time.
     */
    private void saveLocation(AMapLocation aMapLocation) {
        String message = "-----定位----------->" +

                "时间： " + DateUtils.getStringByFormat(System.currentTimeMillis(), "HH:mm:ss") +
                " 定位类型：" + aMapLocation.getLocationType() +
                "  精度：" + aMapLocation.getAccuracy() +
                " 距离：" + allDistance +
                " 时间：" + runDuration +
                " 配速累加：" + oneKiloToAdd +
                " 状态："+ runState+
                " 步数：" + runStep +
                " 今日步数：" + todayStep +
                " 错误类型：" + aMapLocation.getErrorCode() +
                "\r\n";
        try {
            String fileName = SdcardUtils.haPath + "9mapCorrest"
                    + DateUtils.getStringByFormat(runReport.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + ".txt";
            File sensorLogFile = new File(fileName);
            if (!sensorLogFile.exists()) {
                sensorLogFile.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(sensorLogFile, "rwd");
            randomFile.seek(sensorLogFile.length());
            randomFile.write(message.getBytes());
            randomFile.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finishes a run. It marks the last stored point with the current state and writes the report
     * with the given data type. It then adds pace rows for the whole kilometres between the most
     * recent kilometre reference and the final point.
     */
    private void stopRun(int dataType){
        RunTrack lastTrack = new RunTrackDao(getBaseContext()).getLastTrack(runReport.getId());
        if (lastTrack != null) {
            lastTrack.setType(runState);
            new RunTrackDao(getBaseContext()).update(lastTrack);
        }
        collectEndData(dataType);
        //结束时补记剩余配速
        if(lastTrack != null && allDistance > 1000 && kiloRunTracks.size() > 1){
            RunTrack firstTrack = kiloRunTracks.get(kiloRunTracks.size() - 1);
            RunTrack endTrack = new RunTrackDao(getBaseContext()).getLastTrack(runReport.getId());
            if(endTrack != null && firstTrack.getRecordTime() != endTrack.getRecordTime()) {
                int dis = endTrack.getDistance() - firstTrack.getDistance();
                int mod = dis / 1000;
                // A remainder above 994 m counts as one more kilometre, so 1995 m gives 2 and 1990
                // m gives 1.
                if (dis % 1000 > 994) {
                    mod += 1;
                }
                // Milliseconds divided by metres equals seconds per kilometre: 300,000 ms over
                // 1000 m gives 300. Zero distance gives a pace of 0 instead of a division.
                int pace = dis == 0 ? 0 : (int) ((lastTrack.getRecordTime() - firstTrack.getRecordTime()) / (dis));
                for (int i = 0; i < mod; i++) {
                    RunPace runPace = new RunPace();
                    runPace.setRunReport(runReport);
                    runPace.setRecordTime(System.currentTimeMillis());
                    runPace.setPace(pace);
                    runPace.setDistance((int) (oneKiloToAdd));
                    new RunPaceDao(getBaseContext()).add(runPace);
                }
            }
        }
    }


    /**
     * A kept run plays the stop prompt; a dropped run posts ServiceCloseEvent, whose handler sends
     * the close broadcast.
     */
    private void stopRun(boolean isDrop, boolean showEvaluate) {
        if(!isDrop) {
            outdoorMediaPlayerHelper.playStopSound(showEvaluate, runType);
        } else {
            EventBus.getDefault().post(new ServiceCloseEvent());
        }
    }


    /**
     * Writes the current totals into the report. Data type 2 keeps the in-memory report and marks
     * it as a live online run, which initData accepts for restoring later; any other type first
     * reloads the last report from the database. Nothing is written while the duration is 0.
     */
    private void collectEndData(int dataType) {
        if(dataType != 2) {
            runReport = new RunReportDao(getBaseContext()).getLast();
        }
        if (this.runDuration <= 0) { //没有时长时不统计
            return;
        }
        int duration = this.runDuration;
        // Seconds per kilometre: 1800 s over 6000 m gives 300. With zero distance, the float
        // division gives infinity, and the int cast turns that into Integer.MAX_VALUE.
        int AvgPace = (int) (duration * 1000 / allDistance);//s/km
        // Metres per hour: 6000 m in 1800 s gives 12000.
        int AvgSpeed = (int) (allDistance * 3600f / duration);//m/h

        // Steps per minute: 5400 steps in 1800 s gives 180.
        int cadence = runStep * 60 / runDuration;
        // Stride in hundredths of a metre, rounded half up: 6000 m over 5400 steps gives 111. It
        // stays 0 when there are no steps.
        int stride = 0;
        if(runStep != 0) {
            BigDecimal allDistanceDecimal = new BigDecimal(allDistance);
            BigDecimal hundredDecimal = new BigDecimal(100);
            BigDecimal runStepDecimal = new BigDecimal(runStep);
            BigDecimal stride1 = allDistanceDecimal.multiply(hundredDecimal);
            BigDecimal stride2 = stride1.divide(runStepDecimal, 0, BigDecimal.ROUND_HALF_UP);
            stride = stride2.intValue();
        }

        runReport.setEndTime(System.currentTimeMillis());
        runReport.setDistance((int) (allDistance));
        runReport.setAvgPace(AvgPace);
        runReport.setAvgSpeed(AvgSpeed);
        runReport.setDuration(duration);
        runReport.setCalorie((int)FormatUtils.calorieSecondCount((int) allDistance, duration, weight,AvgSpeed, runType));
        Log.e("report-->", FormatUtils.calorieSecondCount((int) allDistance, duration, weight,AvgSpeed, runType)+"-->"+AvgSpeed);
        runReport.setStepNumber(runStep);
        runReport.setStride(stride);
        runReport.setCadence(cadence);
        runReport.setRunDataType(dataType);
        new RunReportDao(getBaseContext()).update(runReport);
    }

    /**
     * Straight-line distance in metres between two points, computed by AMapUtils.
     */
    private float getPointDistance(LatLng lastLatLng, LatLng latLng) {
        return AMapUtils.calculateLineDistance(lastLatLng, latLng);
    }


    /**
     * A sticky subscription also receives the latest event posted with postSticky as soon as the
     * service registers. This handler replies only while the run is STARTED.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(RunHeartToEvent event) {
        if(runState == RUNSTATE_STARTED){
            EventBus.getDefault().post(new RunHeartFromEvent());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(GpsCountEvent event) {
        gpsCount = event.getCount();
    }

    /**
     * Turns the daily step total into run steps. While the run is STARTED, the rise since the
     * previous value is added; for example, 5000 then 5030 adds 30. The first value only sets the
     * base.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCurrentStep(RunStepEvent event) {
        if(event != null){
            if(runState == RUNSTATE_STARTED && todayStep > 0){
                runStep += (event.getCurrentStep() - todayStep);
            }
            todayStep = event.getCurrentStep();
        }
    }

    /**
     * Creates and inserts a new report in STARTING state with data type 2. The start time is cut
     * to whole seconds, and a target is stored only when its type is positive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(StartRunEvent event) {
        runReport = new RunReport();
        runReport.setUserId(CuApplication.getHttpDataPreference().getUserId());
        runReport.setStartTime((System.currentTimeMillis()/1000)*1000);
        runReport.setRateSource(brand);
        if(event.getTargetType() > 0){
            runReport.setTargetType(event.getTargetType());
            runReport.setRunTarget(event.getRunTarget());
        }
        if(event.getRunType() == 2){//该类型不使用连续定位
            stopLocation();
        }
        runType = event.getRunType();
        runReport.setRunType(event.getRunType());
        runState = RUNSTATE_STARTING;//开始
        runReport.setRunDataType(2);
        new RunReportDao(getBaseContext()).add(runReport);

        //开始跑步时发送心率区间提示
        String aerobicInfoS = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        // Uses the stored heart-rate zones when all three are positive. Otherwise it estimates the
        // maximum heart rate as 206.9 − 0.67 × age and takes 64 %, 76 % and 85 % of it; age 30
        // gives 186.8, so 119, 141 and 158.
        if(!StringUtils.isEmpty(aerobicInfoS)) {
            AerobicInfoResponse aerobicInfoResponse = new Gson().fromJson(aerobicInfoS, AerobicInfoResponse.class);
            if(aerobicInfoResponse != null && aerobicInfoResponse.getMaxHr() > 0 && aerobicInfoResponse.getMinHr() > 0 && aerobicInfoResponse.getSafeHr() >0){
                HeartRatePromptEvent heartRatePromptEvent = new HeartRatePromptEvent(aerobicInfoResponse.getMinHr(), aerobicInfoResponse.getMaxHr(), aerobicInfoResponse.getSafeHr());
                EventBus.getDefault().post(heartRatePromptEvent);
            } else {
                double hrMax = 206.9 - 0.67*DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday());
                HeartRatePromptEvent heartRatePromptEvent = new HeartRatePromptEvent((int)(hrMax * 0.64), (int)(hrMax * 0.76), (int)(hrMax * 0.85));
                EventBus.getDefault().post(heartRatePromptEvent);
            }
        } else {
            double hrMax = 206.9 - 0.67*DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday());
            HeartRatePromptEvent heartRatePromptEvent = new HeartRatePromptEvent((int)(hrMax * 0.64), (int)(hrMax * 0.76), (int)(hrMax * 0.85));
            EventBus.getDefault().post(heartRatePromptEvent);
        }
    }

    /**
     * Once the run has moved past STARTING, resume sets it to STARTED; before the first fix it
     * only cancels a pending start pause.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(ResumeRunEvent event) {
        if(runState > RUNSTATE_STARTING){
            runState = RUNSTATE_STARTED;
        }else {
            startPause = false;
        }
        outdoorMediaPlayerHelper.playResumeSound();
    }

    /**
     * Once the run has moved past STARTING, pause sets PAUSED; before the first fix it sets
     * startPause, so that fix starts the track in PAUSED.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(PauseRunEvent event) {
        if(runState > RUNSTATE_STARTING){
            runState = RUNSTATE_PAUSED;
        } else {
            startPause = true;
        }
        outdoorMediaPlayerHelper.playPauseSound();
    }

    /**
     * A dropped run's report is deleted. A kept run is finished with data type 0 by stopRun, which
     * needs runReport to be set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(StopRunEvent event) {
        runState = RUNSTATE_DESTORY;
        if(event.isDropData()){
            if(runReport != null){
                new RunReportDao(getBaseContext()).deleteById(runReport.getId());
            }
        } else {
            stopRun(0);
        }
        stopRun(event.isDropData(), false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(ServiceCloseEvent event) {
        sendBroadcast(LocationUtils.getCloseBrodecastIntent());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(RunSoundEnableChangeEvent event) {
        outdoorMediaPlayerHelper.setShouldPlay(event.isShouldPlay());
    }

    /**
     * Marks the target as reached in memory and plays the distance target prompt.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(RunDistanceTargetEndEvent event) {
        if(runReport != null) {
            runReport.setTargetDistance(true);
        }
        outdoorMediaPlayerHelper.playDistanceTargetEndList(event.isKmMarkerCount(), event.getTimeCostSecond());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(RunDurationTargetEndEvent event) {
        if(runReport != null) {
            runReport.setTargetDuration(true);
        }
        outdoorMediaPlayerHelper.playDurationTargetFinish(event.getDurationTarget());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(CrossMarkDataAddEvent event) {
        outdoorMediaPlayerHelper.playCrossMark(event.getCrossMarkData(), event.getCurrentHeartRate(), runType);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(RemainDistanceTargetEvent event) {
        outdoorMediaPlayerHelper.playRemainDistanceTargetList(event.getRemainDistance());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(DeviceConnectEvent event) {
        connectDevice();
    }

    /**
     * Plays the prompt only when a bracelet MAC or a run device MAC is stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(HeartRatePromptEvent event) {
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) ||
                !StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRunDeviceMac())){
            outdoorMediaPlayerHelper.playHeartRatePrompt(event.getTargetHeartRateMin(), event.getTargetHeartRateMax(), event.getSafeHeartRate());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(CurrentHeartRateHighEvent event) {
        if(runState == RUNSTATE_STARTED || runState == RUNSTATE_PAUSED) {
            outdoorMediaPlayerHelper.playHeartRateHigh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(CurrentHeartRateEvent event) {
        outdoorMediaPlayerHelper.playCurrentHeartRate(event.getCurrentHeartRate());
    }

    /**
     * Stores each positive reading while the run is STARTED and keeps the latest value for
     * kilometre marks. A high-rate alert needs a bracelet, a positive reading, a PAUSED or stopped
     * run, and two readings in a row at or above 85 % of the estimated maximum. The first alert
     * fires at once, later ones come at least 120,000 ms apart, and there are three at most.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void showHeartRateEvent(HeartRateEvent event) {
        LogUtil.e("-->记录心率-->","runstate="+ runState + "," + event.getHeartRate());
        if(runState == RUNSTATE_STARTED && event.getHeartRate() > 0) {
            RunHeartRate runHeartRate = new RunHeartRate();
            runHeartRate.setRunReport(runReport);
            runHeartRate.setRecordTime(System.currentTimeMillis());
            runHeartRate.setHr(event.getHeartRate());
            new RunHeartRateDao(getBaseContext()).add(runHeartRate);
        }

        currentHeartRateValue = event.getHeartRate();
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac()) &&
                event.getHeartRate() > 0 && (runState == RUNSTATE_PAUSED || runState == RUNSTATE_DESTORY)) {
            double hrMax = 206.9 - (0.67 * (DateUtils.getAge(CuApplication.getUserInfoDataProvider().getBirthday())));
            // For age 30: 186.8 × 0.85 gives a threshold of 158.
            int hrCounter = (int) (hrMax * 0.85);
            if(currentHeartRateValue >= hrCounter && lastHeartRateValue>= hrCounter && heartRateHighRepeat<3){
                if(heartRateHighRepeat == 0) {
                    EventBus.getDefault().post(new CurrentHeartRateHighEvent());
                    heartRateRecordTime = System.currentTimeMillis();
                    heartRateHighRepeat++;
                } else if(System.currentTimeMillis() - heartRateRecordTime >= 120000) {
                    EventBus.getDefault().post(new CurrentHeartRateHighEvent());
                    heartRateRecordTime = System.currentTimeMillis();
                    heartRateHighRepeat++;
                }
            }
        }
        // Kept for the two-in-a-row check on the next reading.
        lastHeartRateValue = currentHeartRateValue;
    }

    /**
     * Switches the brand and reconnects on the main thread, creating the shared manager if none
     * exists yet.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceChangeEvent event) {
        brand = event.getBrand();
        if (heartManager != null) {
            heartManager.getHeartValue(event.getBrand(), event.getMac(), event.getName());
        } else {
            heartManager = HeartManager.getInstance(getApplication());
            heartManager.getHeartValue(event.getBrand(), event.getMac(), event.getName());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(DeviceFailEvent event) {
        if(heartManager != null) {
            heartManager.stop();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(StartHeartEvent event) {
        initDevice();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BackgroundThread)
    public void onEvent(StopHeartEvent event) {
        if(heartManager != null) {
            heartManager.stop();
        }
    }

    /**
     * The service is used only by starting it; binding returns null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initStep(){
    }

    private void initTodayData() {
    }

    /**
     * Handles the step counter and step detector registered in addCountStepListener. The counter's
     * value is passed on as it is. The detector fires once per step, so the shared CURRENT_STEP is
     * incremented to keep a running total.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            if (runState == RUNSTATE_STARTING || runState == RUNSTATE_STARTED) {
                if (stepSensor == 0) {
                    save((int) event.values[0]);
                }else if(stepSensor == 1){
                    StepDetector.CURRENT_STEP++;
                    save(StepDetector.CURRENT_STEP);
                }
            } else {
                // Outside a running state the baseline is cleared, so the first reading after
                // resuming becomes the new base and steps taken while paused are not counted.
                sysStep = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
