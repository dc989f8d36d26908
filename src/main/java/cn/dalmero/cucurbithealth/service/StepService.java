/*
 * Counts the user's steps in a sticky background service, turns raw sensor readings into
 * per-minute step totals in the local database, and uploads bracelet data on the hour.
 * saveStepDetail stores each sensor reading as an unprocessed detail row and queues it. The
 * handler drains that queue one row at a time through countStepAndSave, which spreads the step
 * difference from the previous row over the minutes between them and then broadcasts the current
 * total. A repeating TimeCount also rebroadcasts the total, and a broadcast receiver shortens the
 * timer, reloads pending rows on clock changes and triggers the hourly upload. onStartCommand must
 * run first, since it creates the preferences, DAOs and queue that the other methods use.
 */
package cn.dalmero.cucurbithealth.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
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
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.database.dao.StepDetailDao;
import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.database.model.StepDetailData;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.DataReport;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletActivityDetailData;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletBlockData;
import cn.dalmero.cucurbithealth.model.event.sport.StepRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.DataReportServiceApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BraceletDataReportRequest;
import cn.dalmero.cucurbithealth.utils.CountDownTimer;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.StepDetector;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.grandcentrix.tray.AppPreferences;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class StepService extends Service implements SensorEventListener {
    /**
     * Broadcast action sent by countUiStep; receivers read the total from the "step" int extra.
     */
    public static final String STEP_COUNT = "step_count";
    private final String TAG = "TAG_StepService";
    private SensorManager sensorManager;
    private StepDetector stepDetector;
    private BroadcastReceiver mBatInfoReceiver;

    private TimeCount time;

    /**
     * Length in milliseconds of each TimeCount cycle. The receiver lowers it to 5000, and a new
     * value takes effect only when startTimeCount builds the next timer; being static, it outlives
     * a single service instance.
     */
    private static int duration = 10000;//默认十秒

    private PowerManager.WakeLock mWakeLock;//锁屏唤醒

    /**
     * Step rows last handed over by the bracelet upload listener, merged into the request by
     * loadBraceletData.
     */
    private List<StepData> stepDatas;

    private AppPreferences appPreferences = null;

    private DeviceManager mDeviceManager;

    private List<BraceletActivityDetailData> braceletActivityDetailDatas;
    private List<BraceletBlockData> braceletBlockDatas;
    private StepDao stepDao;
    private StepDetailDao stepDetailDao;
    /**
     * FIFO of detail rows not yet folded into minute totals. initTodayData and saveStepDetail fill
     * it, and the handler drains it from the head.
     */
    private Queue<StepDetailData> stepDetailDataQueue;

    /**
     * Records which source feeds onSensorChanged: 0 for the cumulative step counter, 1 for the
     * step detector, 2 for the accelerometer through StepDetector, and -1 before any choice is
     * made.
     */
    private static int stepSensor = -1;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Bound to the looper of the thread that constructs the service, so countStepAndSave calls run
     * there one after another.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 100086 processes one queued row and reposts itself until the queue is empty,
            // so a backlog is worked off in many short handler turns; the size check also keeps
            // element() in countStepAndSave from throwing on an empty queue.
            if (msg.what == 100086) {
                if (stepDetailDataQueue.size() > 0) {
                    countStepAndSave();
                    handler.sendEmptyMessage(100086);
                }
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All of this runs on every start request: the receiver is replaced, the sensors are
        // re-registered on a new thread, a new timer starts and pending rows are reloaded.
        appPreferences = new AppPreferences(getBaseContext());
        mDeviceManager = DeviceManager.getInstance(getApplication());
        initBroadcastReceiver();
        new Thread(new Runnable() {
            public void run() {
                startStepDetector();
            }
        }).start();
        startTimeCount();
        initTodayData();
        LogUtil.e("stepService-->","计步器启动...");
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    /**
     * 获取今日日期
     */
    private String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // Local calendar day as yyyy-MM-dd text, stored as the "today" key on each minute row.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 初始化未处理的步数明细数据.
     */
    private void initTodayData() {
        // Rebuilds the DAOs and an empty queue, then requeues the rows from getUndoList, so
        // readings saved but not processed before a restart or clock change are still counted. The
        // final message starts the drain; with an empty queue the handler does nothing.
        stepDao = new StepDao(getBaseContext());
        stepDetailDao = new StepDetailDao(getBaseContext());

        stepDetailDataQueue = new LinkedList<StepDetailData>();
        List<StepDetailData> dataList = stepDetailDao.getUndoList();
        if (dataList != null && dataList.size() > 0) {
            for (StepDetailData data : dataList) {
                stepDetailDataQueue.offer(data);
            }
        }
        handler.sendEmptyMessage(100086);
    }

    /**
     * 初始化广播
     */
    private void initBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        //屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        //屏幕解锁广播
        filter.addAction(Intent.ACTION_USER_PRESENT);
        //当长按电源键弹出“关机”对话或者锁屏时系统会发出这个广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Unregistering the previous receiver first keeps repeated onStartCommand calls from
        // leaving several receivers registered.
        if (mBatInfoReceiver != null) {
            unregisterReceiver(mBatInfoReceiver);
        }
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    //开屏
                    Log.v(TAG, "screen on");
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    //锁屏
                    Log.v(TAG, "screen off");
                    // Screen off and unlock both shorten the next timer cycle to five seconds.
                    StepService.duration = 5000;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Log.v(TAG, "screen unlock");
                    StepService.duration = 5000;
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    Log.v(TAG, "receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS  出现系统对话框");
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                    Log.v(TAG, "receive ACTION_SHUTDOWN");
                } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
                    Log.v(TAG, "receive ACTION_TIME_CHANGED");
                    // A clock change rebuilds the queue from the database, so unprocessed rows are
                    // picked up again through getUndoList.
                    initTodayData();
                } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    // The tick arrives once a minute, so minute zero means the top of each hour;
                    // the upload runs only when a non-empty auth_token is stored.
                    int minute = DateUtils.getMinute(System.currentTimeMillis());
                    if (minute == 0) {
                        if (!StringUtils.isEmpty(appPreferences.getString("auth_token", ""))) {
                            uploadBondData();
                        }
                    }
                }
            }
        };
        registerReceiver(mBatInfoReceiver, filter);
    }

    /**
     * 系统计数器
     */
    private void startTimeCount() {
        // Counts down duration milliseconds with one-second ticks; onFinish chains the next timer,
        // which forms a repeating loop.
        time = new TimeCount(duration, 1000);
        time.start();
    }

    /**
     * 开启计步器
     */
    private void startStepDetector() {
        // Clears an earlier accelerometer detector before registering again; the wake lock is
        // taken before any sensor is registered.
        if (sensorManager != null && stepDetector != null) {
            sensorManager.unregisterListener(stepDetector);
            sensorManager = null;
            stepDetector = null;
        }
        getLock(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Hardware step sensors are used from API 19; older releases go straight to the
        // accelerometer.
        if (Build.VERSION.SDK_INT >= 19) {
            addCountStepListener();
        } else {
            addBasePedoListener();
        }
    }

    private void addCountStepListener() {
        // Prefers the cumulative counter, then the per-step detector, and falls back to the
        // accelerometer; the choice is recorded in stepSensor for onSensorChanged.
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor != null) {
            stepSensor = 0;
            Log.v(TAG, "countSensor 步数传感器");
            sensorManager.registerListener(StepService.this, countSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (detectorSensor != null) {
            stepSensor = 1;
            Log.v("base", "detector");
            sensorManager.registerListener(StepService.this, detectorSensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            stepSensor = 2;
            Log.e(TAG, "Count sensor not available! 没有可用的传感器，只能用加速传感器了");
            addBasePedoListener();
        }
    }

    /**
     * 传感器监听回调
     */
    private void addBasePedoListener() {
        // StepDetector derives steps from accelerometer readings and reports a running count
        // through onChange, which is saved the same way as a hardware counter value.
        stepDetector = new StepDetector(this);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, countSensor, SensorManager.SENSOR_DELAY_GAME);
        stepDetector.setOnSensorChangeListener(new StepDetector.OnSensorChangeListener() {
            @Override
            public void onChange(int i) {
                saveStepDetail(i);
                LogUtil.e("stepService-->","加速器监听回调..." + StepDetector.CURRENT_STEP);
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            // Counter events carry the cumulative steps since boot in values[0] and are stored as
            // they are. Each detector event means one step, so the shared
            // StepDetector.CURRENT_STEP is incremented to turn detector events into a running
            // total as well.
            if (stepSensor == 0) {
                saveStepDetail((int) event.values[0]);
            } else if (stepSensor == 1) {
                StepDetector.CURRENT_STEP++;
                saveStepDetail(StepDetector.CURRENT_STEP);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * 保存步数明细.
     */
    private void saveStepDetail(int step) {
        long time = System.currentTimeMillis();
        long mintute = getMinuteMil(time);
        // Readings above one million or below zero are only logged, never stored or queued.
        if (step > Math.pow(10, 6) || step < 0) {
            LogUtil.e("改版-保存(异常数据不保存)-->", "time：" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "，步数：" + step + "， 时间：" + time + "-->" + mintute);
            LogUtil.writeLog("time：" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "，步数：" + step + "， 时间：" + time + "-->" + mintute, "step_log");
            return;
        }
        try {
            // Each row is written as unprocessed, with wall-clock time and elapsedRealtime, which
            // countStepAndSave uses to spot a counter reset after reboot. The row goes into the
            // database before the queue because countStepAndSave finds its neighbour by database
            // id.
            StepDetailData stepDetailData = new StepDetailData();
            stepDetailData.setFlag(false);
            stepDetailData.setSysStep(step);
            stepDetailData.setDataTime(time);
            stepDetailData.setRealTime(SystemClock.elapsedRealtime());
            stepDetailDao.add(stepDetailData);
            //写入队列
            stepDetailDataQueue.offer(stepDetailData);
        } catch (Exception e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(getApplicationContext(), e);
        }
        // Posts a drain message only if none is already waiting.
        if (!handler.hasMessages(100086)) {
            handler.sendEmptyMessage(100086);
        }

        LogUtil.e("改版-保存-->", "time：" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "，步数：" + step + "， 时间：" + time + "-->" + mintute);
        LogUtil.writeLog("time：" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "，步数：" + step + "， 时间：" + time + "-->" + mintute, "step_log");

    }

    /**
     * 在队列中计算即时步数，步数存储.
     */
    private void countStepAndSave() {
        // Reads the head without removing it; the row is dequeued only after processing or after
        // the fallback in the catch block.
        StepDetailData stepDetailData = stepDetailDataQueue.element();
        if (stepDetailData == null) {
            return;
        }
        //当前分钟
        long timeNow = getMinuteMil(stepDetailData.getDataTime());
        int spaceStep = 0;
        try {
            // The previous reading is the row whose id is one less. When there is none, this is
            // the first reading, and only a zero-step row for its minute is added.
            StepDetailData preDetail = stepDetailDao.getById(stepDetailData.getId() - 1);
            if (preDetail == null) {
                StepData stepData = new StepData();
                stepData.setSteps(0);
                stepData.setDataTime(timeNow);
                stepData.setToday(getTodayDate());
                stepDao.add(stepData);
            } else {
                StepDetailData lastStepDetail = stepDetailDao.getById(stepDetailData.getId() - 0);

                String nowDate = DateUtils.getStringByFormat(stepDetailData.getDataTime(), "yyyy-MM-dd");
                String lastDate = DateUtils.getStringByFormat(preDetail.getDataTime(), "yyyy-MM-dd");
                // A difference is counted only when both readings fall on the same calendar day;
                // across midnight it stays zero, so the first reading of a day adds nothing.
                if (nowDate.equals(lastDate)) {
                    // A value that did not drop gives the plain difference, e.g. 1200 after 1150
                    // gives 50. A drop together with a smaller elapsedRealtime means the device
                    // restarted and the counter began again, so the whole new value counts; any
                    // other drop adds nothing.
                    if (stepDetailData.getSysStep() >= preDetail.getSysStep()) {
                        spaceStep = stepDetailData.getSysStep() - preDetail.getSysStep();
                    } else {
                        if (stepDetailData.getRealTime() < preDetail.getRealTime()) {
                            spaceStep = stepDetailData.getSysStep();
                        }
                    }
                    //取得上个分钟的分钟数
                    long lastTime = getMinuteMil(preDetail.getDataTime());

                    // When the reading falls in the same minute as the previous one, the
                    // difference is added to that minute's row, which is created if missing.
                    if (timeNow == lastTime) {
                        //与上条明细同一分钟
                        StepData stepData = stepDao.listByMinute(timeNow);
                        if (stepData == null) {
                            StepData stepData1 = new StepData();
                            stepData1.setSteps(spaceStep);
                            stepData1.setDataTime(timeNow);
                            stepData1.setToday(getTodayDate());
                            stepDao.add(stepData1);
                        } else {
                            int updateStep = stepData.getSteps();
                            stepData.setSteps(updateStep + spaceStep);
                            stepDao.update(stepData);
                        }
                    } else {
                        // Otherwise the difference is spread evenly over every minute from the
                        // previous reading's minute to this one, with the remainder added to the
                        // last minute. Example: previous reading at 10:00, now 10:03, 10 steps:
                        // that makes 4 minutes, 2 steps each for 10:00 to 10:02 and 10%4+2=4 for
                        // 10:03.
                        int spaceTime = getMinuteCount(lastTime, timeNow);
                        int startSpace = 0;
                        // 上条明细的分钟不晚于同步时间时，跳过该分钟
                        if (lastTime <= appPreferences.getLong("stepSyncTime", System.currentTimeMillis())) {
                            spaceTime = spaceTime - 1;
                            startSpace = 1;
                        }
                        int timeStep = spaceStep / spaceTime;
                        int lastStep = spaceStep % spaceTime + timeStep;
                        // Walks minute by minute in 60000 ms steps from the previous minute,
                        // topping up existing rows and creating missing ones, while spaceStep
                        // shrinks by each share handed out.
                        for (int i = startSpace; i < spaceTime + startSpace; i++) {
                            long time = lastTime + i * 60 * 1000;
                            StepData stepData = stepDao.listByMinute(time);
                            if (stepData == null) {
                                StepData stepData1 = new StepData();
                                if (i == spaceTime + startSpace - 1) {
                                    stepData1.setSteps(lastStep);
                                    spaceStep = spaceStep - lastStep;
                                } else {
                                    stepData1.setSteps(timeStep);
                                    spaceStep = spaceStep - timeStep;
                                }
                                stepData1.setDataTime(time);
                                stepData1.setToday(getTodayDate());
                                stepDao.add(stepData1);
                            } else {
                                int updateStep = stepData.getSteps();
                                if (i == spaceTime + startSpace - 1) {
                                    stepData.setSteps(stepData.getSteps() + lastStep);
                                    spaceStep = spaceStep - lastStep;
                                } else {
                                    stepData.setSteps(stepData.getSteps() + timeStep);
                                    spaceStep = spaceStep - timeStep;
                                }
                                stepDao.update(stepData);
                            }
                        }
                    }
                }
            }

            // The reading is marked processed and dequeued only after all its minute rows are
            // written, and the flag is stored so the row is no longer unprocessed in the database.
            stepDetailData.setFlag(true);
            //移除已做计算的数据
            stepDetailDataQueue.poll();
            stepDetailDao.update(stepDetailData);
        } catch (Exception e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(getApplicationContext(), e);
            // On failure, any non-zero remaining difference is saved to a minute row, and the
            // reading is still marked processed and dequeued so the drain loop moves on.
            try {
                if (spaceStep != 0) {
                    int minute = DateUtils.getMinute(System.currentTimeMillis());
                    StepData stepData = stepDao.listByMinute(minute);
                    if (stepData != null) {
                        stepData.setSteps(spaceStep);
                        stepDao.update(stepData);
                    } else {
                        StepData stepData1 = new StepData();
                        stepData1.setSteps(spaceStep);
                        stepData1.setDataTime(System.currentTimeMillis());
                        stepData1.setToday(getTodayDate());
                        stepDao.add(stepData1);
                    }
                }

                stepDetailData.setFlag(true);
                stepDetailDataQueue.poll();
                stepDetailDao.update(stepDetailData);
            } catch (Exception e2) {
                e2.printStackTrace();
                MyCrashReport.reportCaughtException(getApplicationContext(), e);
            }
        }

        // Each processed reading ends with a fresh total broadcast.
        countUiStep();

    }

    @Override
    public void onDestroy() {
        // Listeners and the timer stop, then the service asks to be started again, and any waiting
        // drain message is dropped.
        stopForeground(true);
        unregisterReceiver(mBatInfoReceiver);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (stepDetector != null) {
                sensorManager.unregisterListener(stepDetector);
            }
        }
        if (time != null) {
            time.cancel();
        }
        Intent intent = new Intent(this, StepService.class);
        startService(intent);
        if (handler.hasMessages(100086)) {
            handler.removeMessages(100086);
        }
        super.onDestroy();
    }

    /**
     * Replaces any existing wake lock with a new partial one that expires by itself: after five
     * seconds between 23:00 and 06:59, after five minutes otherwise. Each start request calls this
     * from its own thread.
     */
    synchronized private PowerManager.WakeLock getLock(Context context) {
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
                Log.v(TAG, "释放锁");
            }
            mWakeLock = null;
        }

        if (mWakeLock == null) {
            PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StepService.class.getName());
            mWakeLock.setReferenceCounted(true);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour >= 23 || hour <= 6) {
                mWakeLock.acquire(5000);
            } else {
                mWakeLock.acquire(300000);
            }
        }
        Log.v(TAG, "得到了锁");
        return (mWakeLock);
    }

    /**
     * 手机端统计步数.
     */
    private void countUiStep() {
        // Without a stored sync time the default is now, so the count starts from the current
        // moment.
        long stepSyncTime = appPreferences.getLong("stepSyncTime", System.currentTimeMillis());      //小圈圈的同步时间
        // Sums the minute rows from the sync time onward; this figure is what STEP_COUNT receivers
        // get.
        int localStep = stepDao.getTodayListStep(stepSyncTime);         //小圈圈的同步时间开始，所有db中步数
        Intent intent = new Intent(STEP_COUNT);
        intent.putExtra("step", localStep);
        sendBroadcast(intent);
        if (stepDatas != null) {
            LogUtil.e("stepService-->","同步时间：" + stepSyncTime + "，本地步数：" + localStep);
        } else {
            LogUtil.e("stepService-->","同步时间：" + stepSyncTime + "，本地步数：" + localStep);
        }
    }

    /**
     * 定时上传到服务器手环的数据.
     */
    private void uploadBondData() {
        // When connected, the device manager reports its pending data, and the upload runs only if
        // at least one of the three lists is non-empty. When disconnected, connectBond tries to
        // connect and calls back here on success.
        if (mDeviceManager.isConnect()) {
            mDeviceManager.uploadData(new DeviceManager.DeviceUploadListener() {
                @Override
                public void upload(List<BraceletBlockData> braceletBlockDatas, List<BraceletActivityDetailData> braceletActivityDetailDatas, List<StepData> stepDatas) {
                    if ((braceletBlockDatas != null && braceletBlockDatas.size() > 0)
                            || (braceletActivityDetailDatas != null && braceletActivityDetailDatas.size() > 0)
                            || (stepDatas != null && stepDatas.size() > 0)) {
                        // Kept in fields because loadBraceletData reads its input from there.
                        StepService.this.braceletBlockDatas = braceletBlockDatas;
                        StepService.this.braceletActivityDetailDatas = braceletActivityDetailDatas;
                        StepService.this.stepDatas = stepDatas;
                        loadBraceletData();
                    }
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void timeout() {

                }
            });
        } else if (!mDeviceManager.isConnect()) {
            connectBond();
        }
    }

    /**
     * 连接手环
     */
    private void connectBond() {
        if (!mDeviceManager.isConnect()) {
            mDeviceManager.connectBracelet(new DeviceManager.DeviceConnectListener() {

                @Override
                public void onSuccess() {
                    uploadBondData();
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 上传到服务器
     */
    private void loadBraceletData() {
        List<BraceletBlockData> blockList = new ArrayList<>();
        List<BraceletActivityDetailData> detailList = new ArrayList<>();
        List<StepData> stepList = new ArrayList<>();
        final BraceletDataReportRequest request = new BraceletDataReportRequest();
        // The bracelet MAC is sent without colons.
        request.setMac(appPreferences.getString("braceletMac", "").replace(":", ""));

        // Starts from any request an earlier onStart saved for the current user, so data from an
        // upload that never succeeded is sent again together with the new data.
        String oldJson = CuApplication.getTrainDataProvider().getStepData().getItems().get(CuApplication.getHttpDataPreference().getUserId());
        LogUtil.writeLog(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "开始上传前\n" + (oldJson == null ? "无数据":oldJson), "step_bra_log");

        if(!StringUtils.isEmpty(oldJson)) {
            Gson gson = new Gson();
            BraceletDataReportRequest dataReportRequest = gson.fromJson(oldJson, BraceletDataReportRequest.class);
            if(dataReportRequest != null) {
                blockList.addAll(dataReportRequest.getBlockList());
                detailList.addAll(dataReportRequest.getDetailList());
                stepList.addAll(dataReportRequest.getStepsList());
            }
        }

        if (braceletBlockDatas != null) {
            blockList.addAll(braceletBlockDatas);
        }
        if (braceletActivityDetailDatas != null) {
            detailList.addAll(braceletActivityDetailDatas);
        }
        if (stepDatas != null) {
            stepList.addAll(stepDatas);
        }

        request.setBlockList(blockList);
        request.setDetailList(detailList);
        request.setStepsList(stepList);

        DataReportServiceApi api = new DataReportServiceApi(new HttpOnNextListener<DataReport>() {

            @Override
            public void onStart() {
                super.onStart();
                // The merged request is saved as JSON when the call begins and cleared only in
                // onSuccess, so after a failed upload the next hourly run picks it up again as
                // oldJson.
                Gson gson = new Gson();
                String json = gson.toJson(request);
                CuApplication.getTrainDataProvider().getStepData().setAndSave(CuApplication.getHttpDataPreference().getUserId(), json);

                LogUtil.writeLog(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "开始上传\n" + json, "step_bra_log");
            }

            @Override
            public void onSuccess(DataReport o) {
                CuApplication.getTrainDataProvider().getStepData().clearAll();
                LogUtil.writeLog(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "上传成功", "step_bra_log");
                // Sync times only move forward, and only when the server reports counted steps and
                // a positive sync time; stepSyncTime then becomes the starting point for
                // countUiStep and for the minute-skipping rule in countStepAndSave.
                if (o != null && o.getSteps() > 0 && o.getSyncTime() > 0) {
                    if (appPreferences.getLong("stepSyncTime", 0) < o.getSyncTime()) {
                        appPreferences.put("stepSyncTime", o.getSyncTime());
                    }
                    if (appPreferences.getLong("lastSyncTime", 0) < o.getDeviceSyncTime()) {
                        appPreferences.put("lastSyncTime", o.getSyncTime());
                    }

                    if (o.getSteps() > 0) {
                        EventBus.getDefault().post(new StepRefreshEvent(o.getSteps()));
                    }
                    LogUtil.writeLog("计上传" + DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ",网-"
                            + o.getSteps() + " ,同步" + o.getSyncTime(), "step_log");

                    EventBus.getDefault().post(new StepRefreshEvent(o.getSteps()));
                }
                // After success, the bracelet block and detail lists are dropped so the next
                // upload does not send them again.
                braceletActivityDetailDatas = null;
                braceletBlockDatas = null;
            }
        }, this);
        api.addRequstBody(request);
        HttpManager.getInstance().doHttpDealService(api);
    }

    /**
     * 取整到分钟的毫秒数.
     */
    private long getMinuteMil(long time) {
        // Drops seconds and milliseconds, e.g. 125000 becomes 120000.
        return time / 60000L * 1000L * 60L;
    }

    /**
     * 注意转换成秒计算
     */
    private int getMinuteCount(long time1, long time2) {
        // Number of minute slots from time1 to time2, counting both ends: minute-aligned 10:00 and
        // 10:03 give 3 + 1 = 4.
        return (int) (((time2 / 1000) - (time1 / 1000)) / 60) + 1;

    }

    /**
     * Repeating timer: each finish broadcasts the current total and starts a fresh timer with the
     * current duration.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            time.cancel();
            countUiStep();
            startTimeCount();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

}
