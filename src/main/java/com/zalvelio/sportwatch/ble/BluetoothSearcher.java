/*
 * Runs BLE device discovery on the main looper through two handlers. controlHandler serialises
 * start, stop and rescan requests, and scanHandler takes scan results from ScanResultCallback and
 * from the load of already-connected devices. A scan runs for at most 30 seconds and then a rescan
 * restarts it. If Bluetooth is off, enabling is requested and the start is retried every 10
 * seconds. Named devices are reported to searchListeners, while devices EzonWatchUtils flags as
 * unnamed are queued for ConnectThread. That thread connects to each, reads its type and name,
 * caches the result by address and reports it. The constructor starts that thread and release ends
 * it.
 */
package com.zalvelio.sportwatch.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BluetoothSearcher {

    /**
     * Set when scanHandler handles message 0, sent 500 ms after a scan starts; ScanResultHandler
     * admits weak signals only 15000 ms or more after this time.
     */
    long lastScanTime = 0;
    private final List<ScanFilter> scanFilters = new ArrayList<>();


    /**
     * Created on the first start and then reused, so stopScan receives the same instance that
     * startScan was given.
     */
    private ScanCallback scanCallback;

    /**
     * 检索
     */
    protected BluetoothSearcher() {
        // The thread begins with an empty queue and blocks in waitForCallback until a device is
        // queued and notifyCallback wakes it.
        connectThread.start();
    }

    /**
     * Results whose RSSI is not above this are dropped in ScanResultCallback; the default of -200
     * is far below typical readings, so by default hardly anything is dropped.
     */
    int minRssi = -200;

    protected void setMinRssi(int minRssi) {
        this.minRssi = minRssi;
    }

    /**
     * The explicit lock on this list is the same one SearchResultNotifier holds while calling
     * listeners, so adds and removes wait for a delivery in progress.
     */
    final CopyOnWriteArrayList<OnBluetoothDeviceSearchListener> searchListeners = new CopyOnWriteArrayList<>();
    boolean scanning = false;
    private final Object scanLock = new Object();

    /**
     * 监听蓝牙的扫描回调
     */
    protected synchronized void addSearchListener(final OnBluetoothDeviceSearchListener l) {
        synchronized (searchListeners) {
            if (!searchListeners.contains(l)) {
                searchListeners.add(l);
            }
        }
        if (scanning) {
            return;
        }
        requestRescan();
    }

    /**
     * 移除蓝牙的扫描回调
     */
    protected synchronized void removeSearchListener(final OnBluetoothDeviceSearchListener l) {
        synchronized (searchListeners) {
            searchListeners.remove(l);
        }
    }

    /**
     * Matches by address; a null or nameless device is reported as not contained.
     */
    private boolean containsDevice(List<BluetoothDevice> ds, BluetoothDevice device) {
        if (device == null || TextUtils.isEmpty(device.getName())) {
            return false;
        }
        for (int i = 0; i < ds.size(); i++) {
            if (ds.get(i).getAddress().equals(device.getAddress()))
                return true;
        }
        return false;
    }

    final void loadConnectedDevices() {
        List<BluetoothDevice> deviceList = new ArrayList<BluetoothDevice>();
        // Starts from GATT-connected devices, keeping only those of type LE.
        List<BluetoothDevice> ds = bluetoothManager.getConnectedDevices(BluetoothGatt.GATT);
        for (BluetoothDevice bluetoothDevice : ds) {
            if (bluetoothDevice != null && bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                deviceList.add(bluetoothDevice);
            }
        }
        BluetoothAdapter da = BluetoothAdapter.getDefaultAdapter();
        try {
            // Bonded devices are added when the hidden isConnected reports true and they are LE
            // and not already listed; a failure on one device is logged and the loop goes on.
            Set<BluetoothDevice> set = da.getBondedDevices();
            InnerLog.i("BluetoothLESearcher getConnect devices:" + set.size() + ",deviceList :" + ds.size());
            for (BluetoothDevice d : set) {
                try {
                    // isConnected 为隐藏方法，需通过反射调用
                    Method m = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    m.setAccessible(true);
                    boolean isConnected = (Boolean) m.invoke(d);
                    if (isConnected && d != null) {
                        if (d.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                            if (!containsDevice(deviceList, d)) {
                                deviceList.add(d);
                            }
                        }
                    }
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
            }

        } catch (Exception ee) {
            ee.printStackTrace();
        }

        for (int i = 0; i < deviceList.size(); i++) {
            BluetoothDevice device = deviceList.get(i);
            // Each device is sent as result message 1 with RSSI 20, which always passes
            // ScanResultHandler's check since 20 > -70.
            scanHandler.obtainMessage(1, 20, 20, device).sendToTarget();
            InnerLog.i("BluetoothLESearcher search getConnectedDevice device :" + device.getName() + ",address :" + device.getAddress());
        }
    }

    /**
     * Unnamed devices waiting for ConnectThread; guarded by its own monitor and cleared at every
     * scan start.
     */
    private final LinkedList<BluetoothDeviceSearchResult> pendingDevices = new LinkedList<BluetoothDeviceSearchResult>();

    /**
     * Loop condition of ConnectThread; release sets it false before interrupting the thread.
     */
    private boolean running = true;

    /**
     * Address to result holding the name and real type read by ConnectThread; later sightings of
     * that address report this entry without connecting again.
     */
    private final Map<String, BluetoothDeviceSearchResult> resultCache = new HashMap<String, BluetoothDeviceSearchResult>();

    /**
     * Both handlers use the main looper, so control steps and result handling never run at the
     * same time as each other.
     */
    final Handler controlHandler = new ControlHandler(this, BleManager2.getApplication().getMainLooper());

    final Handler scanHandler = new ScanResultHandler(this, BleManager2.getApplication().getMainLooper());
    private final BluetoothManager bluetoothManager = (BluetoothManager) BleManager2.getApplication().getSystemService("bluetooth");
    private final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

    private final ConnectThread connectThread = new ConnectThread();

    /**
     * Order matters: pending control messages are cancelled first so no queued start revives the
     * scan, then the scanner stops and queued results and the device queue are dropped. Last,
     * running is cleared and the interrupt wakes ConnectThread from its wait so it can see the
     * flag and exit.
     */
    public void release() {
        removeScanMessages();
        performStopScan();
        scanHandler.removeMessages(0);
        scanHandler.removeMessages(1);
        synchronized (pendingDevices) {
            pendingDevices.clear();
        }
        running = false;
        try {
            if (connectThread != null) {
                connectThread.interrupt();
            }
        } catch (Exception e) {

        }
    }


    /**
     * 清除扫描控制消息
     */
    private void removeScanMessages() {
        // Codes 1 to 4 are ControlHandler's check-and-start, start, rescan and stop. Clearing all
        // of them before each request means only the latest pending request runs.
        controlHandler.removeMessages(1);
        controlHandler.removeMessages(4);
        controlHandler.removeMessages(2);
        controlHandler.removeMessages(3);
    }

    public void requestStartScan() {
        removeScanMessages();
        controlHandler.sendEmptyMessage(1);
    }

    public void requestStopScan() {
        removeScanMessages();
        controlHandler.sendEmptyMessage(4);
    }

    /**
     * 请求重新扫描(并不代表立刻执行)
     */
    public void requestRescan() {
        removeScanMessages();
        // Code 3 stops the scanner, then runs check-and-start.
        controlHandler.sendEmptyMessage(3);
    }

    protected boolean isScanning() {
        return scanning;
    }

    /**
     * 启用并开启蓝牙搜索
     */
    final void checkAndStartScan() {
        // Clearing first keeps a queued rescan or an earlier 10 s retry from doubling the start.
        removeScanMessages();

        if (!isBluetoothEnabled()) {
            ensureBluetoothEnabled();
            // 延迟启动
            controlHandler.sendEmptyMessageDelayed(1, 10000);


        } else {
            InnerLog.i("BluetoothLESearcher performStartScan");
            controlHandler.sendEmptyMessage(2);
        }
    }

    private void ensureBluetoothEnabled() {
        // Asks BleManager2 rather than the local adapter; when enabling finishes,
        // BluetoothStateListener posts a ConnectNotifyTask back onto controlHandler.
        if (!BleManager2.getInstance().isBluetoothEnabled()) {

            // 如果蓝牙没打开，那么添加一个监听器，一旦蓝牙开启后自动启动搜索过程
            BluetoothStateListener stateCallback = new BluetoothStateListener(this);
            BleManager2.getInstance().requestEnable(stateCallback);
        } else {
            // 蓝牙已打开，直接开始扫描
            checkAndStartScan();
        }
    }

    protected boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    final void performStartScan() {
        InnerLog.i("BluetoothLESearcher isStartScan :" + scanning);
        // The flag is checked and set under scanLock, so a second start while scanning returns
        // without touching the scanner.
        synchronized (scanLock) {
            if (scanning) {
                return;
            }
            scanning = true;
        }
        synchronized (pendingDevices) {
            pendingDevices.clear();
        }

        // Listeners get search code 0 with no result before the scanner is started.
        notifySearchResult(0, null);
        if (scanCallback == null) {
            scanCallback = new ScanResultCallback(this);
        }
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // A 500 ms report delay makes the scanner deliver results in batches through
        // onBatchScanResults; hardware batching is turned off.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(500)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        try {
            scanner.startScan(scanFilters, settings, scanCallback);
            // 最多保持30秒的扫描，随后重新调整
            controlHandler.sendEmptyMessageDelayed(3, 30 * 1000);
            scanHandler.sendEmptyMessageDelayed(0, 500);
        } catch (Exception eee) {
            eee.printStackTrace();
            controlHandler.sendEmptyMessageDelayed(3, 4000);
        }
    }


    final void performStopScan() {
        synchronized (scanLock) {
            // Cleared before the scanner stops, so callbacks still in flight see false and drop
            // their results.
            scanning = false;
        }

        try {
            // Removing messages 0 and 1 drops the queued connected-device load and any results not
            // yet handled.
            scanHandler.removeMessages(0);
            scanHandler.removeMessages(1);
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(scanCallback);

        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    final void onDeviceFound(BluetoothDevice device, int rssi) {

        if (device == null) {
            return;
        }
        String address = device.getAddress();

        if (TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(address)) {
            return;
        }
        handleFoundDevice(device, rssi);
    }

    /**
     * 查找设备
     */
    private void handleFoundDevice(BluetoothDevice device, int rssi) {
        if (device == null) {
            return;
        }
        String address = device.getAddress();

        String name = device.getName();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            return;
        }

        if (resultCache.get(address) != null) {
            notifySearchResult(1, resultCache.get(address));
            return;
        }
        if (isEzonUnnamedDevice(device)) {
            boolean contains = false;
            synchronized (pendingDevices) {
                for (int i = 0; i < pendingDevices.size(); i++) {
                    if (pendingDevices.get(i).getDevice().getAddress().equals(address)) {
                        contains = true;
                        break;
                    }
                }
            }
            if (!contains) {
                BluetoothDeviceSearchResult searchResult = new BluetoothDeviceSearchResult();
                searchResult.setDevice(device);
                searchResult.setRssi(rssi);
                synchronized (pendingDevices) {
                    pendingDevices.add(searchResult);
                }
                connectThread.notifyCallback();
            }
            return;
        } else {
            BluetoothDeviceSearchResult result = new BluetoothDeviceSearchResult();
            result.setName(name);
            result.setRssi(rssi);
            result.setDevice(device);
            notifySearchResult(1, result);
        }

    }

    /**
     * 通知结果
     */
    void notifySearchResult(final int searchCode, final BluetoothDeviceSearchResult searchResult) {
        if (searchResult != null) {
            InnerLog.i("callbackSearch :" + searchResult.getName() + ",device :" + searchResult.getDevice().getAddress());
        }
        BleManager2.getMainHandler().post(new SearchResultNotifier(this, searchCode, searchResult));
    }

    private boolean isEzonUnnamedDevice(BluetoothDevice device) {
        return EzonWatchUtils.isEzonUnNameDevice(device.getName());
    }

    /**
     * Works one queued device at a time. Each request is followed by waitForCallback, and the
     * callback objects write connected, watchType and watchName before calling notifyCallback, so
     * each field is set before the thread reads it.
     */
    class ConnectThread extends Thread {
        private final Object lock = new Object();
        private boolean signalled = false;

        String watchType;
        String watchName;
        boolean connected = false;

        public ConnectThread() {

        }

        @Override
        public void run() {
            while (running) {
                InnerLog.e("ConnectThread run .... size:" + pendingDevices.size());

                BluetoothDeviceSearchResult item;
                synchronized (pendingDevices) {
                    item = pendingDevices.pollFirst();
                }
                if (item != null) {
                    InnerLog.e("device:" + item.getDevice().getAddress());
                    // Both are reset per device so the previous device's outcome cannot carry
                    // over; a failed connect or empty type means the device is neither cached nor
                    // reported.
                    connected = false;
                    watchType = null;
                    BleManager2.getInstance().connect(item, new ConnectResultListener(this));
                    waitForCallback();
                    if (connected) {
                        BluetoothLERequest.getDeviceTypeAndStatus(new WatchTypeCallback(this));
                        waitForCallback();
                    }
                    InnerLog.e("before  type :" + watchType);
                    // The name is read only after a non-empty type. The result is then cached and
                    // the link dropped before reporting, so later sightings use the cache.
                    if (!TextUtils.isEmpty(watchType)) {
                        BluetoothLERequest.readWatchIdName(new WatchNameCallback(this));
                        waitForCallback();
                        item.setName(watchName);
                        item.setRealType(watchType);
                        resultCache.put(item.getDevice().getAddress(), item);
                        BleManager2.getInstance().disconnect();
                        notifySearchResult(1, item);
                    }
                    InnerLog.e(" type:" + watchType);
                } else {
                    // Nothing queued: blocks until handleFoundDevice or release wakes the thread.
                    waitForCallback();
                }

            }
        }

        /**
         * A notify that arrives before the wait is stored and consumed by the next wait. An
         * interrupt is swallowed, and the loop then checks running again.
         */
        private void waitForCallback() {
            synchronized (lock) {
                try {
                    while (!signalled) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                signalled = false;
            }
        }

        /**
         * notify wakes the single waiting thread; setting signalled under the lock keeps a call
         * made before the wait from being lost.
         */
        final void notifyCallback() {
            synchronized (lock) {
                signalled = true;
                lock.notify();
            }
        }
    }




}
