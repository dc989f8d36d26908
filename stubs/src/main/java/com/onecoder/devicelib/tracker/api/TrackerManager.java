package com.onecoder.devicelib.tracker.api;

import android.os.Handler;
import android.os.Looper;

import com.onecoder.devicelib.base.api.BaseDeviceManager;
import com.onecoder.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.onecoder.devicelib.base.control.interfaces.DeviceStateChangeCallback;
import com.onecoder.devicelib.base.control.manage.BleScanner;
import com.onecoder.devicelib.base.entity.BaseDevice;
import com.onecoder.devicelib.tracker.api.entity.HealthSetEntity;
import com.onecoder.devicelib.tracker.api.entity.HistoryDataEntity;
import com.onecoder.devicelib.tracker.api.entity.RealTimeData;
import com.onecoder.devicelib.tracker.api.entity.RemindEntity;
import com.onecoder.devicelib.tracker.api.interfaces.HeartRateValueListener;
import com.onecoder.devicelib.tracker.api.interfaces.RealTimeDataListner;
import com.onecoder.devicelib.tracker.api.interfaces.SynchHistoryDataCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OneCoder tracker SDK (not served): the link to a tracker bracelet. It connects
 * only to a device in range (see {@link BleScanner#supplyDevice}); otherwise the connect times
 * out after 10 s with state 0. Once ready (state 5) the tracker sends what a test gave it with
 * {@link #supplyRealTimeData}, reports the level from {@link #supplyBatteryLevel} when asked, and
 * answers a history sync with what {@link #supplyHistoryData} gave (empty lists when nothing);
 * without a link a sync fails with state 10. Callbacks run on the main thread. The pairing code the
 * tracker shows ({@link #shownPairCode}) and what the app forwards to it ({@link #forwarded}) are
 * kept for a test to read.
 */
public class TrackerManager extends BaseDeviceManager {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_READY = 5;
    public static final int SYNC_FAILED = 10;

    private static final long CONNECT_TIMEOUT_MS = 10000;
    private static final TrackerManager INSTANCE = new TrackerManager();

    private static HistoryDataEntity history;
    private static RealTimeData realTimeData;
    private static Integer batteryLevel;
    private static String shownPairCode;
    private static final List<String[]> FORWARDED = new ArrayList<String[]>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DeviceStateChangeCallback> stateCallbacks = new ArrayList<DeviceStateChangeCallback>();
    private final List<RealTimeDataListner> realTimeListeners = new ArrayList<RealTimeDataListner>();
    private final List<CheckSystemBleCallback> checkCallbacks = new ArrayList<CheckSystemBleCallback>();
    private HeartRateValueListener heartRateValueListener;
    private BaseDevice device;
    private int connectState = STATE_DISCONNECTED;
    private int protocolType;
    private int heartRateSwitch;
    private RemindEntity remindEntity;
    private HealthSetEntity healthSetEntity;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the history the tracker holds, sent on each sync. */
    public static void supplyHistoryData(HistoryDataEntity data) {
        history = data;
    }

    /** Test hook: the tracker's live reading, sent now if ready, else once it is. */
    public static void supplyRealTimeData(RealTimeData data) {
        realTimeData = data;
        if (INSTANCE.connectState == STATE_READY) {
            INSTANCE.sendRealTimeData();
        }
    }

    /** Test hook: the tracker's battery level, reported when asked. */
    public static void supplyBatteryLevel(int level) {
        batteryLevel = level;
    }

    /** Test hook: the code the tracker shows on its screen while pairing (null when none). */
    public static String shownPairCode() {
        return shownPairCode;
    }

    /**
     * Test hook: what reached the tracker, oldest first: {"call", number, state} or
     * {"message", type, title, content}.
     */
    public static List<String[]> forwarded() {
        return FORWARDED;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setProtocolType(int type) {
        protocolType = type;
    }

    public void registerStateChangeCallback(DeviceStateChangeCallback callback) {
        if (!stateCallbacks.contains(callback)) {
            stateCallbacks.add(callback);
        }
    }

    public void unregistStateChangeCallback(DeviceStateChangeCallback callback) {
        stateCallbacks.remove(callback);
    }

    public void registerRealTimeDataListner(RealTimeDataListner listener) {
        if (!realTimeListeners.contains(listener)) {
            realTimeListeners.add(listener);
        }
    }

    public void unregistRealTimeDataListner(RealTimeDataListner listener) {
        realTimeListeners.remove(listener);
    }

    public void registerCheckSystemBleCallback(CheckSystemBleCallback callback) {
        if (!checkCallbacks.contains(callback)) {
            checkCallbacks.add(callback);
        }
    }

    public void unregisterCheckSystemBleCallback(CheckSystemBleCallback callback) {
        checkCallbacks.remove(callback);
    }

    public void setHeartRateValueListener(HeartRateValueListener listener) {
        heartRateValueListener = listener;
    }

    public void connectDevice(final BaseDevice baseDevice) {
        device = baseDevice;
        setState(STATE_CONNECTING);
        if (BleScanner.isInRange(baseDevice.getMacAddress())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (device == baseDevice && connectState == STATE_CONNECTING) {
                        setState(STATE_CONNECTED);
                        setState(STATE_READY);
                        for (DeviceStateChangeCallback callback : new ArrayList<DeviceStateChangeCallback>(stateCallbacks)) {
                            callback.onEnableWriteToDevice(baseDevice.getMacAddress(), true);
                        }
                        sendRealTimeData();
                    }
                }
            });
        } else {
            getDispatcher().getController().startConnectTimer(new Runnable() {
                @Override
                public void run() {
                    if (device == baseDevice && connectState == STATE_CONNECTING) {
                        setState(STATE_DISCONNECTED);
                    }
                }
            }, CONNECT_TIMEOUT_MS);
        }
    }

    public void disconnect(boolean reconnect) {
        getDispatcher().getController().cancelTimers();
        if (connectState != STATE_DISCONNECTED) {
            connectState = STATE_DISCONNECTED;
            final String mac = device == null ? null : device.getMacAddress();
            // Reported later, so callbacks unregistered right after an active disconnect hear nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (DeviceStateChangeCallback callback : new ArrayList<DeviceStateChangeCallback>(stateCallbacks)) {
                        callback.onStateChange(mac, STATE_DISCONNECTED);
                    }
                }
            });
        }
    }

    public void closeDevice() {
        disconnect(false);
    }

    public void refreshDeviceCache() {
        getDispatcher().getProtocol().getProtocolManager().initProtocol();
    }

    public Boolean getNeedSysBlePaired() {
        return Boolean.FALSE;
    }

    /** Shows the pairing code on the tracker; only a ready tracker can. */
    public boolean pair(String code) {
        if (connectState != STATE_READY) {
            return false;
        }
        shownPairCode = code;
        return true;
    }

    public void confirmPassword() {
    }

    public void setUTC() {
    }

    public void setHearRateSwitch(int onOff) {
        heartRateSwitch = onOff;
    }

    public void setAndroidRemindSwitch(RemindEntity entity) {
        remindEntity = entity;
    }

    public void setHealthInfo(HealthSetEntity entity, int item) {
        healthSetEntity = entity;
    }

    public void setHealthSwitch(int item, int onOff) {
    }

    public void sendAndroidCallinfo(String number, int state) {
        if (connectState == STATE_READY) {
            FORWARDED.add(new String[]{"call", number, String.valueOf(state)});
        }
    }

    public void sendAndroidMessageInfo(long time, String title, String content, int messageType, int contactType) {
        if (connectState == STATE_READY) {
            FORWARDED.add(new String[]{"message", String.valueOf(messageType), title, content});
        }
    }

    public void getBatteryLevel() {
        if (connectState != STATE_READY || batteryLevel == null) {
            return;
        }
        final int level = batteryLevel;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (RealTimeDataListner listener : new ArrayList<RealTimeDataListner>(realTimeListeners)) {
                    listener.onGotBatteryLevel(level);
                }
            }
        });
    }

    public void synchHistoryData(final SynchHistoryDataCallBack callback) {
        final boolean ready = connectState == STATE_READY;
        final HistoryDataEntity data = history == null ? new HistoryDataEntity(null, null, null) : history;
        getDispatcher().getProtocol().getProtocolManager().setSynchronizing(ready);
        handler.post(new Runnable() {
            @Override
            public void run() {
                getDispatcher().getProtocol().getProtocolManager().setSynchronizing(false);
                if (ready) {
                    callback.onSynchAllHistoryData(data);
                } else {
                    callback.onSynchStateChange(SYNC_FAILED);
                }
            }
        });
    }

    private void setState(int state) {
        connectState = state;
        String mac = device == null ? null : device.getMacAddress();
        for (DeviceStateChangeCallback callback : new ArrayList<DeviceStateChangeCallback>(stateCallbacks)) {
            callback.onStateChange(mac, state);
        }
    }

    private void sendRealTimeData() {
        final RealTimeData data = realTimeData;
        if (data == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectState != STATE_READY) {
                    return;
                }
                for (RealTimeDataListner listener : new ArrayList<RealTimeDataListner>(realTimeListeners)) {
                    listener.onRealTimeData(data);
                }
            }
        });
    }
}
