package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for FastBle (not served): scans, connects and subscribes to indications against the
 * devices a test puts in range. No device is in range by itself: {@link #supplyDevice} puts one
 * there, and {@link #supplyData} has a device indicate a value (e.g. a standard blood-pressure
 * measurement), which reaches the app's callback once it has subscribed. Callbacks run on the
 * main thread; a scan ends after 10 s, a connect to a device out of range fails after 10 s.
 */
public class BleManager {

    private static final long SCAN_TIME_MS = 10000;
    private static final long CONNECT_TIMEOUT_MS = 10000;
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> inRange = new LinkedHashMap<String, BleDevice>();
    private final Map<String, LinkedList<byte[]>> pendingData = new HashMap<String, LinkedList<byte[]>>();
    private final Map<String, BleIndicateCallback> indications = new HashMap<String, BleIndicateCallback>();
    private final Map<String, BleGattCallback> connections = new HashMap<String, BleGattCallback>();

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults;

    private final Runnable scanEnd = new Runnable() {
        @Override
        public void run() {
            finishScan();
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the device (its name as the Android device reports it) comes into range: scans find it, connects succeed. */
    public static void supplyDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        BleDevice device = new BleDevice(bluetoothDevice, rssi, scanRecord);
        INSTANCE.inRange.put(key(device.getMac()), device);
        if (INSTANCE.scanState == BleScanState.STATE_SCANNING) {
            INSTANCE.found(device);
        }
    }

    /** Test hook: the device indicates {@code data} on the given characteristic, now or once the app subscribes. */
    public static void supplyData(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
        String key = key(mac, serviceUuid, characteristicUuid);
        LinkedList<byte[]> queue = INSTANCE.pendingData.get(key);
        if (queue == null) {
            queue = new LinkedList<byte[]>();
            INSTANCE.pendingData.put(key, queue);
        }
        queue.add(data);
        INSTANCE.flush(key);
    }

    /** Nothing to set up: the stand-in uses no Android Bluetooth stack beyond the adapter's state. */
    public void init(Application app) {
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanState == BleScanState.STATE_SCANNING || adapter == null || !adapter.isEnabled()) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults = new ArrayList<BleDevice>();
        callback.onScanStarted(true);
        // Every device in range is reported and the scan always lasts 10 s, unlike FastBle, which
        // filters devices and sets the scan time by the rule given to initScanRule.
        for (BleDevice device : inRange.values()) {
            found(device);
        }
        handler.postDelayed(scanEnd, SCAN_TIME_MS);
    }

    public void cancelScan() {
        if (scanState == BleScanState.STATE_SCANNING) {
            handler.removeCallbacks(scanEnd);
            finishScan();
        }
    }

    /**
     * Returns nothing and never looks at the adapter, unlike FastBle, whose connect returns the
     * BluetoothGatt it opens and calls onConnectFail at once when Bluetooth is disabled.
     */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        final String mac = key(device.getMac());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inRange.containsKey(mac)) {
                    connections.put(mac, callback);
                    callback.onConnectSuccess(device, null, 0);
                } else {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
                }
            }
        }, inRange.containsKey(mac) ? 0 : CONNECT_TIMEOUT_MS);
    }

    public void disconnect(final BleDevice device) {
        final String mac = key(device.getMac());
        final BleGattCallback callback = connections.remove(mac);
        for (String key : new ArrayList<String>(indications.keySet())) {
            if (key.startsWith(mac + "|")) {
                indications.remove(key);
            }
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDisConnected(true, device, null, 0);
                }
            });
        }
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid, BleIndicateCallback callback) {
        String mac = key(device.getMac());
        if (!connections.containsKey(mac)) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
            return;
        }
        String key = key(mac, serviceUuid, characteristicUuid);
        // Any service and characteristic UUID is accepted here, unlike FastBle, which calls
        // onIndicateFailure when the device lacks that characteristic or it cannot indicate.
        indications.put(key, callback);
        callback.onIndicateSuccess();
        flush(key);
    }

    private void found(final BleDevice device) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanState == BleScanState.STATE_SCANNING && scanCallback != null) {
                    scanResults.add(device);
                    scanCallback.onScanning(device);
                }
            }
        });
    }

    private void finishScan() {
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = scanResults;
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        scanResults = null;
        if (callback != null) {
            callback.onScanFinished(results);
        }
    }

    private void flush(final String key) {
        final BleIndicateCallback callback = indications.get(key);
        final LinkedList<byte[]> queue = pendingData.get(key);
        if (callback == null || queue == null) {
            return;
        }
        while (!queue.isEmpty()) {
            final byte[] data = queue.poll();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCharacteristicChanged(data);
                }
            });
        }
    }

    private static String key(String mac) {
        return mac.toUpperCase(Locale.US);
    }

    private static String key(String mac, String serviceUuid, String characteristicUuid) {
        return key(mac) + "|" + serviceUuid.toLowerCase(Locale.US) + "|" + characteristicUuid.toLowerCase(Locale.US);
    }
}
