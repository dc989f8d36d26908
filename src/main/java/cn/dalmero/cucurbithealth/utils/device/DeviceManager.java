/*
 * Keeps one connection manager for three Bluetooth stacks: the tracker library behind JK110
 * devices, the sport-watch BLEManager behind the Ezon models, and WKManager behind R5S. Callers
 * act through the brand and MAC stored in the user profile. Connect calls register callbacks that
 * update the shared isConnect flag and mDalmeroStep, report progress to one brackerDialogListener,
 * and post EventBus events. Step and history requests start a Handler countdown that reports a
 * timeout after about 120 seconds unless a result cancels it first. A Timer-driven auto-link
 * retries a few times, and a Bluetooth state receiver resets state when the adapter turns off.
 */
package cn.dalmero.cucurbithealth.utils.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.UserInfoDataProvider;
import cn.dalmero.cucurbithealth.data.privider.WKStepProvide;
import cn.dalmero.cucurbithealth.database.dao.StepDao;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletActivityDetailData;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletBlockData;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerBatterEvent;
import cn.dalmero.cucurbithealth.model.event.device.DeviceConnectFailEvent;
import cn.dalmero.cucurbithealth.model.event.device.DeviceConnectSuccessEvent;
import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;
import cn.dalmero.cucurbithealth.service.NotificationDetectService;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonE2StepSynchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.EzonGStepSynchronizer;
import cn.dalmero.cucurbithealth.utils.device.ezon.OnStepUploadListener;
import cn.dalmero.cucurbithealth.utils.device.wk.WKManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.entity.ANCSEntity;
import com.zalvelio.sportwatch.ble.entity.BluetoothOptions;
import com.google.gson.Gson;
import com.huichenghe.bleControl.Ble.BleScanUtils;
import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.huichenghe.bleControl.Ble.LocalDeviceEntity;
import com.huichenghe.bleControl.Utils.FormatUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.FitBleKit;
import com.onecoder.devicelib.base.control.entity.BluetoothBean;
import com.onecoder.devicelib.base.control.interfaces.BleScanCallBack;
import com.onecoder.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.onecoder.devicelib.base.control.interfaces.DeviceStateChangeCallback;
import com.onecoder.devicelib.base.control.manage.BleController;
import com.onecoder.devicelib.base.control.manage.BleScanner;
import com.onecoder.devicelib.base.dispatcher.Dispatcher;
import com.onecoder.devicelib.base.entity.BaseDevice;
import com.onecoder.devicelib.base.entity.DeviceType;
import com.onecoder.devicelib.base.protocol.entity.DaysTotal;
import com.onecoder.devicelib.base.protocol.entity.SleepData;
import com.onecoder.devicelib.base.protocol.entity.StepData;
import com.onecoder.devicelib.base.protocol.protocol.ProtocolManager;
import com.onecoder.devicelib.tracker.api.TrackerManager;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;
import com.onecoder.devicelib.tracker.api.entity.HistoryDataEntity;
import com.onecoder.devicelib.tracker.api.entity.RealTimeData;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;
import com.onecoder.devicelib.tracker.api.interfaces.HeartRateValueListener;
import com.onecoder.devicelib.tracker.api.interfaces.RealTimeDataListner;
import com.onecoder.devicelib.tracker.api.interfaces.SynchHistoryDataCallBack;
import com.onecoder.devicelib.tracker.protocol.TrackerProtocol;
import com.onecoder.devicelib.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.grandcentrix.tray.AppPreferences;

/**
 * Fields are read and written from the calling thread, from library callbacks and from the
 * auto-link Timer thread. Only isConnect, isRetryConnect and IS_NOT_OPEN_BLE are volatile. The
 * connectBracelet overloads that take a BaseDevice and a Boolean, and uploadData, are synchronized
 * on this instance.
 */
public class DeviceManager {

    /**
     * Message type codes for dalmeroSendMessage. The QQ_TYPE, SMS_TYPE, WECHAT_TYPE and
     * MISSEDCALL_TYPE values go to the tracker unchanged as messageType, so their numbers must
     * stay as they are.
     */
    public static final int MISSEDCALL_TYPE = 0;
    public static final int EMAIL_TYPE = 1;
    public static final int SMS_TYPE = 2;
    public static final int WECHAT_TYPE = 3;
    public static final int QQ_TYPE = 4;
    public static final int SYKPE_TYPE = 5;
    public static final int WHATSAPP_TYPE = 6;
    public static final int FACEBOOK_TYPE = 7;
    public static final int OTHER_TYPE = 8;
    public static final int CALLING_TYPE = 9;
    public static final int HANG_UP_TYPE = 10;

    private Application context;
    private AppPreferences appPreferences;
    private UserInfoDataProvider userInfoDataProvider;
    /**
     * Reassigned from TrackerManager.getInstance() by ensureTrackerManager, by dalmeroDisconnect
     * and on tracker state 3, so most tracker commands run on a freshly fetched singleton.
     */
    private TrackerManager trackerManager;
    /**
     * Scanner used for connecting. It filters on the JK110 name and, when a bracelet MAC is
     * stored, on that address. scanAndConnect rebuilds it so that the filter follows the current
     * MAC.
     */
    private BleScanner bleScanner;
    /**
     * Filters on the JK110 name only, with no address filter, so startDalmeroScan can list every
     * nearby matching device and not just the stored one.
     */
    private BleScanner normalScanner;
    /**
     * Target tracker. connectBracelet sets it when a device is passed. deviceConnect and reConnect
     * build it from the stored MAC only while it is still null, and after that it is kept for
     * later connects.
     */
    private BaseDevice baseDevice;
    /**
     * One connected flag shared by the tracker path and the Ezon path. connectBracelet returns at
     * once while it is true, so every disconnect path must clear it before a new attempt can run.
     */
    private volatile boolean isConnect = false;
    /**
     * Set when the system turns Bluetooth off, and cleared when scanEnableDevice finds the target
     * device again.
     */
    private volatile boolean isRetryConnect = false;
    /**
     * Devices found by scanEnableDevice, added at the same time as their addresses below. Both
     * lists are cleared when the system switches Bluetooth off.
     */
    private List<BluetoothBean> bluetoothBeenList = new ArrayList<>();

    /**
     * Addresses that deviceIsExist checks. They grow by one entry for each accepted scan match.
     */
    private List<String> bluetoothDevAddrList = new ArrayList<>();
    private DeviceUploadListener deviceUploadListener;
    /**
     * uploadData sets this before a history sync and the first result clears it.
     * synchHistoryDataCallBack therefore handles one result per upload request and drops any later
     * ones.
     */
    private boolean uploadFlag = false;
    /**
     * Singleton instance created by getInstance.
     */
    private static DeviceManager deviceManager;
    /**
     * When true, connectDalmero scans before connecting instead of connecting directly. It is
     * cleared after the attempt.
     */
    public static volatile boolean IS_NOT_OPEN_BLE;
    //是否是未使用的蓝牙开状态
    private boolean bleOpenNoUsed = false;

    /**
     * checkBleState caches this on first use. When the platform returns no adapter it stays null,
     * and each check tries the lookup again.
     */
    private static BluetoothAdapter mDefaultAdapter;
    /**
     * Internal results of checkBleState. Only checkBleOpen and its overloads read them.
     */
    private static final int BLE_STATE_OPEN = 0;
    private static final int BLE_STATE_UNSUPPORT = 1;
    private static final int BLE_STATE_CLOSE = 2;

    /**
     * Static so that a new checkBleOpen alert can dismiss the previous dialog before showing its
     * own.
     */
    private static BleOpenDialog mBleOpenDialog;

    /**
     * Holds one pending battery listener. onGotBatteryLevel delivers a single value to it and then
     * clears it. A new dalmeroGetBattrer call replaces any listener still waiting.
     */
    private TrackerBatterListener mDalmeroTrackerBatterListener = null;

    /**
     * Set by the static initDevice, or lazily by getR5sManager when it is still null.
     */
    private static WKManager mWkManager;

    /**
     * Listener for the current connect attempt, shared by the tracker and Ezon paths.
     * connectDalmero falls back to defaultConnectListener when given null. searchEzon stores
     * whatever it is given, including null. realTimeDataListner calls onSuccess on it for every
     * real-time packet.
     */
    private DeviceConnectListener connectListener;

    /**
     * Set only when a connectBracelet caller passes isDefaultConnectListener as true, which every
     * autoLink retry does.
     */
    private DeviceConnectListener defaultConnectListener;

    /**
     * Package-private so that FirstStepRunnable and SingleStepRunnable can reach it. Each getStep
     * call replaces it.
     */
    OnStepCallBack mStepCallBack;

    /**
     * The single dialog listener that postBleDialogMsg reports to.
     */
    private brackerDialogListener mBrackerLinkListener;

    /**
     * -1 means no real-time packet has arrived since the last reset. Disconnect, Bluetooth off and
     * tracker state 0 set it back to -1.
     */
    private int mDalmeroStep = -1;

    /**
     * Step type 2, the bracelet source, carried by the steps of every bracelet brand below.
     */
    private final int STEP_SOURCE_BANGLE = 2;

    /**
     * Cancelled by reConnect, by Bluetooth off and by any link success. A cancelled
     * java.util.Timer cannot schedule again, so reAutoLink creates a new one each time.
     */
    private Timer mAutoLinkTimer;

    /**
     * Listener handed to every autoLink retry, where it is also stored as the default listener.
     */
    DeviceConnectListener autoLinkdeviceConnectListener;

    /**
     * Remaining auto-link attempts. reAutoLink resets it to 3 and autoLink uses one per tick. A
     * link success or a user reconnect sets it to 0, which stops further tries.
     */
    private int reTryLinkCount = 3;

    /**
     * Milliseconds between auto-link ticks. With a first tick at 100 ms, three attempts fall at
     * about 0.1 s, 30.1 s and 60.1 s.
     */
    private int reTryLinkCountDelay = 30000;

    /**
     * Should run at startup before getInstance: if getInstance runs first, the constructor finds
     * mWkManager null and skips setStepListener. The SDK counts as uninitialised when
     * FitBleKit.getContext throws, and initSDK runs only in that case. BLEManager is set up with 3
     * write retries, a 3000 ms write timeout and a sign valid value of -70, and its notification
     * service is NotificationDetectService.
     */
    public static synchronized void initDevice(Application application) {
        try {
            FitBleKit.getContext();
        } catch (Exception e) {
            FitBleKit.getInstance().initSDK(application);
        }

        mWkManager = WKManager.getInstance(application);


        BLEManager.initApplication(application);
        BluetoothOptions bluetoothOptions = new BluetoothOptions.Builder()
                .setWriteDataRetry(3)
                .setWriteDataTimeOut(3000)
                .setSignValidValue(-70).build();
        BLEManager.getInstance().setBluetoothOptions(bluetoothOptions);
        BLEManager.getInstance().initENCS(NotificationDetectService.class);
        BLEManager.getInstance().debugMode(false);
    }

    /**
     * Builds the connect scanner lazily. The address filter is read only when the scanner is
     * built, so a later MAC change takes effect only after the field is reset, as scanAndConnect
     * does.
     */
    protected BleScanner getBleScanner() {
        if (bleScanner != null) {
            return bleScanner;
        }
        bleScanner = new BleScanner();
        bleScanner.addNameFilter(DeviceType.Tracker, new String[]{"JK110"});
        if (CuApplication.getUserInfoDataProvider().getBraceletMac() != null) {
            bleScanner.setAddressFilter(CuApplication.getUserInfoDataProvider().getBraceletMac());
        }
        return bleScanner;
    }

    /**
     * Handles three tracker states and ignores all others. State 5 counts as connected: it writes
     * UTC time, calls connectListener.onSuccess, restores the heart-rate switch when
     * HeartManager.isHeartRateMonitor is set, and then sets isConnect. State 0 tears everything
     * down. State 3 refetches trackerManager and sets isConnect.
     */
    private DeviceStateChangeCallback deviceStateChangeCallback = new DeviceStateChangeCallback() {

        @Override
        public void onStateChange(String s, int i) {
            if (i == 5) {
                //连接成功
                trackerManager.setUTC();
                if (connectListener != null) {
                    connectListener.onSuccess();
                }
                if (HeartManager.isHeartRateMonitor) {
                    trackerManager.setHearRateSwitch(1);
                }
                // The dialog still shows a wait state at this point. Link success is posted only
                // from realTimeDataListner, once the first step packet arrives.
                bleDialogDalmeroLinkWait();
                isConnect = true;
                sendBleDeviceStateChange();
            } else if (i == 0) {
                //连接断开
                if (connectListener != null) {
                    connectListener.onFailure();
                }
                // dalmeroDisconnect unregisters this callback. No further state changes arrive
                // until connectDalmero registers it again.
                dalmeroDisconnect();
                bleDialogDalmeroLinkFailure();
                isConnect = false;
                // Resetting the step makes isTrackerConnect report false until a fresh real-time
                // packet comes in.
                mDalmeroStep = -1;
                sendBleDeviceStateChange();
            } else if (i == 3) {
                // State 3 sets isConnect, but isTrackerConnect still needs a step packet before it
                // reports true.
                trackerManager = TrackerManager.getInstance();
                isConnect = true;
                sendBleDeviceStateChange();
            }
        }

        @Override
        public void onEnableWriteToDevice(String s, boolean b) {

        }

    };

    /**
     * Runs when the system switches Bluetooth. Turning it off closes the device, clears the
     * library's device cache and both found-device lists, flags a retry and resets the step.
     * Turning it on does nothing here.
     */
    private CheckSystemBleCallback checkSystemBleCallback = new CheckSystemBleCallback() {

        @Override
        public void onBleSwitchedBySystem(boolean on_off) {
            if (!on_off) {
                trackerManager.closeDevice();
                trackerManager.refreshDeviceCache();
                bluetoothBeenList.clear();
                bluetoothDevAddrList.clear();
                isRetryConnect = true;
                isConnect = false;
                mDalmeroStep = -1;
            }

        }

        @Override
        public void onRequestSwitchOnBle() {

        }
    };

    /**
     * Receives the outcome of uploadData. upload gets the converted sleep blocks, the step details
     * and the locally stored steps. onFailure follows sync error 10, and timeout follows the
     * 120-tick countdown.
     */
    public interface DeviceUploadListener {
        void timeout();

        void upload(List<BraceletBlockData> blockDatas, List<BraceletActivityDetailData> activityDetailDatas, List<cn.dalmero.cucurbithealth.database.model.StepData> stepDataList);

        void onFailure();
    }

    /**
     * Result of one connect attempt. The tracker path may call onSuccess many times, once for each
     * real-time packet.
     */
    public interface DeviceConnectListener {
        void onFailure();

        void onSuccess();
    }

    /**
     * Result of the history sync that uploadData starts. Sleep samples each cover 5 minutes.
     * Neighbouring samples whose times adjoin and whose sleepdata values are equal merge into one
     * block, typed 10 for a non-zero value and 11 for zero. A gap between samples becomes a type 9
     * block. For example, samples at 1000 s and 1300 s with equal values give one block from
     * 1,000,000 ms to 1,600,000 ms.
     */
    private SynchHistoryDataCallBack synchHistoryDataCallBack = new SynchHistoryDataCallBack() {
        @Override
        public void onSynchAllHistoryData(HistoryDataEntity historyDataEntity) {
            // Drops deliveries that uploadData did not request. Clearing the flag below also drops
            // any repeated delivery.
            if (!uploadFlag) {
                return;
            }
            // Stops the 1001 countdown so that timeout cannot fire once results have arrived.
            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
            countDown = 0;
            uploadFlag = false;
            List<BraceletBlockData> sleepBlockDataList = new ArrayList<>();
            List<SleepData> listsleep = historyDataEntity.getListsleep();
            if (listsleep != null) {
                BraceletBlockData blockData = null;
                for (int i = 0; i < listsleep.size(); i++) {
                    SleepData sleepData = listsleep.get(i);
                    if (i == 0) {
                        blockData = new BraceletBlockData();
                        // Device times are in seconds. Each block starts at sample time × 1000 and
                        // ends 300,000 ms later.
                        blockData.setStartTime(sleepData.getSleeptime() * 1000L);
                        blockData.setEndTime(sleepData.getSleeptime() * 1000L + 5 * 60 * 1000);
                        if (sleepData.getSleepdata() != 0) {
                            blockData.setType(10);
                        } else {
                            blockData.setType(11);
                        }
                    } else {
                        SleepData preSleepData = listsleep.get(i - 1);
                        // A sample is contiguous when it starts exactly where the current block
                        // ends, compared in seconds.
                        if (sleepData.getSleeptime() == blockData.getEndTime() / 1000L) {
                            if (sleepData.getSleepdata() != preSleepData.getSleepdata()) {
                                if (blockData != null) {
                                    sleepBlockDataList.add(blockData);
                                }
                                blockData = new BraceletBlockData();
                                blockData.setStartTime(sleepData.getSleeptime() * 1000L);
                                blockData.setEndTime(sleepData.getSleeptime() * 1000L + 5 * 60 * 1000);
                                if (sleepData.getSleepdata() != 0) {
                                    blockData.setType(10);
                                } else {
                                    blockData.setType(11);
                                }
                            } else {
                                blockData.setEndTime(sleepData.getSleeptime() * 1000L + 5 * 60 * 1000);
                                // When the last sample extends the open block, the block is closed
                                // here.
                                if (i == listsleep.size() - 1) {
                                    sleepBlockDataList.add(blockData);
                                }
                            }
                        } else {
                            // The sample is not contiguous: the open block is closed and a type 9
                            // block spans from its end to this sample's start. For example, a
                            // block ending at 1,600,000 ms followed by a sample at 2000 s gives a
                            // type 9 block from 1,600,000 to 2,000,000 ms.
                            sleepBlockDataList.add(blockData);
                            BraceletBlockData blockDataNone = new BraceletBlockData();
                            blockDataNone.setType(9);
                            blockDataNone.setStartTime(sleepBlockDataList.get(sleepBlockDataList.size() - 1).getEndTime());
                            blockDataNone.setEndTime(sleepData.getSleeptime() * 1000L);
                            sleepBlockDataList.add(blockDataNone);
                            blockData = new BraceletBlockData();
                            blockData.setStartTime(sleepData.getSleeptime() * 1000L);
                            blockData.setEndTime(sleepData.getSleeptime() * 1000L + 5 * 60 * 1000);
                            if (sleepData.getSleepdata() != 0) {
                                blockData.setType(10);
                            } else {
                                blockData.setType(11);
                            }
                        }
                    }
                }
                // Adds the open block unless it is already the last entry. This keeps a single
                // sample, or a block opened by the final sample, from being lost.
                if (blockData != null && (sleepBlockDataList.isEmpty()
                        || sleepBlockDataList.get(sleepBlockDataList.size() - 1) != blockData)) {
                    sleepBlockDataList.add(blockData);
                }
            }


            List<BraceletActivityDetailData> stepBlockDataList = new ArrayList<>();
            List<StepData> liststep = historyDataEntity.getListstep();
            if (liststep != null) {
                // Sorted by steptime before conversion so that the details go out in time order.
                // utctime seconds become milliseconds.
                sortStepData(liststep);
                for (int i = 0; i < liststep.size(); i++) {
                    BraceletActivityDetailData blockData = new BraceletActivityDetailData();
                    blockData.setCalorie(liststep.get(i).getCaloriedata());
                    blockData.setDataTime(liststep.get(i).getUtctime() * 1000L);
                    blockData.setSteps(liststep.get(i).getStepdata());
                    stepBlockDataList.add(blockData);
                }
            }

            StepDao stepDao = new StepDao(context);
            // Local step rows chosen by the stored stepSyncTime go along with the device data.
            // When no sync time is stored, the current time is used.
            List<cn.dalmero.cucurbithealth.database.model.StepData> stepDataList = stepDao.getUploadList(appPreferences.getLong("stepSyncTime", System.currentTimeMillis()));
            if (deviceUploadListener != null) {
                deviceUploadListener.upload(sleepBlockDataList, stepBlockDataList, stepDataList);
            }

        }

        @Override
        public void onSynchStateChange(int error) {
            LogUtil.e("连接状态--", error + "");
            // Only state 10 is acted on. It stops the countdown and reports onFailure. Without a
            // listener it does nothing, and the countdown runs on until it times out.
            switch (error) {
                case 10:
                    if (deviceUploadListener != null) {
                        if (handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        countDown = 0;
                        deviceUploadListener.onFailure();
                    }
                    break;
            }
        }
    };

    /**
     * getInstance keeps a single instance, so the scanner, the preferences and the Bluetooth
     * receiver are set up once per process, on the Application passed here.
     */
    public DeviceManager(Application context) {
        this.context = context;
        this.userInfoDataProvider = new UserInfoDataProvider(context);
        this.trackerManager = TrackerManager.getInstance();
        this.bleScanner = getBleScanner();
        this.appPreferences = new AppPreferences(context);
        initBroadcastReceiver();

        if (mWkManager != null) {
            mWkManager.setStepListener(mR5sStepCB);
        }

    }

    /**
     * R5S is answered by WKManager directly. Other brands need the isConnect flag to be true
     * first. After that, JK110 also needs isTrackerConnect, the two Ezon models return the flag,
     * and any other brand reads as not connected.
     */
    public boolean isConnect() {
        if (CuApplication.getUserInfoDataProvider().getBrackletBrand() == Devices.R5S) {
            return r5sIsConnect();
        } else if (isConnect) {
            int brackletBrand = 0;
            // Falls back to this instance's provider, reloaded from storage, when the
            // application-wide provider is null.
            if (CuApplication.getUserInfoDataProvider() != null) {
                brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            } else {
                userInfoDataProvider.loadData();
                brackletBrand = userInfoDataProvider.getBrackletBrand();
            }
            switch (brackletBrand) {
                case Devices.JK110:
                    return isTrackerConnect();
                case Devices.EZON_R3:
                case Devices.EZON_935:
                    return isConnect;
            }
        }
        return false;
    }

    public boolean isTrackerConnect() {
        if (trackerManager != null && trackerManager.getConnectState() >= 3 &&
                mDalmeroStep != -1) {//在第一次连接获取到步数前认为是无效的
            return true;
        }
        return false;
    }

    /**
     * True only for library state 5, the state that deviceStateChangeCallback treats as connected.
     * State 3 alone is not enough.
     */
    public boolean stateIsServicesOpenchannelsuccess() {
        if (ensureTrackerManager()) {
            if (trackerManager.getConnectState() == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Convenience overloads. All of them pass a null device, so the MAC comes from the stored
     * profile, and all use needReconnect false.
     */
    public void connectBracelet(DeviceConnectListener connectListener, Boolean isDefaultConnectListener) {
        connectBracelet(null, connectListener, isDefaultConnectListener);
    }

    public void connectBracelet(DeviceConnectListener connectListener) {
        connectBracelet(null, connectListener, false);
    }

    public void connectBracelet() {
        connectBracelet(null, null, false);
    }

    public void connectBracelet(BaseDevice baseDevice, DeviceConnectListener deviceConnectListener) {
        connectBracelet(baseDevice, deviceConnectListener, false);
    }

    /**
     * Same as the four-argument form with needReconnect false.
     */
    public synchronized void connectBracelet(BaseDevice baseDevice, DeviceConnectListener connectListener, Boolean isDefaultConnectListener) {
        connectBracelet(baseDevice, connectListener, isDefaultConnectListener, false);
    }

    /**
     * With a device, stores it and saves its MAC under BLE_MAC_ADDRESS, which connectDalmero later
     * compares against. Otherwise it uses the stored bracelet MAC. isDefaultConnectListener is
     * unboxed, so it must not be null. The default listener is stored even when the early return
     * below is taken.
     */
    public synchronized void connectBracelet(BaseDevice baseDevice, DeviceConnectListener connectListener,
                                             Boolean isDefaultConnectListener, boolean needReconnect) {
        String mac = null;
        if (baseDevice != null) {
            this.baseDevice = baseDevice;
            mac = baseDevice.getMacAddress();
            SharedPreferences sharedPreferences = context.getSharedPreferences("BLE_MAC", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("BLE_MAC_ADDRESS", mac);
            // commit writes synchronously, so connectDalmero, which reads the same key, sees the
            // new MAC.
            edit.commit();
        } else {
            mac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        }

        if (isDefaultConnectListener) {
            this.defaultConnectListener = connectListener;
        }
        // Returns while the shared flag is set, even if that flag came from a different brand's
        // stack.
        if (isConnect) {//已经连接成功
            return;
        }
        // autoLink takes this branch. It reconnects by profile brand only when isConnect() reports
        // false and a MAC is stored.
        if (needReconnect) {
            int brackletBrand = 0;
            if (CuApplication.getUserInfoDataProvider() != null) {
                brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            } else {
                userInfoDataProvider.loadData();
                brackletBrand = userInfoDataProvider.getBrackletBrand();
            }
            if (!isConnect() && !StringUtils.isEmpty(mac)) {
                // Brand value 6 takes the scan-first r5sReLink path. Every other brand goes
                // through deviceConnect with the stored MAC.
                if (brackletBrand == 6) {
                    r5sReLink();
                } else {
                    deviceConnect(mac, brackletBrand, connectListener);
                }
            }
        } else if (baseDevice != null) {
            deviceConnect(mac, Devices.JK110, connectListener);
        } else {
            deviceConnect(connectListener);
        }

    }

    /**
     * Reloads the profile first so that brand and MAC reflect the latest saved data.
     */
    public void deviceConnect(DeviceConnectListener deviceConnectListener) {
        userInfoDataProvider.loadData();
        deviceConnect(userInfoDataProvider.getBraceletMac(), userInfoDataProvider.getBrackletBrand(), deviceConnectListener);
    }

    /**
     * Does nothing when the MAC is empty, when the brand is 0 or negative, or for brands other
     * than JK110 and the two Ezon models. JK110 keeps any existing baseDevice and builds one from
     * mac only when none exists, using the stored bracelet MAC as its name. The Ezon models search
     * first and connect when the stored value is seen.
     */
    public void deviceConnect(String mac, int brand, DeviceConnectListener connectListener) {
        String name = null;
        if (CuApplication.getUserInfoDataProvider() != null) {
            name = CuApplication.getUserInfoDataProvider().getBraceletMac();
        } else {
            userInfoDataProvider.loadData();
            name = userInfoDataProvider.getBraceletMac();
        }
        if (!StringUtils.isEmpty(mac) && brand > 0) {
            switch (brand) {
                case Devices.JK110:
                    bleDialogDalmeroLinkWait();
                    if (baseDevice == null) {
                        baseDevice = new BaseDevice();
                        baseDevice.setDeviceType(DeviceType.Tracker);
                        baseDevice.setMacAddress(mac);
                        baseDevice.setName(name);
                    }
                    connectDalmero(connectListener);
                    break;
                case Devices.EZON_R3:
                case Devices.EZON_935:
                    findAndConnectEzon(connectListener);
                    break;
            }
        }
    }


    /**
     * Disconnects all three stacks whatever the brand, so callers need not know which one is
     * active. It then posts a single state change event.
     */
    public void deviceDisconnect() {
        r5sDisConnect();//断开R5S
        dalmeroDisconnect();//断开Justcan
        ezonDisconnect();//断开Ezon
        sendBleDeviceStateChange();
    }

    /**
     * Status 1 reports a found device. It is matched by advertised name against the value stored
     * as the bracelet MAC, then connected, and the search is stopped. Status -2 reports failure to
     * connectListener. Other statuses are ignored.
     */
    private OnBluetoothDeviceSearchListener searchListener = new OnBluetoothDeviceSearchListener() {
        @Override
        public void onSearch(int status, BluetoothDeviceSearchResult bluetoothDeviceSearchResult) {
            switch (status) {
                case 1:
                    if (bluetoothDeviceSearchResult.getName().equals(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
                        bleDialogEzonLinkWait();
                        connectEzon(bluetoothDeviceSearchResult);
                        stopEzonSearch();
                    }
                    break;
                case -2:
                    if (connectListener != null) {
                        connectListener.onFailure();
                    }
                    break;
            }
        }
    };

    /**
     * Stops the BLEManager search and detaches searchListener. ezonDisconnect also calls it.
     */
    public void stopEzonSearch() {
        BLEManager.getInstance().stopSearch();
        BLEManager.getInstance().removeSearchLisenter(searchListener);
    }

    /**
     * Stores the listener before searching so that a search failure or the later connect result
     * reaches it.
     */
    private void searchEzon(DeviceConnectListener connectListener) {
        this.connectListener = connectListener;
        BLEManager.getInstance().startSearch(searchListener);
    }

    /**
     * Registered by connectEzon and removed by ezonDisconnect. Any non-zero code clears isConnect,
     * posts DeviceConnectFailEvent and shows link failure. Code 0 is left to
     * onDeviceConnectListener.
     */
    private OnDeviceConnectListener onAllDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int i, BluetoothDeviceSearchResult bluetoothDeviceSearchResult) {
            LogUtil.e("全局ezon连接状态-->", "--->" + i);
            if (i != 0) {
                EventBus.getDefault().post(new DeviceConnectFailEvent());
                isConnect = false;
                bleDialogEzonLinkFailure();
            }
        }
    };

    /**
     * Code 0 counts as connected: it sets the flag, shows success, posts
     * DeviceConnectSuccessEvent, sends the phone time to the watch and tells connectListener. Any
     * other code reports failure through the flag, the dialog, the event and the listener.
     */
    private OnDeviceConnectListener onDeviceConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onConnect(int i, BluetoothDeviceSearchResult bluetoothDeviceSearchResult) {
            LogUtil.e("ezon连接状态-->", "--->" + i);
            if (i == 0) {
                //连接成功
                isConnect = true;
                bleDialogEzonLinkSuccess();
                EventBus.getDefault().post(new DeviceConnectSuccessEvent());

                //用户同步时间
                BluetoothLERequest.userSetTime(true, new OnBleRequestCallback<Boolean>() {
                    @Override
                    public void onCallback(int code, Boolean aBoolean) {

                    }
                });

                if (connectListener != null) {
                    connectListener.onSuccess();
                }
            } else {
                //连接失败
                isConnect = false;
                bleDialogEzonLinkFailure();
                EventBus.getDefault().post(new DeviceConnectFailEvent());
                if (connectListener != null) {
                    connectListener.onFailure();
                }
            }
        }
    };

    /**
     * Registers the global listener before connecting. The per-connect listener receives the
     * result of this attempt.
     */
    private void connectEzon(BluetoothDeviceSearchResult bluetoothDeviceSearchResult) {
        BLEManager.getInstance().registerGlobalListener(onAllDeviceConnectListener);
        BLEManager.getInstance().connect(bluetoothDeviceSearchResult, onDeviceConnectListener, true);
    }

    private void findAndConnectEzon(DeviceConnectListener connectListener) {
        searchEzon(connectListener);
    }

    /**
     * Besides disconnecting, stops any search and detaches the global listener, then clears the
     * shared flag.
     */
    private void ezonDisconnect() {
        LogUtil.e("主动-->", "断开连接");
        stopEzonSearch();
        BLEManager.getInstance().disconnect();
        BLEManager.getInstance().removeGlobalListener(onAllDeviceConnectListener);
        isConnect = false;
    }

    /**
     * Full tracker teardown. It disconnects, closes the device, clears the library's device cache,
     * unregisters all three callbacks and stops both tracker scanners. It then refetches
     * trackerManager and bleScanner and sets protocol type 1 again for the next connectDalmero.
     * Exceptions are reported and swallowed, so callers cannot tell whether the teardown finished.
     */
    private void dalmeroDisconnect() {
        try {
            if (trackerManager != null) {
                trackerManager.disconnect(false);
                trackerManager.closeDevice();
                trackerManager.refreshDeviceCache();
                trackerManager.unregistStateChangeCallback(deviceStateChangeCallback);
                trackerManager.unregistRealTimeDataListner(realTimeDataListner);
                trackerManager.unregisterCheckSystemBleCallback(checkSystemBleCallback);
                isConnect = false;
                scanEnableDevice(false);
                stopDalmeroScan();
            }
            if (bleScanner != null) {
                bleScanner.unregisterCheckSystemBleCallback(checkSystemBleCallback);
            }
            trackerManager = TrackerManager.getInstance();
            bleScanner = getBleScanner();
            setDalmeroProtocolType();
            mDalmeroStep = -1;
        } catch (Exception e) {
            e.printStackTrace();
            MyCrashReport.reportCaughtException(CuApplication.getContext(), e);
        }
    }

    /**
     * A null listener is replaced by the default one. A non-null argument is stored into
     * connectListener as given.
     */
    private void connectDalmero(DeviceConnectListener connectListener) {
        LogUtil.i("dev_device", "连接开始！！！");
        if (connectListener == null) {
            this.connectListener = defaultConnectListener;
        } else {
            this.connectListener = connectListener;
        }
        // Callbacks are registered on every call before connecting. dalmeroDisconnect is the
        // counterpart that unregisters them.
        bleScanner.registerCheckSystemBleCallback(checkSystemBleCallback);
        // Resets the library's protocol state and timers before each new connect.
        initDevice();
        trackerManager.setProtocolType(1);
        trackerManager.registerStateChangeCallback(deviceStateChangeCallback);
        trackerManager.registerRealTimeDataListner(realTimeDataListner);
        trackerManager.registerCheckSystemBleCallback(checkSystemBleCallback);
        if (baseDevice != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("BLE_MAC", Context.MODE_PRIVATE);
            String savedMac = sharedPreferences.getString("BLE_MAC_ADDRESS", "");
            // Scans first when IS_NOT_OPEN_BLE is set. Otherwise it connects directly only while
            // the library state is below 3, and shows link failure when the state is already 3 or
            // above.
            if (IS_NOT_OPEN_BLE) {
                scanAndConnect();
            } else if (trackerManager.getConnectState() < 3) {
                LogUtil.i("dev_device", "开始连接！");
                trackerManager.connectDevice(baseDevice);
            } else {
                bleDialogDalmeroLinkFailure();
            }
            //保存的地址与当前设备不同时重新扫描连接
            if (!StringUtils.isEmpty(savedMac) && !savedMac.equals(baseDevice.getMacAddress())) {
                LogUtil.i("dev_device", "开始扫描连接！");
                // When connectBracelet was given a device, it has already saved that MAC, so the
                // two match and this branch does not run. Here every stack is disconnected, a
                // rescan starts, and then the new MAC is saved.
                deviceDisconnect();
                scanAndConnect();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("BLE_MAC_ADDRESS", baseDevice.getMacAddress());
                edit.commit();
            }
            IS_NOT_OPEN_BLE = false;
        } else {
            // Without a device there is nothing to connect to, so the dialog gets link failure
            // right away.
            bleDialogDalmeroLinkFailure();
        }
    }

    /**
     * Makes sure the SDK is initialised, then reaches into the tracker library's private fields by
     * reflection. It follows the manager superclass's dispatcher to its protocol and
     * protocolManager and calls initProtocol, then calls the private clearTimerTask on the
     * dispatcher's controller. Any failure is swallowed, so if those private names change in the
     * library this reset silently does nothing.
     */
    private void initDevice() {
        try {
            FitBleKit.getContext();
        } catch (Exception e) {
            FitBleKit.getInstance().initSDK(context);
        }
        try {
            final Field declaredField = trackerManager.getClass().getSuperclass().getDeclaredField("dispatcher");
            declaredField.setAccessible(true);
            Dispatcher deviceDisPatcher = (Dispatcher) declaredField.get(trackerManager);
            final Field protocolField = deviceDisPatcher.getClass().getDeclaredField("protocol");
            protocolField.setAccessible(true);
            TrackerProtocol trackerProtocol = (TrackerProtocol) protocolField.get(deviceDisPatcher);
            Field protocolManagerField = trackerProtocol.getClass().getDeclaredField("protocolManager");
            protocolManagerField.setAccessible(true);
            ProtocolManager protocolManager = (ProtocolManager) protocolManagerField.get(trackerProtocol);
            // Re-initialises the protocol layer so that state from an earlier connection does not
            // carry into the next one.
            protocolManager.initProtocol();
            //清掉一些定时器
            final Field controllerField = deviceDisPatcher.getClass().getDeclaredField("controller");
            controllerField.setAccessible(true);
            BleController bleController = (BleController) controllerField.get(deviceDisPatcher);
            // clearTimerTask is private in the library, so it is reached through getDeclaredMethod
            // and setAccessible.
            Method clearTimerTasksMethod = bleController.getClass().getDeclaredMethod("clearTimerTask");
            clearTimerTasksMethod.setAccessible(true);
            clearTimerTasksMethod.invoke(bleController);
        } catch (Exception e) {

        }
    }

    /**
     * Reconnect started by the user. It stops auto-link and clears bleOpenNoUsed, then acts on the
     * stored brand. JK110 tears the tracker down and scans before connecting, so the device must
     * be advertising. The Ezon models search with a null listener, which clears connectListener.
     * R5S rescans through r5sReLink. Other brands do nothing.
     */
    public void reConnect() {
        if(mAutoLinkTimer != null){//用户操作可连接则停止自动连接
            // Setting the count to 0 also makes any tick already running stop without connecting.
            reTryLinkCount = 0;
            mAutoLinkTimer.cancel();
        }
        if (bleOpenNoUsed) {
            bleOpenNoUsed = false;
        }
        int brackletBrand = 0;
        String mac = null;
        if (CuApplication.getUserInfoDataProvider() != null) {
            brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
            mac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        } else {
            userInfoDataProvider.loadData();
            brackletBrand = userInfoDataProvider.getBrackletBrand();
            mac = userInfoDataProvider.getBraceletMac();
        }

        switch (brackletBrand) {
            case Devices.JK110:
                // Requires a tracker instance and a stored MAC. Without either, JK110 does
                // nothing.
                if (ensureTrackerManager() && !StringUtils.isEmpty(mac)) {
                    if (baseDevice == null) {
                        baseDevice = new BaseDevice();
                        baseDevice.setDeviceType(DeviceType.Tracker);
                        baseDevice.setMacAddress(mac);
                        // The MAC doubles as the device name here.
                        baseDevice.setName(mac);
                    }
                    // Tearing down first clears isConnect. Without that, the connectBracelet call
                    // reached after the scan would return at once.
                    dalmeroDisconnect();
                    scanAndConnect();
                }

                break;
            case Devices.EZON_R3:
            case Devices.EZON_935:
                findAndConnectEzon(null);
                break;
            case Devices.R5S:
                r5sReLink();
                break;

        }

    }


    /**
     * true starts a scan that matches baseDevice's address without regard to case. false only
     * stops the scan. Each attempt shows found-wait first, and found-failure when the library
     * reports nothing found.
     */
    private void scanEnableDevice(boolean on_off) {
        if (on_off) {
            bleDialogDalmeroFoundWait();
            bleScanner.startScan(new BleScanCallBack() {

                @Override
                public void findDevice(BluetoothBean bluetoothBean) {
                    if (baseDevice != null && bluetoothBean != null && bluetoothBean.getBleDevice() != null
                            && bluetoothBean.getBleDevice().getAddress().equalsIgnoreCase(baseDevice.getMacAddress())) {
                        // A match is skipped when its address was seen before and the tracker
                        // already counts as connected, so repeated scan results do not start a
                        // second connect.
                        if (deviceIsExist(bluetoothBean) && isTrackerConnect()) {
                            return;
                        }
                        bluetoothBeenList.add(bluetoothBean);
                        bluetoothDevAddrList.add(bluetoothBean.getBleDevice().getAddress());
                        isRetryConnect = false;
                        // isConnect must be false here, or the connectBracelet call below would
                        // return without connecting. That call reloads the profile and goes
                        // through deviceConnect with the stored brand and MAC.
                        isConnect = false;
                        bleScanner.stopScan();
                        bleDialogDalmeroFoundSuccess();
                        connectBracelet();
                    }
                }

                @Override
                public void unFindDevice() {
                    bleDialogDalmeroFoundFailure();
                }

            });
        } else {
            bleScanner.stopScan();
        }
    }

    /**
     * True only when the address is already in bluetoothDevAddrList. A null bean gives false.
     */
    private boolean deviceIsExist(BluetoothBean bluetoothBean) {
        if (bluetoothBean == null || bluetoothDevAddrList == null ||
                !bluetoothDevAddrList.contains(bluetoothBean.getBleDevice().getAddress())) {
            return false;
        }
        return true;
    }

    /**
     * 对步数据集合根据时间升序排列
     */
    public static void sortStepData(List<StepData> listStep) {
        if (listStep == null) {
            return;
        }
        Collections.sort(listStep, new Comparator<StepData>() {
            @Override
            public int compare(StepData o1, StepData o2) {
                // Null entries sort before non-null ones, and two nulls compare equal.
                if (o1 == null && o2 != null) {
                    return -1;
                } else if (o1 != null && o2 == null) {
                    return 1;
                } else if (o1 == null && o2 == null) {
                    return 0;
                }
                String time1 = o1.getSteptime();
                String time2 = o2.getSteptime();

                // Compares by steptime parsed with the pattern below in the default time zone. A
                // new formatter is built for each comparison.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long timeLong1;
                long timeLong2;
                try {
                    Date date1 = sdf.parse(time1);
                    Date date2 = sdf.parse(time2);
                    timeLong1 = date1.getTime();
                    timeLong2 = date2.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                    // When either string fails to parse, the pair compares equal, and the stable
                    // Collections.sort keeps those two in their input order.
                    return 0;
                }
                return timeLong1 < timeLong2 ? -1 : (timeLong1 == timeLong2 ? 0 : 1);
            }
        });
    }

    /**
     * Floors a millisecond time to the whole minute. For example, 125,000 ms gives 120,000 ms.
     */
    private long getMinuteMil(long times) {
        return (times / 1000 / 60) * 1000 * 60;
    }

    /**
     * Lazy singleton with a double-checked lock. The Application from the first call is kept, and
     * later arguments are ignored.
     */
    public static DeviceManager getInstance(Application application) {
        if (deviceManager == null) {
            synchronized (DeviceManager.class) {
                if (deviceManager == null) {
                    deviceManager = new DeviceManager(application);
                }
            }
        }
        return deviceManager;
    }

    /**
     * Sends the wchat, qq and short message reminder switches from the bracelet config, each on
     * only when its value is 1. Only the two Ezon models are configured, and the result callback
     * is ignored.
     */
    public void setMessageToDevice() {
        boolean wecahtIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1 ? true : false;
        boolean qqIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1 ? true : false;
        boolean messageIsOpen = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1 ? true : false;
        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
            case Devices.EZON_R3:
            case Devices.EZON_935:
                ANCSEntity ancsEntity = new ANCSEntity();
                ancsEntity.setWechatIsOpen(wecahtIsOpen);
                ancsEntity.setQQIsOpen(qqIsOpen);
                ancsEntity.setMsgIsOpen(messageIsOpen);
                BluetoothLERequest.userANCSSet(ancsEntity, new OnBleRequestCallback<Boolean>() {
                    @Override
                    public void onCallback(int code, Boolean aBoolean) {

                    }
                });
                break;
        }
    }

    public void setSitToDevice() {
        boolean isOpen = false;
        int switchVal = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getActivityRemind();
        isOpen = switchVal == 1 ? true : false;

        // A null start or end falls back to 09:00 or 18:00. Only the hour before the colon is
        // sent, so "09:30" goes out as 9.
        String startTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindStartTime();
        if (startTime == null) {
            startTime = "09:00";
        }

        String endTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getRemindEndTime();
        if (endTime == null) {
            endTime = "18:00";
        }

        int maxSitTime = CuApplication.getBraceletConfigPrivider().getBraceletConfig().getSplitTime();

        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
            case Devices.EZON_R3:
            case Devices.EZON_935:
                // Sent to the Ezon models only. maxSitTime is not part of this request.
                BluetoothLERequest.userSetLongSeatRemind(isOpen,
                        Integer.parseInt(startTime.split(":")[0]),
                        Integer.parseInt(endTime.split(":")[0]),
                        new OnBleRequestCallback<Boolean>() {
                            @Override
                            public void onCallback(int code, Boolean aBoolean) {

                            }
                        }
                );
                break;

        }
    }

    /**
     * Limits come from the bracelet config. A value of 0 or less is taken from the stored aerobic
     * info, using the rest heart rate for the minimum and the safe heart rate for the maximum. If
     * a limit is still not positive, it falls back to 60 or 160. For example, config limits of 0
     * and 0 with no aerobic info send 60 and 160.
     */
    public void setHeartToDevice() {
        BraceletConfig braceletConfig = CuApplication.getBraceletConfigPrivider().getBraceletConfig();
        String aerobicInfo = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        int minHr = braceletConfig.getMinHr();
        int maxHr = braceletConfig.getMaxHr();
        if (!StringUtils.isEmpty(aerobicInfo)) {
            Gson gson = new Gson();
            AerobicInfoResponse infoResponse = gson.fromJson(aerobicInfo, AerobicInfoResponse.class);
            if (minHr <= 0) {
                minHr = infoResponse.getRestHr();
            }

            if (maxHr <= 0) {
                maxHr = infoResponse.getSafeHr();
            }
        }

        if (minHr <= 0) {
            minHr = 60;
        }
        if (maxHr <= 0) {
            maxHr = 160;
        }

        //当设置心率预警的时候
        if (braceletConfig.getMaxHrControl() == 1 || braceletConfig.getMinHrControl() == 1) {
            // The warning is turned on when either the max or the min control is 1 and off
            // otherwise. Both calls carry the computed limits.
            BluetoothLERequest.sportSetHRWarning(true, minHr, maxHr, new OnBleRequestCallback<Boolean>() {
                @Override
                public void onCallback(int code, Boolean aBoolean) {

                }
            });
        } else {
            BluetoothLERequest.sportSetHRWarning(false, minHr, maxHr, new OnBleRequestCallback<Boolean>() {
                @Override
                public void onCallback(int code, Boolean aBoolean) {

                }
            });
        }

    }

    public DeviceConnectListener getConnectListener() {
        return connectListener;
    }

    /**
     * Replaces the listener for the current attempt. connectDalmero and searchEzon overwrite it on
     * their next run.
     */
    public void setConnectListener(DeviceConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public TrackerManager getTrackerManager() {
        return trackerManager;
    }

    /**
     * Follows the system Bluetooth state through the platform broadcast. The receiver is
     * registered on the Application context given to the constructor.
     */
    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing extra reads as 0, which matches none of the handled adapter
                    // states, so it is ignored.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            bleOpenNoUsed = false;
                            if(mAutoLinkTimer != null){//关闭了蓝牙就要停止自动连接
                                mAutoLinkTimer.cancel();
                                reTryLinkCount = 0;
                            }
                            // Resets the step so that isTrackerConnect reports false until a
                            // packet arrives after Bluetooth comes back on.
                            mDalmeroStep = -1;
                            EventBus.getDefault().post(new BleStateChangeEvent(false));
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // Marks Bluetooth as on but not yet used. reConnect clears this mark.
                            bleOpenNoUsed = true;
                            EventBus.getDefault().post(new BleStateChangeEvent(true));
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            // Disconnects the tracker while the adapter is still turning off, but
                            // only when the library state is 3 or above.
                            if (trackerManager.getConnectState() >= 3) {
                                trackerManager.disconnect(false);
                            }
                            break;
                    }
                }
            }
        };
        context.registerReceiver(broadcastReceiver, filter);
    }

    private static int checkBleState() {
        if (mDefaultAdapter == null) {
            // Looked up again on each call while the platform returns no adapter. Unsupported is
            // reported only in that case.
            mDefaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mDefaultAdapter == null) {
                return BLE_STATE_UNSUPPORT;
            }
        }
        if (!mDefaultAdapter.isEnabled()) {
            return BLE_STATE_CLOSE;
        }
        return BLE_STATE_OPEN;
    }

    /**
     * Checks without showing any UI.
     */
    public static boolean checkBleOpen() {
        if (checkBleState() == BLE_STATE_OPEN) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a toast, not the dialog, when Bluetooth is off.
     */
    public static boolean checkBleOpen(Context context) {
        return checkBleOpen(context, false);
    }

    /**
     * Unsupported shows a toast. Closed is left to the listener, which may be null. Both cases
     * return false.
     */
    public static boolean checkBleOpen(Context context, BleIsCloseListener bleIsCloseListener) {
        switch (checkBleState()) {
            case BLE_STATE_OPEN:
                return true;
            case BLE_STATE_UNSUPPORT:
                ToastUtils.showToast(context, R.string.no_support_blu_text);
                return false;
            case BLE_STATE_CLOSE:
                if (bleIsCloseListener != null) {
                    bleIsCloseListener.isClose();
                }
                return false;
        }
        return false;
    }

    public static boolean checkBleOpen(Context context, boolean alert) {
        switch (checkBleState()) {
            case BLE_STATE_OPEN:
                return true;
            case BLE_STATE_UNSUPPORT:
                ToastUtils.showToast(context, R.string.no_support_blu_text);
                return false;
            case BLE_STATE_CLOSE:
                if (alert) {
                    if (mBleOpenDialog != null) {
                        mBleOpenDialog.dismiss();
                    }
                    // With alert set, any earlier dialog is dismissed and a new one is shown.
                    // Without alert, a toast asks the user to turn Bluetooth on.
                    mBleOpenDialog = BleOpenDialog.newInstance(context);
                    mBleOpenDialog.show();
                } else {
                    ToastUtils.showToast(context, R.string.open_your_blue_text);
                }
                return false;
        }
        return false;
    }

    public void scanAndConnect() {
        // Dropping the cached scanner makes getBleScanner rebuild it with the currently stored MAC
        // as its address filter. The connect happens when scanEnableDevice finds baseDevice's
        // address.
        bleScanner = null;
        getBleScanner();
        scanEnableDevice(true);
    }

    /**
     * Fetches the library singleton into trackerManager again on every call and reports whether
     * one exists. The tracker commands below call it first.
     */
    private boolean ensureTrackerManager() {
        trackerManager = TrackerManager.getInstance();
        if (trackerManager != null) {
            return true;
        }
        return false;
    }

    /**
     * 设置各种提醒
     */
    public boolean setRemindSwitch(RemindEntity remindEntity) {
        if (ensureTrackerManager()) {
            trackerManager.setAndroidRemindSwitch(remindEntity);
            return true;
        }
        return false;
    }

    /**
     * 开关久坐提醒
     */
    public void setLongSitSwitch(boolean on_off) {
        if (ensureTrackerManager()) {
            // Health item 2 takes 1 for on and 2 for off.
            trackerManager.setHealthSwitch(2, on_off ? 1 : 2);
        }
    }

    /**
     * 设置久坐的信息
     */
    public void setLongSitInfo(HealthSetEntity healthSetEntity) {
        if (ensureTrackerManager()) {
            // Sends settings for the same health item 2 that setLongSitSwitch turns on and off.
            trackerManager.setHealthInfo(healthSetEntity, 2);
        }
    }

    /**
     * Protocol type 1, the same value that connectDalmero sets before each connect.
     */
    public void setDalmeroProtocolType() {
        if (ensureTrackerManager()) {
            trackerManager.setProtocolType(1);
        }
    }

    /**
     * Starts pairing inside the app only when the library reports that system pairing is not
     * needed. A null answer counts as not allowed. UTC time is set first, and the result of pair
     * is returned. setDalmeroPairFinish confirms the password afterwards.
     */
    public boolean setDalmeroPairStart(String macAddress) {
        if (ensureTrackerManager() && trackerManager.getNeedSysBlePaired() != null &&
                !trackerManager.getNeedSysBlePaired()) {
            trackerManager.setUTC();
            return trackerManager.pair(macAddress);
        }
        return false;
    }

    public void setDalmeroPairFinish() {
        if (ensureTrackerManager()) {
            trackerManager.confirmPassword();
        }
    }

    private BleScanner getNormalScanner() {
        if (normalScanner == null) {
            normalScanner = new BleScanner();
            normalScanner.addNameFilter(DeviceType.Tracker, new String[]{"JK110"});
        }
        return normalScanner;
    }

    public void startDalmeroScan(BleScanCallBack scanCallBack) {
        // Stops any running scan before starting one with the new callback.
        getNormalScanner().stopScan();
        getNormalScanner().startScan(scanCallBack);
    }

    public void stopDalmeroScan() {
        getNormalScanner().stopScan();
    }

    /**
     * Uses the caller's listener, separate from searchListener. stopEzonScan must be given the
     * same listener to detach it.
     */
    public void startZeonScan(OnBluetoothDeviceSearchListener searchListener) {
        BLEManager.getInstance().startSearch(searchListener);
    }

    public void stopEzonScan(OnBluetoothDeviceSearchListener searchListener) {
        BLEManager.getInstance().stopSearch();
        BLEManager.getInstance().removeSearchLisenter(searchListener);
    }


    /**
     * Extra state callbacks sit next to deviceStateChangeCallback. dalmeroDisconnect unregisters
     * only its own callback, not these.
     */
    public void addDalmeroConnectListener(DeviceStateChangeCallback callback) {
        if (ensureTrackerManager()) {
            trackerManager.registerStateChangeCallback(callback);
        }
    }

    public void removeDalmeroConnectListener(DeviceStateChangeCallback callback) {
        if (ensureTrackerManager()) {
            trackerManager.unregistStateChangeCallback(callback);
        }
    }

    /**
     * 获取电量
     */
    public void dalmeroGetBattrer(TrackerBatterListener dalmeroBatterListener) {
        // A null listener is logged but still stored, and onGotBatteryLevel skips a null listener,
        // so that reading is dropped.
        if (dalmeroBatterListener == null) {
            LogUtils.e("dalmeroGetBattrer: dalmeroBatterListener == null");
        }
        if (ensureTrackerManager()) {
            this.mDalmeroTrackerBatterListener = dalmeroBatterListener;
            // Registers realTimeDataListner again before asking, because the battery level arrives
            // through its onGotBatteryLevel.
            trackerManager.registerRealTimeDataListner(realTimeDataListner);
            trackerManager.getBatteryLevel();
        }
    }

    /**
     * 设置心率模式
     */
    public boolean setHRMode(boolean set, HeartRateValueListener listener) {
        // true sends switch 1 and installs the value listener. false sends 0 and leaves the
        // previous listener set.
        if (ensureTrackerManager()) {
            if (set) {
                trackerManager.setHearRateSwitch(1);
                trackerManager.setHeartRateValueListener(listener);
            } else {
                trackerManager.setHearRateSwitch(0);
            }
            return true;
        }
        return false;
    }


    /**
     * CALLING_TYPE sends call info with 1 and HANG_UP_TYPE with 0. QQ_TYPE, SMS_TYPE, WECHAT_TYPE
     * and MISSEDCALL_TYPE go out as messages with their type value, and every other type,
     * EMAIL_TYPE among them, is not sent. dateTime and title are used only for the message cases.
     */
    public void dalmeroSendMessage(long dateTime, String title, String message, int messageType, int contactType) {
        if (ensureTrackerManager()) {
            switch (messageType) {
                case CALLING_TYPE:
                    trackerManager.sendAndroidCallinfo(message, 1);
                    break;
                case HANG_UP_TYPE:
                    trackerManager.sendAndroidCallinfo(message, 0);
                    break;
                case QQ_TYPE:
                case SMS_TYPE:
                case WECHAT_TYPE:
                case MISSEDCALL_TYPE:
                    trackerManager.sendAndroidMessageInfo(dateTime, title, message, messageType, contactType);
                    break;
            }
        }
    }

    /**
     * 关闭与手表的连接
     */
    public void closeDalmeroDevice() {
        // Only closes the device. Unlike dalmeroDisconnect, it neither disconnects nor unregisters
        // callbacks.
        if (ensureTrackerManager()) {
            trackerManager.closeDevice();
        }
    }

    /**
     * Each bleDialog helper feeds postBleDialogMsg. Found helpers go to found() and Link helpers
     * to link(), each tagged with its device type.
     */
    private void bleDialogDalmeroFoundWait() {
        postBleDialogMsg(brackerDialogListener.STATE_WAIT, true, Devices.JK110);
    }

    private void bleDialogDalmeroFoundFailure() {
        postBleDialogMsg(brackerDialogListener.STATE_FAILURE, true, Devices.JK110);
    }

    private void bleDialogDalmeroFoundSuccess() {
        postBleDialogMsg(brackerDialogListener.STATE_SUCCEED, true, Devices.JK110);
    }

    private void bleDialogDalmeroLinkFailure() {
        postBleDialogMsg(brackerDialogListener.STATE_FAILURE, false, Devices.JK110);
    }

    private void bleDialogDalmeroLinkSuccess() {
        postBleDialogMsg(brackerDialogListener.STATE_SUCCEED, false, Devices.JK110);
        // Besides posting success, it stops auto-link and requests the battery level, which is
        // posted as a BrackerBatterEvent.
        if(mAutoLinkTimer != null){
            mAutoLinkTimer.cancel();
            reTryLinkCount = 0;
        }
        dalmeroGetBattrer(new TrackerBatterListener() {
            boolean once = false;
            @Override
            public void onPower(int power) {
                if (!once) {//防止TrackerBatterListener被多次调用
                    once = true;
                    sendBrackerBatter(power);
                }
            }
        });
    }

    private void bleDialogDalmeroLinkWait() {
        postBleDialogMsg(brackerDialogListener.STATE_WAIT, false, Devices.JK110);
    }

    private void bleDialogR5SFoundWait() {
        postBleDialogMsg(brackerDialogListener.STATE_WAIT, true, Devices.R5S);
    }

    private void bleDialogR5SFoundSuccess() {
        postBleDialogMsg(brackerDialogListener.STATE_SUCCEED, true, Devices.R5S);
    }

    private void bleDialogR5SLinkFailure() {
        postBleDialogMsg(brackerDialogListener.STATE_FAILURE, false, Devices.R5S);
    }

    /**
     * Besides posting success, it stops auto-link and asks the band for power. r5sGetPower posts
     * the result.
     */
    private void bleDialogR5SLinkSuccess() {
        postBleDialogMsg(brackerDialogListener.STATE_SUCCEED, false, Devices.R5S);
        if(mAutoLinkTimer != null){//连上啦
            mAutoLinkTimer.cancel();
            reTryLinkCount = 0;
        }
        r5sGetPower();
    }

    private void bleDialogR5SLinkWait() {
        postBleDialogMsg(brackerDialogListener.STATE_WAIT, false, Devices.R5S);
    }

    /**
     * The Ezon helpers are tagged with the current profile brand, so they pass the check in
     * postBleDialogMsg unless that brand is BONG_4, which the check maps to BONG_3HR.
     */
    private void bleDialogEzonLinkFailure() {
        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        postBleDialogMsg(brackerDialogListener.STATE_FAILURE, false, brand);
    }

    private void bleDialogEzonLinkSuccess() {
        postBleDialogMsg(brackerDialogListener.STATE_SUCCEED, false, CuApplication.getUserInfoDataProvider().getBrackletBrand());
        if(mAutoLinkTimer != null){//连上啦
            mAutoLinkTimer.cancel();
            reTryLinkCount = 0;
        }
    }

    private void bleDialogEzonLinkWait() {
        postBleDialogMsg(brackerDialogListener.STATE_WAIT, false, CuApplication.getUserInfoDataProvider().getBrackletBrand());
    }

    /**
     * Drops the message when no listener is set. deviceType must be -1 or equal the profile brand;
     * a mismatch is only logged. For example, with an Ezon brand stored, a JK110 link message
     * never reaches the listener.
     */
    private void postBleDialogMsg(int state, boolean isFound, int deviceType) {
        if (mBrackerLinkListener == null) {
            return;
        }

        int nowDeviceType = 0;
        if (CuApplication.getUserInfoDataProvider() != null) {
            nowDeviceType = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        } else {
            userInfoDataProvider.loadData();
            nowDeviceType = userInfoDataProvider.getBrackletBrand();
        }
        // BONG_4 is compared as BONG_3HR, so messages tagged BONG_3HR also reach a BONG_4 user.
        if (nowDeviceType == Devices.BONG_4) {
            nowDeviceType = Devices.BONG_3HR;
        }
        if (deviceType == -1 || deviceType == nowDeviceType) {//-1表示适用所有设备
            if (isFound) {
                mBrackerLinkListener.found(state, deviceType);
            } else {
                mBrackerLinkListener.link(state, deviceType);
            }
        } else {
            LogUtils.e("dev_", "postBleDialogMsg: deviceType no matcher: now:" + nowDeviceType + " type:" + deviceType + " state:" + state);
        }
    }

    /**
     * Only one listener is held. Adding a new one replaces the previous one.
     */
    public void addBrackerLinkListener(brackerDialogListener linkListener) {
        mBrackerLinkListener = linkListener;
    }

    /**
     * Clears only when the same instance is passed, so an older screen cannot remove a newer
     * listener.
     */
    public void removeBrackerLinkListener(brackerDialogListener linkListener) {
        if (mBrackerLinkListener == linkListener) {
            mBrackerLinkListener = null;
        }
    }

    /**
     * Starts the 1001 countdown first, even when stepCallBack is null. The Ezon models run their
     * step synchronizer, JK110 uses the live count or a history sync, and R5S asks the band, with
     * the answer coming back in mR5sStepCB. When the device is not connected, nothing is sent and
     * the countdown reports timeOut after about 120 s.
     */
    public void getStep(OnStepCallBack stepCallBack) {
        mStepCallBack = stepCallBack;
        handler.sendEmptyMessage(1001);
        // Counts as synced today when the last device sync time is later than today's start.
        boolean todayIsSynced = CuApplication.getUserInfoDataProvider().getLastDeviceSyncStepTime() > DateUtils.getTodayStatTime() ?
                true : false;
        if (stepCallBack == null) {
            return;
        }
        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()) {
            case Devices.EZON_R3:
                EzonGStepSynchronizer.execSync(new OnStepUploadListener() {
                    @Override
                    public void upload(List<cn.dalmero.cucurbithealth.database.model.StepData> stepDataList) {
                        if (stepDataList != null) {
                            List<StepUploadRequest.Step> stepUploadList = new ArrayList<>();
                            for (cn.dalmero.cucurbithealth.database.model.StepData stepData : stepDataList) {
                                StepUploadRequest.Step uploadStep = new StepUploadRequest.Step();
                                uploadStep.setDataTime(stepData.getDataTime());
                                // Each row becomes an upload step of bracelet type with the same
                                // time and count.
                                uploadStep.setType(STEP_SOURCE_BANGLE);
                                uploadStep.setStep(stepData.getSteps());
                                stepUploadList.add(uploadStep);
                            }
                            // Stops the countdown before delivering so that timeOut does not also
                            // fire.
                            cancelCountDown();
                            mStepCallBack.onStep(stepUploadList);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A sync failure reaches the caller as timeOut.
                        mStepCallBack.timeOut();
                    }
                });
                break;
            case Devices.EZON_935:
                EzonE2StepSynchronizer.execSync(new OnStepUploadListener() {
                    @Override
                    public void upload(List<cn.dalmero.cucurbithealth.database.model.StepData> stepDataList) {
                        if (stepDataList != null) {
                            List<StepUploadRequest.Step> stepUploadList = new ArrayList<>();
                            for (cn.dalmero.cucurbithealth.database.model.StepData stepData : stepDataList) {
                                StepUploadRequest.Step uploadStep = new StepUploadRequest.Step();
                                uploadStep.setDataTime(stepData.getDataTime());
                                uploadStep.setType(STEP_SOURCE_BANGLE);
                                uploadStep.setStep(stepData.getSteps());
                                stepUploadList.add(uploadStep);
                            }
                            cancelCountDown();
                            mStepCallBack.onStep(stepUploadList);
                        }
                    }

                    @Override
                    public void onFailure() {
                        mStepCallBack.timeOut();
                    }
                });
                break;
            case Devices.JK110:
                if (isTrackerConnect()) {
                    if (todayIsSynced) {//今天已经同步过数据
                        cancelCountDown();
                        // Delivers the live step through the int overload, not as a list.
                        stepCallBack.onStep(mDalmeroStep);
                    } else {
                        // Not yet synced today: the answer comes through mHistoryDataCallBack.
                        syncDalmero();
                    }
                }
                break;
            case Devices.R5S:
                if (r5sIsConnect()) {
                    r5sGetStep();
                }
                break;
        }


    }

    /**
     * Only JK110 starts work here: it sets uploadFlag and runs a history sync that
     * synchHistoryDataCallBack answers. Other brands only start the countdown, which ends in
     * timeout.
     */
    public synchronized void uploadData(DeviceUploadListener deviceUploadListener) {
        this.deviceUploadListener = deviceUploadListener;
        handler.sendEmptyMessage(1001);
        int brackletBrand = 0;
        if (CuApplication.getUserInfoDataProvider() != null) {
            brackletBrand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
        } else {
            userInfoDataProvider.loadData();
            brackletBrand = userInfoDataProvider.getBrackletBrand();
        }
        switch (brackletBrand) {
            case Devices.JK110:
                if (trackerManager != null) {
                    // The flag must be set before the sync, or the callback drops the result.
                    uploadFlag = true;
                    trackerManager.synchHistoryData(synchHistoryDataCallBack);
                }
                break;
        }

    }

    /**
     * Runs only while the tracker counts as connected, including having received a step packet.
     */
    private void syncDalmero() {
        if (isTrackerConnect()) {
            if (ensureTrackerManager()) {
                trackerManager.synchHistoryData(mHistoryDataCallBack);
            }
        }
    }

    public boolean isBleOpenNoUsed() {
        return bleOpenNoUsed;
    }

    /**
     * Seconds counted in the 1001 countdown. cancelCountDown, a delivered result and the timeout
     * each reset it.
     */
    private int countDown = 0;

    private void cancelCountDown() {
        handler.removeMessages(1001);
        countDown = 0;
    }


    /**
     * Each real-time packet calls connectListener.onSuccess. When mDalmeroStep is still -1, the
     * packet is the first since the last reset, which posts link success and a state change event.
     */
    private RealTimeDataListner realTimeDataListner = new RealTimeDataListner() {
        @Override
        public void onRealTimeData(final RealTimeData realTimeData) {
            if (connectListener != null) {
                connectListener.onSuccess();
            }
            if (mDalmeroStep == -1) {//第一次获取到蓝牙步数，宣告进入正常使用状态
                LogUtil.i("dev_", "justcan获得步数:" + realTimeData.getStep());
                bleDialogDalmeroLinkSuccess();
                sendBleDeviceStateChange();
            }
            // Latest live step count. getStep and mHistoryDataCallBack use it as today's steps.
            mDalmeroStep = realTimeData.getStep();
        }

        @Override
        public void onGotBatteryLevel(int power) {
            if (mDalmeroTrackerBatterListener != null) {
                mDalmeroTrackerBatterListener.onPower(power);
                // Cleared after one delivery, so a repeated battery report does not reach the same
                // listener twice.
                mDalmeroTrackerBatterListener = null;
            }
        }
    };

    /**
     * A second countdown with its own counter, stepTimeout. After 120 ticks it calls only
     * mStepCallBack.timeOut.
     */
    private final int stepTimeoutCode = 1002;

    private int stepTimeout = 0;

    /**
     * Each message is one tick, and each tick reposts itself 1000 ms later until its counter
     * reaches 120. The no-argument Handler binds to the Looper of the thread that builds
     * DeviceManager, so that thread needs one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Example: started at 0, ticks at 0 to 119 s raise countDown to 120, and the
                    // tick at 120 s sends timeout to both listeners.
                    if (countDown >= 120) {
                        if (handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        if (deviceUploadListener != null) {
                            deviceUploadListener.timeout();
                        }
                        if (mStepCallBack != null) {
                            mStepCallBack.timeOut();
                        }
                        countDown = 0;
                    } else {
                        countDown++;
                        handler.sendEmptyMessageDelayed(1001, 1000);
                    }
                    break;
                case stepTimeoutCode:
                    // Same scheme for stepTimeoutCode, reporting only to mStepCallBack.
                    if (stepTimeout >= 120) {
                        if (handler.hasMessages(stepTimeoutCode)) {
                            handler.removeMessages(stepTimeoutCode);
                        }
                        if (mStepCallBack != null) {
                            mStepCallBack.timeOut();
                        }
                        stepTimeout = 0;
                    } else {
                        stepTimeout++;
                        handler.sendEmptyMessageDelayed(stepTimeoutCode, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * found reports scan progress and link reports connection progress. Each carries a STATE_
     * constant and the device type that was posted.
     */
    public interface brackerDialogListener {
        int STATE_WAIT = 0;
        int STATE_FAILURE = 1;
        int STATE_SUCCEED = 2;

        void found(int state, int deviceType);//-1表示适用所有设备

        void link(int state, int deviceType);
    }

    /**
     * The list form carries several days with a time for each entry. The int form carries only
     * today's live count. timeOut covers both countdown expiry and Ezon sync failure.
     */
    public interface OnStepCallBack {
        void onStep(List<StepUploadRequest.Step> stepList);

        void onStep(int step);

        void timeOut();
    }

    public void sendBleDeviceStateChange() {
        EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
    }

    /**
     * Answers syncDalmero. It reads daily totals backwards from the end of the list and stops at
     * the first day before the start of the day two days ago. Only days before today are kept. The
     * list is finished on the handler's thread, where today's live count is added.
     */
    private SynchHistoryDataCallBack mHistoryDataCallBack = new SynchHistoryDataCallBack() {
        @Override
        public void onSynchAllHistoryData(HistoryDataEntity historyDataEntity) {
            LogUtil.i("dev_", "onSynchAllHistoryData start historyDataEntity:" + historyDataEntity);

            final List<StepUploadRequest.Step> steps = new ArrayList<>();
            if (historyDataEntity != null && historyDataEntity.getListdaysTotal() != null) {
                long todayStatTime = DateUtils.getTodayStatTime() / 1000;
                // Start of the day two days ago, in seconds like the device's utc values.
                long startTime = DateUtils.getDayStartTime(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L) / 1000;
                List<DaysTotal> daysTotalList = historyDataEntity.getListdaysTotal();
                for (int i = 0; i < daysTotalList.size(); i++) {
                    // Walks from the last entry toward the first, so the newest days come first.
                    DaysTotal daysTotal = daysTotalList.get(daysTotalList.size() - 1 - i);
                    long utc = daysTotal.getUtc();
                    if (utc < startTime) {
                        break;
                    }
                    // Today's total is skipped because the live mDalmeroStep stands for today.
                    if (utc < todayStatTime) {
                        StepUploadRequest.Step step = new StepUploadRequest.Step();
                        // Day start plus 24 h minus 1 s. For example, a day starting at 0 ms is
                        // stamped 86,399,000 ms.
                        step.setDataTime((DateUtils.getDayStartTime(utc * 1000) - 1000L + 24 * 60 * 60 * 1000));
                        step.setStep(daysTotal.getTotalStpe());
                        step.setType(STEP_SOURCE_BANGLE);
                        steps.add(step);
                    }
                }
            }

            // Posted to the handler so that the shared callback and mDalmeroStep are read on its
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStepCallBack != null) {
                        // Today's live count is appended with the current time only when a packet
                        // has arrived. Otherwise the list holds just the past days.
                        if (mDalmeroStep != -1) {
                            StepUploadRequest.Step step = new StepUploadRequest.Step();
                            step.setDataTime(System.currentTimeMillis());
                            step.setStep(mDalmeroStep);
                            step.setType(STEP_SOURCE_BANGLE);
                            steps.add(step);
                        }
                        cancelCountDown();
                        mStepCallBack.onStep(steps);
                    }
                }
            });
            LogUtil.i("dev_", "onSynchAllHistoryData end");
        }

        @Override
        public void onSynchStateChange(int i) {

        }
    };

    /**
     * Schedules up to three connect attempts through autoLink, with the first tick after 100 ms
     * and then one every 30000 ms. A new call resets the count to 3 and cancels any earlier timer.
     * For example, ticks at 0.1 s, 30.1 s and 60.1 s try to connect, and at 90.1 s the count is 0,
     * so the timer is cancelled.
     */
    public void reAutoLink(DeviceConnectListener connectListener) {
        reTryLinkCount = 3;
        autoLinkdeviceConnectListener = connectListener;
        // Nothing is scheduled when the device already counts as connected.
        if (isConnect()) {
            reTryLinkCount = 0;
            return;
        }

        if (reTryLinkCount < 1) {
            return;
        }
        if (mAutoLinkTimer != null) {
            mAutoLinkTimer.cancel();
        }
        mAutoLinkTimer = new Timer();
        mAutoLinkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancels the timer once the attempts are used up. autoLink still runs on that
                // tick and returns without connecting.
                if (reTryLinkCount < 1) {
                    if (mAutoLinkTimer != null) {
                        mAutoLinkTimer.cancel();
                        reTryLinkCount = 0;
                    }
                }
                autoLink();
            }
        }, 100, reTryLinkCountDelay);
    }

    /**
     * Runs on the Timer thread. It takes one attempt and reconnects by the stored brand. A device
     * that is already connected sets the count to 0, and the timer is cancelled at the next tick.
     */
    private void autoLink() {
        if (isConnect()) {
            reTryLinkCount = 0;
            return;
        }
        if (reTryLinkCount < 1) {
            return;
        }
        reTryLinkCount--;
        LogUtil.i("dev_", "剩余连接次数：" + reTryLinkCount);
        // Passes true for both flags: the listener becomes the default, and the needReconnect
        // branch of connectBracelet is used.
        connectBracelet(null, autoLinkdeviceConnectListener, true, true);
    }


    private void sendBrackerBatter(int power) {
        EventBus.getDefault().post(new BrackerBatterEvent(power));
    }

    private boolean getR5sManager() {
        if (mWkManager == null) {
            // Created lazily when the static initDevice has not run.
            mWkManager = WKManager.getInstance(CuApplication.getApplication());
        }
        return mWkManager != null;
    }

    public void r5sStartScan(BleScanUtils.OnDeviceScanFoundListener listener) {
        if (getR5sManager()) {
            mWkManager.stopScan();
            mWkManager.startScan(listener);
        }
    }

    public void r5sStopScan() {
        if (getR5sManager()) {
            mWkManager.stopScan();
        }
    }

    public void r5sConnect(LocalDeviceEntity localDeviceEntity, DataSendCallback dataSendCallback) {
        if (getR5sManager()) {
            mWkManager.connect(localDeviceEntity, dataSendCallback);
        }
    }

    public void r5sConnect(DataSendCallback dataSendCallback) {
        String mac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        String name = CuApplication.getUserInfoDataProvider().getBrackletName();
        // Builds the entity from the stored bracelet name and MAC, with 0 and an empty byte array
        // for the remaining two arguments.
        r5sConnect(new LocalDeviceEntity(name, mac, 0, new byte[0]), dataSendCallback);
    }

    public void r5sDisConnect() {
        if (getR5sManager()) {
            mWkManager.disConnect();
        }
    }

    public boolean r5sIsConnect() {
        if (getR5sManager()) {
            return mWkManager.isConnect();
        }
        return false;
    }

    public boolean r5sSetRemindSwitch(boolean isOpenWechat, boolean isOpenQQ, boolean isOpenMessage) {
        if (getR5sManager()) {
            mWkManager.setMessageRemind(isOpenWechat, isOpenQQ, isOpenMessage);
            return true;
        }
        return false;
    }

    public boolean r5sSetCallSwitch(boolean isOpen) {
        if (getR5sManager()) {
            mWkManager.setCallRemind(isOpen);
            return true;
        }
        return false;
    }

    public boolean r5sSetHandWakeUp(boolean isOpen) {
        if (getR5sManager()) {
            mWkManager.setHandRemind(isOpen);
            return true;
        }
        return false;
    }

    public void r5sSetLongSitRemind(boolean isOpen, String startTime, String endTime, int duration) {
        if (getR5sManager()) {
            mWkManager.setLongSitRemind(isOpen, startTime, endTime, duration);
        }
    }

    /**
     * Scans with WKManager and connects when a result's address equals the stored MAC exactly,
     * including case. The dialog moves from found-wait to found-success and link-wait, then to
     * link success or failure from the connect callback.
     */
    public void r5sReLink() {
        bleDialogR5SFoundWait();
        r5sStartScan(new BleScanUtils.OnDeviceScanFoundListener() {
            @Override
            public void OnDeviceFound(LocalDeviceEntity localDeviceEntity) {
                String mac = CuApplication.getUserInfoDataProvider().getBraceletMac();
                if (!StringUtils.isEmpty(mac) && mac.equals(localDeviceEntity.getAddress())) {
                    if (!r5sIsConnect()) {//防止搜索过程中触发多次
                        stopDalmeroScan();
                        bleDialogR5SFoundSuccess();
                        bleDialogR5SLinkWait();
                        r5sConnect(new DataSendCallback() {
                            @Override
                            public void sendSuccess(byte[] bytes) {
                                LogUtil.d("dev_", "r5s link bytes:" + Arrays.toString(bytes));
                                // Any successful send counts as linked. This stops auto-link and
                                // requests power.
                                bleDialogR5SLinkSuccess();
                            }

                            @Override
                            public void sendFailed() {
                                bleDialogR5SLinkFailure();
                            }

                            @Override
                            public void sendFinished() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onScanStateChange(boolean scanning) {

            }
        });
    }

    public boolean r5sSetShowSet(int isWorld) {
        if (getR5sManager()) {
            mWkManager.setShowSetting(isWorld);
            return true;
        }
        return false;
    }

    /**
     * Takes the first byte of the reply as the power level and posts it once as a
     * BrackerBatterEvent. An empty reply is ignored.
     */
    public void r5sGetPower() {
        r5sGetPower(new DataSendCallback() {
            boolean once = false;

            @Override
            public void sendSuccess(byte[] bytes) {
                LogUtil.d("dev_", "r5sgetpower sendSuccess:");
                if (bytes != null && bytes.length >= 1) {
                    byte po = bytes[0];
                    LogUtil.d("dev_", "r5sgetpower sendSuccess:" + po);
                    if (!once) {//防止电量被多次发送
                        once = true;
                        DeviceManager.this.sendBrackerBatter((int) po);
                    }
                }
            }

            @Override
            public void sendFailed() {
                LogUtil.d("dev_", "r5sgetpower sendFailed:");
            }

            @Override
            public void sendFinished() {
                LogUtil.d("dev_", "r5sgetpower sendFinished:");
            }
        });
    }

    public void r5sGetPower(DataSendCallback dataSendCallback) {
        if (getR5sManager()) {
            mWkManager.getPower(dataSendCallback);
        }
    }

    public void r5sStartHr() {
        if (getR5sManager()) {
            mWkManager.startHr();
        }
    }

    public void r5sStartHr(HeartManager.HeartListener heartListener) {
        if (getR5sManager()) {
            mWkManager.startHr(heartListener);
        }
    }

    public void r5sStopHr() {
        if (getR5sManager()) {
            mWkManager.stopHr();
        }
    }


    public void r5sSendMsg(int msgType, String number, String msg) {
        if (getR5sManager()) {
            mWkManager.sendMessageTips(msgType, number, msg);
        }
    }

    public void r5sGetStep() {
        if (getR5sManager()) {
            mWkManager.getSteps(mR5sStepCB);
        }
    }

    /**
     * Handles step replies, both from r5sGetStep and from the listener set in the constructor.
     * Records are 32 bytes each, and (length - 2) / 32 gives their count. For example, 34 bytes is
     * one day, 66 bytes is two, and 33 bytes is zero, which is ignored.
     */
    private DataSendCallback mR5sStepCB = new DataSendCallback() {
        @Override
        public void sendSuccess(byte[] bytes) {
            LogUtil.d("dev_", "data:" + Arrays.toString(bytes));
            if (bytes == null || bytes.length == 0) {
                return;
            }
            int stepCount = (bytes.length - 2) / 32;
            if (stepCount == 1) {//解析单天的数据

                // day month years step
                StepUploadRequest.Step step = parseData(bytes);
                // One record: it is saved whatever its day, but only a record for today goes on to
                // the callback.
                if (step == null) {
                    return;
                }
                DeviceManager.this.saveWKStep(step);
                long dayStartTime = DateUtils.getDayStartTime(step.getDataTime());
                if (dayStartTime != DateUtils.getTodayStatTime()) {
                    return;
                }
                if (mStepCallBack != null) {
                    // Sends the stored three-day list with today's entry replaced by the new
                    // count.
                    List<StepUploadRequest.Step> stepList = DeviceManager.this.getWKStep();
                    stepList.get(0).setStep(step.getStep());
                    // Delivered through HandleMain.post, after cancelling the countdown.
                    HandleMain.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelCountDown();
                            mStepCallBack.onStep(stepList);
                        }
                    });
                }
            } else if (stepCount > 1) {

                //解析多天的数据
                List<StepUploadRequest.Step> stepList = new ArrayList<>();

                // Each record starts at i × 32 and holds day, month and two-digit year in its
                // first three bytes and the step count as an int from offset 4. 2000 is added to
                // the year byte, and the month is shifted down by one for Calendar.
                for (int i = 0; i < stepCount; i++) {
                    int startIndex = i * 32;
                    byte day = bytes[startIndex];
                    byte month = bytes[startIndex + 1];
                    byte year = bytes[startIndex + 2];
                    int stepData = FormatUtils.byte2Int(bytes, startIndex + 4);
                    StepUploadRequest.Step step = new StepUploadRequest.Step();
                    step.setStep(stepData);
                    step.setType(STEP_SOURCE_BANGLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, 2000 + year);

                    // Each day is stamped at hour 23, second 59 of the parsed day.
                    int hour = 23;
                    int second = 59;
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.SECOND, second);
                    step.setDataTime(calendar.getTimeInMillis());
                    stepList.add(step);
                }

                // Every day is saved and passed on, not just today's.
                DeviceManager.this.saveWKStep(stepList);
                if (mStepCallBack != null) {
                    HandleMain.post(new Runnable() {
                        @Override
                        public void run() {
                            cancelCountDown();
                            mStepCallBack.onStep(stepList);
                        }
                    });
                }
            }
        }

        @Override
        public void sendFailed() {

        }

        @Override
        public void sendFinished() {

        }
    };

    private StepUploadRequest.Step parseData(byte[] data) {
        // Decodes the first 32-byte record in the same layout as the multi-day loop. Shorter or
        // null input gives null.
        if (data != null && data.length >= 32) {
            // day month years step
            byte day = data[0];
            byte month = data[1];
            byte year = data[2];
            int stepData = FormatUtils.byte2Int(data, 4);
            StepUploadRequest.Step step = new StepUploadRequest.Step();
            step.setStep(stepData);
            step.setType(STEP_SOURCE_BANGLE);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.YEAR, 2000 + year);

            int hour = 23;
            int second = 59;
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.SECOND, second);
            step.setDataTime(calendar.getTimeInMillis());
            return step;
        }
        return null;
    }

    /**
     * Adds the entry to WKStepProvide and persists it with saveData.
     */
    private void saveWKStep(StepUploadRequest.Step step) {
        WKStepProvide wkStepProvide = WKStepProvide.getInstance(CuApplication.getContext());
        wkStepProvide.addStep(step);
        wkStepProvide.saveData();
    }

    /**
     * saveData runs once, after all entries are added.
     */
    private void saveWKStep(List<StepUploadRequest.Step> stepList) {
        WKStepProvide wkStepProvide = WKStepProvide.getInstance(CuApplication.getContext());
        for (StepUploadRequest.Step step : stepList) {
            wkStepProvide.addStep(step);
        }
        wkStepProvide.saveData();
    }

    /**
     * Returns three entries, today first, then yesterday and the day before, each of type 2, with
     * counts looked up in WKStepProvide by time.
     */
    private List<StepUploadRequest.Step> getWKStep() {
        WKStepProvide wkStepProvide = WKStepProvide.getInstance(CuApplication.getContext());
        int todayStep, previousDayStep, previousTwoDayStep;
        long currentTime = System.currentTimeMillis();
        todayStep = wkStepProvide.getStep(currentTime);
        previousDayStep = wkStepProvide.getStep(currentTime - 24 * 60 * 60 * 1000L);
        previousTwoDayStep = wkStepProvide.getStep(currentTime - 24 * 60 * 60 * 1000L * 2);
        List<StepUploadRequest.Step> stepList = new ArrayList<>();
        StepUploadRequest.Step todayStepData = new StepUploadRequest.Step(DateUtils.getTodayStatTime(), 2, todayStep);
        StepUploadRequest.Step previousDayStepData = new StepUploadRequest.Step(DateUtils.getDayStartTime(currentTime - 24 * 60 * 60 * 1000L), 2, previousDayStep);
        StepUploadRequest.Step previousTwoDayStepData = new StepUploadRequest.Step(DateUtils.getDayStartTime(currentTime - 24 * 60 * 60 * 1000L * 2), 2, previousTwoDayStep);
        // Today is stamped with the current time. The earlier days get their day start plus
        // 86,400,000 ms minus 1,000 ms, which is 23:59:59 of that day.
        todayStepData.setDataTime(currentTime);
        previousDayStepData.setDataTime(previousDayStepData.getDataTime() + 24 * 60 * 60 * 1000L - 1000L);
        previousTwoDayStepData.setDataTime(previousTwoDayStepData.getDataTime() + 24 * 60 * 60 * 1000L - 1000L);
        stepList.add(todayStepData);
        stepList.add(previousDayStepData);
        stepList.add(previousTwoDayStepData);
        return stepList;
    }

    /**
     * Sends the band reset command through WKManager when a manager is available.
     */
    public void r5sReset() {
        if (getR5sManager()) {
            mWkManager.resetBracket();
        }
    }
}
