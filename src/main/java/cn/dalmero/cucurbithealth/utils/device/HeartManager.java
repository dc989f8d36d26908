/*
 * Streams heart rate from the bound device through one of three paths chosen by brand. The
 * process-wide singleton stores the brand, MAC and name given to getHeartValue, so retryConnect,
 * isConnected and stopFitness follow the same path. On the GATT path, connectGatt leads to
 * onConnectionStateChange, then service discovery, then enableNotification, and
 * onCharacteristicChanged parses each value. The static isHeartRateMonitor flag gates delivery,
 * and instance methods and GATT callbacks share the instance lock.
 */
package cn.dalmero.cucurbithealth.utils.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import cn.dalmero.cucurbithealth.model.event.sport.DeviceFailEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.utils.HandleMain;

import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnHeartRateListener;

import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * 实时心率。R5S 手环走它自己的协议（DeviceManager），手表（品牌 7、8）听手表库送来的心率，
 * 其他设备按蓝牙标准心率服务（0x180D / 0x2A37）连接保存的 MAC 并订阅心率通知。
 * 每个心率值发 {@link HeartRateEvent} 并在主线程回调 {@link HeartListener}；
 * 连不上或断开时发 {@link DeviceFailEvent}。
 */
public class HeartManager {

    private static final UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    /**
     * The descriptor through which notifications are switched on or off.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** 是否正在读取心率；手环重连后据此重新打开心率 */
    public static boolean isHeartRateMonitor = false;

    private static HeartManager instance;

    private final Application application;
    private HeartListener heartListener;

    private int brand;
    private String mac;
    private String name;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic measurement;
    private boolean connected = false;

    public interface HeartListener {
        void onReadHeartValue(int value);
    }

    private HeartManager(Application application) {
        this.application = application;
    }

    /**
     * Only the Application from the first call is kept; later arguments are ignored.
     */
    public static synchronized HeartManager getInstance(Application application) {
        if (instance == null) {
            instance = new HeartManager(application);
        }
        return instance;
    }

    public void setHeartListener(HeartListener heartListener) {
        this.heartListener = heartListener;
    }

    /**
     * 开始读取 brand 设备（地址 mac，名称 name）的心率
     */
    public synchronized void getHeartValue(int brand, String mac, String name) {
        // Stored before branching so that later calls without arguments can reuse them.
        this.brand = brand;
        this.mac = mac;
        this.name = name;
        isHeartRateMonitor = true;
        if (brand == Devices.R5S) {
            DeviceManager.getInstance(application).r5sStartHr(r5sListener);
            return;
        }
        if (isWatch()) {
            BLEManager.getInstance().addOnHeartRateListener(watchListener);
            return;
        }
        // If already connected to the same MAC, only notification is re-enabled. If discovery has
        // not finished, enableNotification does nothing, and onServicesDiscovered turns
        // notification on because the flag is now set.
        if (gatt != null && connected && mac != null && mac.equals(gatt.getDevice().getAddress())) {
            enableNotification(true);
            return;
        }
        connectGatt();
    }

    /**
     * 按上次的设备重新连接
     */
    public void retryConnect() {
        // Does nothing until getHeartValue has supplied a MAC.
        if (mac != null) {
            getHeartValue(brand, mac, name);
        }
    }

    public synchronized boolean isConnected() {
        // R5S and watch brands report DeviceManager's state. The GATT path reports its own flag,
        // which is set on connect and cleared in closeGatt.
        if (brand == Devices.R5S) {
            return DeviceManager.getInstance(application).r5sIsConnect();
        }
        if (isWatch()) {
            return DeviceManager.getInstance(application).isConnect();
        }
        return connected;
    }

    /**
     * 停止读取心率，保持连接
     */
    public synchronized void stopFitness() {
        // Clearing the flag first also stops onCharacteristicChanged and the watch listener from
        // delivering late values.
        isHeartRateMonitor = false;
        if (brand == Devices.R5S) {
            DeviceManager.getInstance(application).r5sStopHr();
        } else if (isWatch()) {
            BLEManager.getInstance().removeOnHeartRateListener(watchListener);
        } else if (connected) {
            enableNotification(false);
        }
    }

    /**
     * 停止读取心率并断开连接
     */
    public synchronized void stop() {
        // Because stopFitness clears the monitor flag first, no DeviceFailEvent follows. closeGatt
        // also nulls gatt, so the old connection's callbacks are ignored.
        stopFitness();
        closeGatt();
    }

    private boolean isWatch() {
        return brand == Devices.EZON_R3 || brand == Devices.EZON_935;
    }

    private void connectGatt() {
        // Any previous connection is torn down first, so only one gatt exists and only its
        // callbacks are accepted.
        closeGatt();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter, Bluetooth switched off, or a missing or malformed MAC fails at once with
        // DeviceFailEvent.
        if (adapter == null || !adapter.isEnabled() || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            EventBus.getDefault().post(new DeviceFailEvent());
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // autoConnect false asks for a direct connection attempt; the result arrives in
        // gattCallback.
        gatt = device.connectGatt(application, false, gattCallback);
        if (gatt == null) {
            EventBus.getDefault().post(new DeviceFailEvent());
        }
    }

    private void closeGatt() {
        // Resets state before closing, so a later isConnected or enableNotification sees no
        // connection.
        connected = false;
        measurement = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void enableNotification(boolean enable) {
        if (gatt == null || measurement == null) {
            return;
        }
        // Enabling takes two steps. The local flag routes notifications to the callback, and
        // writing the 0x2902 descriptor tells the device to send them.
        gatt.setCharacteristicNotification(measurement, enable);
        BluetoothGattDescriptor descriptor = measurement.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            synchronized (HeartManager.this) {
                // Callbacks from a connection that has already been replaced or closed are ignored
                // by comparing against the current gatt.
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop while monitoring is reported as DeviceFailEvent; reconnecting is left
                    // to callers such as retryConnect.
                    closeGatt();
                    if (isHeartRateMonitor) {
                        EventBus.getDefault().post(new DeviceFailEvent());
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            synchronized (HeartManager.this) {
                if (g != gatt) {
                    return;
                }
                BluetoothGattService service = g.getService(HEART_RATE_SERVICE);
                measurement = service == null ? null : service.getCharacteristic(HEART_RATE_MEASUREMENT);
                // A device without the standard heart rate service or characteristic is
                // disconnected and reported as a failure.
                if (measurement == null) {
                    closeGatt();
                    EventBus.getDefault().post(new DeviceFailEvent());
                    return;
                }
                if (isHeartRateMonitor) {
                    enableNotification(true);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Runs without the instance lock and checks only the static flag. Zero or unreadable
            // values are not delivered.
            if (HEART_RATE_MEASUREMENT.equals(characteristic.getUuid()) && isHeartRateMonitor) {
                int value = parseHeartRate(characteristic.getValue());
                if (value > 0) {
                    EventBus.getDefault().post(new HeartRateEvent(value));
                    deliver(value);
                }
            }
        }
    };

    /**
     * 解析心率测量值：第一字节的最低位为 0 时心率是 1 字节，为 1 时是 2 字节（小端）
     */
    static int parseHeartRate(byte[] data) {
        // Examples: {0x00, 72} gives 72, and {0x01, 0x2C, 0x01} gives 0x012C = 300. A short array
        // gives 0, which callers skip.
        if (data == null || data.length < 2) {
            return 0;
        }
        if ((data[0] & 0x01) == 0) {
            return data[1] & 0xff;
        }
        if (data.length < 3) {
            return 0;
        }
        return (data[1] & 0xff) | ((data[2] & 0xff) << 8);
    }

    private void deliver(final int value) {
        // GATT callbacks arrive off the main thread, so the listener call is posted to it.
        // heartListener is read when the post runs, not when it is queued.
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (heartListener != null) {
                    heartListener.onReadHeartValue(value);
                }
            }
        });
    }

    /**
     * R5S 由 WKManager 发 HeartRateEvent，这里只转给监听
     */
    private final HeartListener r5sListener = new HeartListener() {
        @Override
        public void onReadHeartValue(int value) {
            // No event is posted here, so R5S values are not sent twice.
            if (heartListener != null) {
                heartListener.onReadHeartValue(value);
            }
        }
    };

    /**
     * 手表的心率由手表库在主线程送来
     */
    private final OnHeartRateListener watchListener = new OnHeartRateListener() {
        @Override
        public void onHeartRate(BluetoothDeviceSearchResult result, int heartRate) {
            // Drops readings when monitoring is off or the value is not positive. Each kept value
            // is posted and delivered the same way as GATT values.
            if (isHeartRateMonitor && heartRate > 0) {
                EventBus.getDefault().post(new HeartRateEvent(heartRate));
                deliver(heartRate);
            }
        }
    };
}
