/*
 * Manages one BLE connection to a watch or heart-rate device through Android's BluetoothGatt.
 * connect posts steps to gattHandler, onStateConnecting opens the GATT link under a 25-second
 * timer, and notifyConnectState acts on state codes (0 connected, 1 close, 2 discover services, 3
 * services found, -1 failure teardown). After discovery, handleServicesDiscovered picks
 * characteristics by UUID and fills two keyed queues, one for enabling notifications and one for
 * reads; tasks posted on notifyHandler drain each queue one entry at a time, with a 600 ms
 * follow-up message. Outgoing bytes pass through a FIFO of 20-byte packets that moves on only when
 * onWriteComplete is called. Incoming values are routed by UUID in handleNotification, firmware
 * and battery reads answer through ValueCallback under 3-second timeouts, and connection results
 * go to a per-call listener and, when allowed, to a shared listener list.
 */
package com.zalvelio.sportwatch.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.uuid.BleUuids;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleConnectManager {
    /**
     * Single byte 0x01 that onServiceDiscovered writes to the link-loss Alert Level characteristic
     * once the device is bonded.
     */
    private static final byte[] enableValue = new byte[]{(byte) 0x01};
    /**
     * Static, so every instance shares it and each constructor call replaces it; it receives the
     * step codes -2 through 5 posted by connect, onConnected, tryReuseConnection,
     * onServiceDiscovered and sendConnectFailed.
     */
    static Handler gattHandler;
    /**
     * Standard Bluetooth SIG 16-bit UUIDs on the base UUID: the Immediate Alert service 0x1802,
     * the Link Loss service 0x1803, and the Alert Level characteristic 0x2A06 that both services
     * expose.
     */
    public static final UUID immediateAlertServiceUuid = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");
    public static final UUID linkLossServiceUuid = UUID.fromString("00001803-0000-1000-8000-00805f9b34fb");
    private static final UUID alertLevelCharUuid = UUID.fromString("00002A06-0000-1000-8000-00805f9b34fb");
    /**
     * Client Characteristic Configuration descriptor 0x2902; addNotifyPending only queues
     * characteristics that have it, and setNotification writes the enable value to it.
     */
    public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Target of writeBytes; set only when enableNotifications gets a non-null argument, which
     * happens on the Ezon path, so other devices leave it at its previous value.
     */
    BluetoothGattCharacteristic primaryCharacteristic;
    /**
     * Filled by findCharacteristics, which first resets heart rate, msgAttr, OTA and command to
     * null; battery, e2Dfu and extra are not reset and keep an earlier value when a new service
     * list lacks them.
     */
    private BluetoothGattCharacteristic heartRateCharacteristic;
    private BluetoothGattCharacteristic batteryCharacteristic;
    private BluetoothGattCharacteristic commandCharacteristic;
    private BluetoothGattCharacteristic otaCharacteristic;
    private BluetoothGattCharacteristic e2DfuCharacteristic;
    private BluetoothGattCharacteristic extraCharacteristic;

    /**
     * Current GATT client, null until onStateConnecting assigns it; closeGatt and clearGatt close
     * it but leave the field set.
     */
    BluetoothGatt gatt;
    BluetoothGattCharacteristic msgAttrCharacteristic;
    private OnDeviceConnectListener connectListener;
    BluetoothDeviceSearchResult searchResult;

    /**
     * Shared listeners, guarded by synchronizing on the list itself; whether they are told about a
     * connection is decided per connect call through notifyGlobalListeners.
     */
    private List<OnDeviceConnectListener> globalConnectListeners = new ArrayList<>();
    private boolean notifyGlobalListeners = true;

    /**
     * -1 until notifyConnectState or startDeviceHandshake changes it; isConnected treats only 0 as
     * connected.
     */
    int connectState = -1;
    private BluetoothGattCallback gattCallback = new GattCallback(this);

    /**
     * Static like gattHandler; message -1 on it is the 25-second connect timer armed in
     * onStateConnecting and removed by cancelConnectTimeout.
     */
    private static Handler connectTimeoutHandler;

    private static Handler notifyHandler;
    /**
     * Volatile so a value written on one thread is seen by getWrittenLength on another; starts at
     * GATT_SUCCESS, which is 0.
     */
    volatile int writtenLength = BluetoothGatt.GATT_SUCCESS;
    private ValueCallback otaCallback;
    private ValueCallback batteryCallback;
    /**
     * Characteristic values as strings keyed by UUID string; the OTA entry is read by getOtaValue
     * and setOtaCallback, and findCharacteristics drops it before rediscovery so an old firmware
     * string is not returned for a new device.
     */
    Map<String, String> uuidValueCache = new HashMap<>();
    /**
     * FIFO of pending packets; the head stays in the list while it is being written and only
     * onWriteComplete removes it.
     */
    private List<PendingWrite> writeQueue = Collections.synchronizedList(new ArrayList<PendingWrite>());
    private Object writeLock = new Object();
    /**
     * Keyed by characteristic UUID string, so the same characteristic is queued at most once;
     * HashMap iteration order, not insertion order, decides which entry is processed next.
     */
    private Map<String, PendingOperation> notifyQueue = new HashMap<>();
    private Map<String, PendingOperation> readQueue = new HashMap<>();
    private Object notifyLock = new Object();
    private Object readLock = new Object();
    int handshakeFailCount = 0;
    List<byte[]> packets = new ArrayList<>();
    private Handler readHandler;
    private Handler messageHandler;

    /**
     * One queued packet: its bytes, never more than 20 when produced by enqueueWrite, and the
     * characteristic they go to.
     */
    private class PendingWrite {
        byte[] data;
        BluetoothGattCharacteristic characteristic;

        public PendingWrite(byte[] data, BluetoothGattCharacteristic characteristic) {
            this.data = data;
            this.characteristic = characteristic;
        }
    }

    /**
     * Reports failure only when the state is not 0, so a link that connected in time is left
     * alone; 25 s matches the delay onStateConnecting schedules on connectTimeoutHandler.
     */
    final void onConnectTimeout() {
        if (!isConnected()) {
            InnerLog.innerInfo("connectTimeOut connect fail 25s............");
            sendConnectFailed();
        }
    }

    /**
     * Builds every handler on the main looper, so their messages and posted tasks run on the main
     * thread; it needs BleManager2.getApplication() to be available.
     */
    protected BleConnectManager() {
        connectTimeoutHandler = new SearchStopHandler(this, BleManager2.getApplication().getMainLooper());
        gattHandler = new StateMachineHandler(this, BleManager2.getApplication().getMainLooper());
        notifyHandler = new TaskHandler(this, Looper.getMainLooper());
        readHandler = new StringResultHandler(this, BleManager2.getApplication().getMainLooper());
        initHandlers();
    }

    /**
     * Drops every pending gattHandler step from -2 to 5, the OTA timeout (code 0) on readHandler
     * and both queue follow-ups; the battery timeout, code 1 on readHandler, is left in place.
     */
    private void clearHandlerMessages() {
        if (gattHandler != null) {
            gattHandler.removeMessages(-2);
            gattHandler.removeMessages(-1);
            gattHandler.removeMessages(0);
            gattHandler.removeMessages(1);
            gattHandler.removeMessages(2);
            gattHandler.removeMessages(3);
            gattHandler.removeMessages(4);
            gattHandler.removeMessages(5);
        }
        if (readHandler != null) {
            readHandler.removeMessages(0);
        }
        if (notifyHandler != null) {
            notifyHandler.removeMessages(NOTIFY_TASK_QUEUE_CALLBACK);
            notifyHandler.removeMessages(READ_TASK_QUEUE_CALLBACK);
        }
    }

    private void clearWriteQueue() {
        synchronized (writeLock) {
            writeQueue.clear();
        }
    }

    /**
     * Removes any queued message 0 so it cannot run after the -1 failure message posted next.
     */
    final void sendConnectFailed() {
        gattHandler.removeMessages(0);
        gattHandler.sendEmptyMessage(-1);
    }

    protected int getWrittenLength() {
        return this.writtenLength;
    }

    /**
     * Stores the state first so isConnected reflects it while the matching action runs; codes
     * outside -1..3 only update the field.
     */
    final void notifyConnectState(int state) {
        connectState = state;
        switch (connectState) {
            case 0:
                // Connected: stop the 25-second timer before listeners hear code 0.
                cancelConnectTimeout();
                InnerLog.i("callbackDeviceConnect DEVICE_CONNECTED");
                notifyConnectListeners(0);
                return;
            case 1:
                // Close the GATT client and drop packets that were never sent.
                closeGatt();
                clearWriteQueue();
                return;
            case 2:
                InnerLog.i("mBluetoothGatt discoverServices ");
                gatt.discoverServices();
                return;
            case 3:
                InnerLog.innerInfo("onServicesDiscovered gatt :" + gatt);
                handleServicesDiscovered();
                return;
            case -1:
                // Failure teardown: disconnect and close, stop the timer and every queued step,
                // then report -1; the notify and read queues are not cleared here.
                clearGatt();
                cancelConnectTimeout();
                clearHandlerMessages();
                notifyConnectListeners(-1);
                return;
            default:
                return;
        }
    }

    /**
     * Chooses the primary characteristic by device kind and starts notification setup; each early
     * return has found what it needs, and falling through ends in sendConnectFailed. Example: an
     * Ezon watch whose known-prefix services contain no known-prefix characteristic fails.
     * searchResult must be set, since its name is read.
     */
    private void handleServicesDiscovered() {
        List<BluetoothGattService> services = this.gatt.getServices();
        printServices(services);
        if (EzonWatchUtils.isEzonWatch(this.searchResult.getName())) {
            findCharacteristics(services);
            for (BluetoothGattService service : services) {
                // The first known-prefix characteristic in the first known-prefix service becomes
                // the primary one; the return stops the scan there.
                if (BleUuids.isKnownServicePrefix(service.getUuid().toString())) {
                    for (BluetoothGattCharacteristic it : service.getCharacteristics()) {
                        if (BleUuids.isKnownServicePrefix(it.getUuid().toString())) {
                            enableNotifications(it);
                            return;
                        }
                    }
                }
            }
        } else {
            // Other devices need only the heart rate measurement characteristic; without it the
            // connection fails.
            findCharacteristics(services);
            if (heartRateCharacteristic != null) {
                enableNotifications(null);
                return;
            }
        }
        sendConnectFailed();
    }

    /**
     * Walks every service once; in the vendor, heart rate and device-information services the last
     * matching characteristic wins, while the battery service stops at its first Battery Level
     * match.
     */
    private void findCharacteristics(List<BluetoothGattService> services) {
        // The cached firmware string has to be removed under the old OTA UUID before the field is
        // cleared, otherwise its key would be lost.
        if (otaCharacteristic != null) {
            uuidValueCache.remove(otaCharacteristic.getUuid().toString());
        }
        heartRateCharacteristic = null;
        msgAttrCharacteristic = null;
        otaCharacteristic = null;
        commandCharacteristic = null;
        for (BluetoothGattService service : services) {
            String serviceUuidStr = service.getUuid().toString();
            if (BleUuids.isKnownServicePrefix(serviceUuidStr)) {
                for (BluetoothGattCharacteristic gattCharacteristic : service.getCharacteristics()) {
                    String charStr = gattCharacteristic.getUuid().toString();
                    if (BleUuids.isFfb4Characteristic(charStr)) {
                        commandCharacteristic = gattCharacteristic;
                    } else if (BleUuids.isFfb5Characteristic(charStr)) {
                        msgAttrCharacteristic = gattCharacteristic;
                    } else if (BleUuids.isFfb6Characteristic(charStr)) {
                        e2DfuCharacteristic = gattCharacteristic;
                    } else if (BleUuids.isFfb8Characteristic(charStr)) {
                        // ffb8 is kept only while the sport HR interval channel is enabled.
                        if (BleManager2.getInstance().hasMask(BLEManager.CHANNEL_SPORT_HR_INTERVAL)) {
                            extraCharacteristic = gattCharacteristic;
                        }
                    }
                }
            } else if (BleUuids.isHeartRateService(serviceUuidStr)) {
                for (BluetoothGattCharacteristic gattCharacteristic : service.getCharacteristics()) {
                    String charStr = gattCharacteristic.getUuid().toString();
                    if (BleUuids.isHeartRateMeasurement(charStr)) {
                        heartRateCharacteristic = gattCharacteristic;
                    }
                }
            } else if (BleUuids.isBatteryService(serviceUuidStr)) {
                for (BluetoothGattCharacteristic gattCharacteristic : service.getCharacteristics()) {
                    String charStr = gattCharacteristic.getUuid().toString();
                    if (BleUuids.isBatteryLevel(charStr)) {
                        batteryCharacteristic = gattCharacteristic;
                        break;
                    }
                }
            } else if (BleUuids.isDeviceInfoService(serviceUuidStr)) {
                for (BluetoothGattCharacteristic gattCharacteristic : service.getCharacteristics()) {
                    String charStr = gattCharacteristic.getUuid().toString();
                    if (BleUuids.isFirmwareRevision(charStr)) {
                        otaCharacteristic = gattCharacteristic;
                    }
                }
            }
        }
    }

    private void printServices(List<BluetoothGattService> services) {
        InnerLog.innerInfo("=======================print Services start=========================");
        for (BluetoothGattService service : services) {
            InnerLog.innerInfo("service.uuid start--------" + service.getUuid().toString());
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            if (characteristics.size() > 0) {
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    InnerLog.innerInfo(" |-" + characteristic.getUuid().toString());
                    List<BluetoothGattDescriptor> descs = characteristic.getDescriptors();
                    if (descs.size() <= 0) {
                        continue;
                    } else {
                        for (BluetoothGattDescriptor descriptor : descs) {
                            InnerLog.innerInfo("   |-" + descriptor.getUuid().toString());
                        }
                    }
                }
            }
            InnerLog.innerInfo("service.uuid end--------------------------------------------------------");
        }
        InnerLog.innerInfo("=======================print Services end=========================\n");
    }

    /**
     * Queues notification setup for primary (when given), heart rate, msgAttr, extra, e2Dfu and
     * battery, plus reads for OTA and battery; null characteristics are skipped here or by the add
     * methods.
     */
    private void enableNotifications(BluetoothGattCharacteristic mBluetoothGattCharacteristic) {
        if (mBluetoothGattCharacteristic != null) {
            primaryCharacteristic = mBluetoothGattCharacteristic;
            InnerLog.innerInfo("notify mBluetoothGattCharacteristic ----------------->> " + primaryCharacteristic);
            addNotifyPending(primaryCharacteristic);
        }
        notifyHeartRate();
        if (msgAttrCharacteristic != null) {
            InnerLog.innerInfo("notify msgAttrGattCharacteristic ----------------->> " + msgAttrCharacteristic);
            addNotifyPending(msgAttrCharacteristic);
        }
        if (otaCharacteristic != null) {
            InnerLog.innerInfo("notify otaGattCharacteristic ----------------->> " + otaCharacteristic);
            addReadPending(otaCharacteristic);
        }
        notifyExtra();
        notifyE2Dfu();
        notifyBattery();
        // Only the notify queue is started here; once it has nothing left, processNotifyQueue
        // posts TypeDetectTask.
        processNotifyQueue();
    }

    private void notifyHeartRate() {
        InnerLog.innerInfo("notify heartRateGattCharacteristic ----------------->> " + heartRateCharacteristic);
        if (heartRateCharacteristic != null) {
            InnerLog.innerInfo("pushNeedWriteDescriptor heartRateGattCharacteristic ----------------->> " + heartRateCharacteristic);
            addNotifyPending(heartRateCharacteristic);
        }
    }

    private void notifyE2Dfu() {
        InnerLog.innerInfo("notify e2DfuGattCharacteristic ----------------->> " + e2DfuCharacteristic);
        if (e2DfuCharacteristic != null) {
            InnerLog.innerInfo("pushNeedWriteDescriptor e2DfuGattCharacteristic ----------------->> " + e2DfuCharacteristic.getUuid().toString());
            addNotifyPending(e2DfuCharacteristic);
        }
    }

    private void notifyExtra() {
        InnerLog.innerInfo("notify e2DfuGattCharacteristic ----------------->> " + e2DfuCharacteristic);
        if (extraCharacteristic != null) {
            InnerLog.innerInfo("pushNeedWriteDescriptor e2DfuGattCharacteristic ----------------->> " + extraCharacteristic.getUuid().toString());
            addNotifyPending(extraCharacteristic);
        }
    }

    /**
     * Battery Level goes into both queues: one entry enables notifications and the other reads the
     * current value.
     */
    private void notifyBattery() {
        InnerLog.innerInfo("notify batteryGattCharacteristic ----------------->> " + batteryCharacteristic);
        if (batteryCharacteristic != null) {
            InnerLog.innerInfo("pushNeedWriteDescriptor batteryGattCharacteristic ----------------->> " + batteryCharacteristic.getUuid().toString());
            addNotifyPending(batteryCharacteristic);
            addReadPending(batteryCharacteristic);
        }
    }

    /**
     * Posts step 5 after the delay and step 4 300 ms later, replacing any earlier pair; with the
     * 100 ms passed by processReadQueue that is 100 ms and 400 ms.
     */
    private void onConnected(long delay) {
        InnerLog.innerInfo("callbackConnect : " + this.gatt.getDevice().getAddress() + " is connectd");
        this.gattHandler.removeMessages(5);
        this.gattHandler.removeMessages(4);
        this.gattHandler.sendEmptyMessageDelayed(5, delay);
        this.gattHandler.sendEmptyMessageDelayed(4, 300 + delay);
    }

    /**
     * Needs both Link Loss and Immediate Alert services with Alert Level; a bonded device gets
     * 0x01 through the write queue, otherwise step 5 is posted again after 5000 ms.
     */
    final void onServiceDiscovered(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        BluetoothGattCharacteristic linkLossChar = getLinkLossCharacteristic(gatt);
        BluetoothGattCharacteristic immediateAlertChar = getImmediateAlertCharacteristic(gatt);
        if (linkLossChar == null || immediateAlertChar == null) {
            return;
        }
        if (gatt.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
            enqueueWrite(enableValue, linkLossChar);
        } else {
            gattHandler.sendEmptyMessageDelayed(5, 5000);
        }
    }

    /**
     * Null when the service is missing; getCharacteristic can also give null if the service lacks
     * Alert Level.
     */
    protected BluetoothGattCharacteristic getLinkLossCharacteristic(BluetoothGatt gatt) {
        BluetoothGattService linkLossService = gatt.getService(linkLossServiceUuid);
        if (linkLossService != null) {
            return linkLossService.getCharacteristic(alertLevelCharUuid);
        }
        return null;
    }

    protected BluetoothGattCharacteristic getImmediateAlertCharacteristic(BluetoothGatt gatt) {
        BluetoothGattService immediateAlertService = gatt.getService(immediateAlertServiceUuid);
        if (immediateAlertService != null) {
            return immediateAlertService.getCharacteristic(alertLevelCharUuid);
        }
        return null;
    }

    /**
     * Both steps are needed: the local flag lets callbacks arrive, and writing
     * ENABLE_NOTIFICATION_VALUE (0x01 0x00) to the 0x2902 descriptor makes the peripheral send
     * them. descriptor is null for a characteristic without 0x2902, which addNotifyPending screens
     * out for queued entries.
     */
    final void setNotification(BluetoothGattCharacteristic characteristic) {
        if (this.gatt == null) {
            return;
        }
        InnerLog.innerInfo("set callback");
        this.gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(clientConfigUuid));
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        this.gatt.writeDescriptor(descriptor);
    }

    /**
     * The per-connection listener always hears the code; global listeners hear it only when
     * connect ran with notifyGlobal true, and they are iterated under the list lock so add and
     * remove cannot change the list mid-loop.
     */
    private void notifyConnectListeners(int mCode) {
        InnerLog.innerInfo("callbackDeviceConnect :" + mCode);
        if (connectListener != null) {
            connectListener.onConnect(mCode, searchResult);
        }
        InnerLog.innerInfo("mGlobalConnectListeners: " + globalConnectListeners);
        if (notifyGlobalListeners) {
            synchronized (globalConnectListeners) {
                for (int i = 0; i < globalConnectListeners.size(); i++) {
                    OnDeviceConnectListener clientCallback = globalConnectListeners.get(i);
                    if (clientCallback != null) {
                        clientCallback.onConnect(mCode, searchResult);
                    }
                }
            }
        }
    }

    private void cancelConnectTimeout() {
        if (connectTimeoutHandler != null) {
            connectTimeoutHandler.removeMessages(-1);
        }
    }

    /**
     * Reuse needs an existing gatt, state 0 and the same BluetoothDevice object, compared by
     * reference; step 4 is then posted at once and no new GATT connection is made.
     */
    private boolean tryReuseConnection(BluetoothDevice device) {
        if (gatt == null || gatt.getDevice() != device || !isConnected()) {
            return false;
        }
        InnerLog.innerInfo("device is connected");
        gattHandler.sendEmptyMessageDelayed(4, 0);
        return true;
    }

    /**
     * A listener already in the list is ignored; a new one is told the current state right away, 0
     * if connected and -1 otherwise, with the last search result.
     */
    public void addConnectListener(OnDeviceConnectListener connectCallback) {
        if (!globalConnectListeners.contains(connectCallback)) {
            synchronized (globalConnectListeners) {
                globalConnectListeners.add(connectCallback);
            }
            if (connectCallback != null) {
                connectCallback.onConnect(isConnected() ? 0 : -1, searchResult);
            }
        }
    }

    protected void removeConnectListener(OnDeviceConnectListener connectCallback) {
        synchronized (globalConnectListeners) {
            globalConnectListeners.remove(connectCallback);
        }
    }

    protected void clearConnectListener() {
        connectListener = null;
    }

    /**
     * The listener and global flag are set before the reuse check, so they also apply to a reused
     * link. A fresh connect clears old steps, then posts 3 now, -2 at 200 ms and 1 at 400 ms.
     */
    protected void connect(BluetoothDeviceSearchResult searchResult, OnDeviceConnectListener onDeviceConnectListener, boolean notifyGlobal) {
        connectListener = onDeviceConnectListener;
        notifyGlobalListeners = notifyGlobal;
        if (tryReuseConnection(searchResult.getDevice())) {
            return;
        }
        clearHandlerMessages();
        this.searchResult = searchResult;
        InnerLog.innerInfo("new connect uuid : " + searchResult.getUUid());
        gattHandler.sendEmptyMessage(3);
        gattHandler.sendEmptyMessageDelayed(-2, 200);
        gattHandler.sendEmptyMessageDelayed(1, 400);
    }

    /**
     * Only asks the link to drop; the BluetoothGatt object remains until closeGatt or clearGatt
     * closes it.
     */
    public void disconnect() {
        InnerLog.e("disConnect");
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void closeGatt() {
        InnerLog.e("closeBluetoothGatt");
        if (gatt != null) {
            gatt.close();
        }
    }

    /**
     * Silences callbacks and listeners and asks the link to drop; it neither closes gatt nor
     * clears the write queue.
     */
    public void reset() {
        batteryCallback = null;
        disconnect();
        clearHandlerMessages();
        globalConnectListeners.clear();
        clearConnectListener();
        cancelConnectTimeout();
    }

    /**
     * Disconnects, then closes. Exceptions are only printed, so the rest of the teardown in
     * notifyConnectState still runs.
     */
    final void clearGatt() {
        try {
            if (gatt != null) {
                InnerLog.innerInfo("clearGattList  mBluetoothGatt :");
                gatt.disconnect();
                gatt.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues data for the primary characteristic chosen during discovery, split the same way as
     * any other write.
     */
    protected void writeBytes(byte[] data) {
        enqueueWrite(data, primaryCharacteristic);
    }

    /**
     * Appends under writeLock, then writeNext writes the head. Data of 20 bytes or less is queued
     * as is, without padding. Example: 45 bytes gives size 45 / 20 + 1 = 3 packets carrying 20, 20
     * and 5 bytes, the last followed by 15 zero bytes.
     */
    final void enqueueWrite(byte[] data, BluetoothGattCharacteristic characteristic) {
        synchronized (this.writeLock) {
            if (data.length <= 20) {
                this.writeQueue.add(new PendingWrite(data, characteristic));
            } else {
                // split into 20-byte packets, the last one zero-padded
                int size = data.length % 20 == 0 ? data.length / 20 : (data.length / 20) + 1;
                for (int i = 0; i < size; i++) {
                    byte[] mbyte = new byte[20];
                    // Copy length is 20 except for a final partial chunk: with 45 bytes and i = 2,
                    // 3 * 20 = 60 exceeds 45, so 45 - 40 = 5.
                    int length = ((i + 1) * 20 <= data.length) ? 20 : data.length - (i * 20);
                    InnerLog.innerInfo("size :" + size + ",copylen :" + length);
                    System.arraycopy(data, i * 20, mbyte, 0, length);
                    InnerLog.innerInfo("data copy :" + BleUtils.byteArrayToStringForPrint(mbyte, mbyte.length));
                    this.writeQueue.add(new PendingWrite(mbyte, characteristic));
                }
            }
        }
        writeNext();
    }

    /**
     * Drops every queued packet including the head, so a completion that arrives afterwards finds
     * the queue empty and removes nothing.
     */
    public void clearQueuedWrites() {
        synchronized (this.writeLock) {
            if (this.writeQueue.size() > 0) {
                this.writeQueue.clear();
            }
        }
    }

    /**
     * Removes the packet just written, then starts the next one; on an empty queue nothing is
     * removed and nothing is written.
     */
    final void onWriteComplete() {
        InnerLog.innerInfo("startWriteNextData size :" + writeQueue.size());
        synchronized (writeLock) {
            if (writeQueue.size() > 0) {
                writeQueue.remove(0);
            }
        }
        writeNext();
    }

    /**
     * Writes the head without removing it, so that head is what onWriteComplete removes later.
     */
    private void writeNext() {
        InnerLog.innerInfo("startWriteNextData size :" + this.writeQueue.size());
        synchronized (this.writeLock) {
            if (this.writeQueue.size() > 0) {
                PendingWrite write = this.writeQueue.get(0);
                writeData(write.data, write.characteristic);
            }
        }
    }

    /**
     * Any null input skips the write without error and leaves the queue unchanged.
     */
    private void writeData(byte[] data, BluetoothGattCharacteristic characteristic) {
        if (data != null && this.gatt != null && characteristic != null) {
            InnerLog.innerInfo("writeData :" + BleUtils.byteArrayToStringForPrint(data, data.length));
            characteristic.setValue(data);
            this.gatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * autoConnect false requests a direct connection attempt; a null result fails at once,
     * otherwise the 25-second timer message -1 is armed.
     */
    final void onStateConnecting(BluetoothDevice device) {
        InnerLog.innerInfo("device connectGatt");
        gatt = device.connectGatt(BleManager2.getApplication(), false, gattCallback);
        InnerLog.innerInfo("mBluetoothGatt :" + gatt);
        if (gatt == null) {
            sendConnectFailed();
        } else {
            connectTimeoutHandler.sendEmptyMessageDelayed(-1, 25000);
        }
    }

    public BluetoothDeviceSearchResult getSearchResult() {
        return searchResult;
    }

    public boolean isConnected() {
        return connectState == 0;
    }

    /**
     * Returns "0" when there is no OTA characteristic, and null when it exists but no value has
     * been cached yet.
     */
    protected String getOtaValue() {
        if (otaCharacteristic == null) {
            return "0";
        }
        return uuidValueCache.get(otaCharacteristic.getUuid().toString());
    }

    /**
     * Stores a one-shot callback. A cached non-empty version answers at once; otherwise the
     * characteristic is read under a 3-second timeout. Without gatt or an OTA characteristic,
     * readHandler message 0, the same code the timeout uses, is posted immediately.
     */
    protected void setOtaCallback(ValueCallback callback) {
        otaCallback = callback;
        if (gatt != null && otaCharacteristic != null) {
            String ota = uuidValueCache.get(otaCharacteristic.getUuid().toString());
            if (TextUtils.isEmpty(ota)) {
                InnerLog.innerInfo("mBluetoothGatt :" + gatt + ",otaGattCharacteristic :" + otaCharacteristic);
                readOta();
            } else {
                onReadFirmwareVersion(ota);
            }
        } else {
            readHandler.sendEmptyMessage(0);
        }
    }

    private void readOta() {
        scheduleOtaTimeout();
        InnerLog.innerInfo("readCharacteristic otaGattCharacteristic ----------------->> " + otaCharacteristic);
        if (otaCharacteristic != null) {
            InnerLog.innerInfo("readCharacteristic otaGattCharacteristic ----------------- pro :" + otaCharacteristic.getProperties());
            gatt.readCharacteristic(otaCharacteristic);
        }
    }

    /**
     * Message 0 on readHandler is the OTA timeout; it is removed by onReadFirmwareVersion and
     * clearHandlerMessages.
     */
    private void scheduleOtaTimeout() {
        readHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Cancels the timeout, answers once and clears the callback, so a later read result does not
     * answer again.
     */
    final void onReadFirmwareVersion(String ota) {
        InnerLog.innerInfo("mOTACallback :" + otaCallback + " , callbackOTA >>>" + ota);
        readHandler.removeMessages(0);
        if (otaCallback != null) {
            otaCallback.onResult(BleUuids.firmwareRevisionUuid, ota);
        }
        otaCallback = null;
    }

    protected void setBatteryCallback(ValueCallback callback) {
        this.batteryCallback = callback;
    }

    /**
     * Without a battery characteristic, message 1, the code the 3-second timeout would post, is
     * sent at once.
     */
    public void readBattery() {
        if (batteryCharacteristic == null) {
            readHandler.sendEmptyMessage(1);
        } else {
            readBatteryCharacteristic();
        }
    }

    private void readBatteryCharacteristic() {
        scheduleBatteryTimeout();
        InnerLog.innerInfo("readCharacteristic batteryGattCharacteristic ----------------->> " + batteryCharacteristic);
        if (batteryCharacteristic != null && gatt != null) {
            InnerLog.innerInfo("readCharacteristic batteryGattCharacteristic ----------------- pro :" + batteryCharacteristic.getProperties());
            gatt.readCharacteristic(batteryCharacteristic);
        }
    }

    /**
     * Removing first keeps a single battery timeout pending, however often a read is started.
     */
    private void scheduleBatteryTimeout() {
        readHandler.removeMessages(1);
        readHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Unlike the OTA callback, the battery callback is kept and answers every later value,
     * including battery notifications routed through handleNotification.
     */
    final void onReadBattery(String value) {
        InnerLog.innerInfo("mBatteryCallback :" + batteryCallback + " , callbackBattery >>>" + value);
        readHandler.removeMessages(1);
        if (batteryCallback != null) {
            batteryCallback.onResult(BleUuids.batteryLevelUuid, value);
        }
    }

    /**
     * Queues a read at most once per UUID, allowing two tries; null is ignored.
     */
    protected void addReadPending(BluetoothGattCharacteristic mBluetoothGattCharacteristic) {
        if (mBluetoothGattCharacteristic == null) {
            return;
        }
        String uuid = mBluetoothGattCharacteristic.getUuid().toString();
        synchronized (readLock) {
            if (!readQueue.containsKey(uuid)) {
                readQueue.put(uuid, new PendingOperation(mBluetoothGattCharacteristic, 2));
            }
        }
    }

    /**
     * Removes the finished entry and cancels the 600 ms follow-up before picking the next; null
     * still moves the queue on.
     */
    protected void removeReadPending(BluetoothGattCharacteristic mBluetoothGattCharacteristic) {
        if (mBluetoothGattCharacteristic == null) {
            processReadQueue();
            return;
        }
        String uuid = mBluetoothGattCharacteristic.getUuid().toString();
        synchronized (readLock) {
            notifyHandler.removeMessages(BleConnectManager.READ_TASK_QUEUE_CALLBACK);
            if (readQueue.containsKey(uuid)) {
                readQueue.remove(uuid);
            }
        }
        processReadQueue();
    }

    /**
     * Under readLock, drops entries whose retryCount has reached maxRetries and takes the first
     * remaining one in HashMap order; the chosen entry stays queued until removeReadPending
     * removes it.
     */
    protected void processReadQueue() {
        synchronized (readLock) {
            PendingOperation needProcessPending = null;
            if (readQueue.size() > 0) {
                Set<String> keys = readQueue.keySet();
                Iterator<String> iterator = keys.iterator();
                List<String> needRemoveList = new ArrayList<>();
                while (iterator.hasNext()) {
                    String uuid = iterator.next();
                    PendingOperation pending = this.readQueue.get(uuid);
                    if (!pending.canRetry()) {
                        needRemoveList.add(uuid);
                    } else if (needProcessPending == null) {
                        needProcessPending = pending;
                    }
                }
                for (int i = 0; i < needRemoveList.size(); i++) {
                    this.readQueue.remove(needRemoveList.get(i));
                }
                // With no gatt, nothing is scheduled. With nothing retriable, every entry was just
                // removed, so the recursive call sees an empty map and reaches onConnected(100).
                if (gatt == null) {
                    return;
                } else if (needProcessPending == null) {
                    processReadQueue();
                } else {
                    // Runs the read after 100 ms and posts the 600 ms follow-up, which
                    // removeReadPending cancels if the read is reported first.
                    notifyHandler.postDelayed(new ReadCharacteristicTask(this, needProcessPending), 100);
                    notifyHandler.sendEmptyMessageDelayed(READ_TASK_QUEUE_CALLBACK, 600);
                }
            } else {
                // An empty read queue leads to steps 5 and 4 at 100 ms and 400 ms.
                onConnected(100);
            }
        }
    }


    /**
     * Queues a characteristic only if it has a 0x2902 descriptor, once per UUID, with two tries.
     */
    protected void addNotifyPending(BluetoothGattCharacteristic mBluetoothGattCharacteristic) {
        if (mBluetoothGattCharacteristic == null) {
            return;
        }
        String uuid = mBluetoothGattCharacteristic.getUuid().toString();
        synchronized (notifyLock) {
            BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(UUID.fromString(clientConfigUuid));
            if (!notifyQueue.containsKey(uuid) && descriptor != null) {
                notifyQueue.put(uuid, new PendingOperation(mBluetoothGattCharacteristic, 2));
            }
        }
    }

    /**
     * Removes the finished entry and cancels the 600 ms follow-up, then processes the next while
     * still holding notifyLock.
     */
    final void removeNotifyPending(BluetoothGattCharacteristic mBluetoothGattCharacteristic) {
        if (mBluetoothGattCharacteristic == null) {
            processNotifyQueue();
            return;
        }
        String uuid = mBluetoothGattCharacteristic.getUuid().toString();
        synchronized (notifyLock) {
            notifyHandler.removeMessages(NOTIFY_TASK_QUEUE_CALLBACK);
            if (notifyQueue.containsKey(uuid)) {
                notifyQueue.remove(uuid);
            }
            processNotifyQueue();
        }
    }

    /**
     * Selection works as in processReadQueue, but the lock is released before posting. When gatt
     * is null or nothing is left, new-protocol devices get the NOPAIR packet and TypeDetectTask
     * runs after 200 ms; otherwise WriteCharacteristicTask runs after 100 ms with the 600 ms
     * follow-up.
     */
    protected void processNotifyQueue() {
        PendingOperation needProcessPending = null;
        synchronized (notifyLock) {
            if (notifyQueue.size() > 0) {
                Iterator<String> iterator = notifyQueue.keySet().iterator();
                List<String> needRemoveList = new ArrayList<>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    PendingOperation pending = notifyQueue.get(key);
                    if (!pending.canRetry()) {
                        needRemoveList.add(key);
                    } else if (needProcessPending == null) {
                        needProcessPending = pending;
                    }
                }
                for (int i = 0; i < needRemoveList.size(); i++) {
                    notifyQueue.remove(needRemoveList.get(i));
                }
            }
        }
        if (gatt == null || needProcessPending == null) {
            if (EzonWatchUtils.isNewDeviceProtocol(getSearchResult())) {
                InnerLog.innerInfo("writeNoPair ..... ");
                writeNoPair();
            }
            notifyHandler.postDelayed(new TypeDetectTask(this), 200);
            return;
        }
        notifyHandler.postDelayed(new WriteCharacteristicTask(this, needProcessPending), 100);
        notifyHandler.sendEmptyMessageDelayed(NOTIFY_TASK_QUEUE_CALLBACK, 600);
    }

    private void writeNoPair() {
        // ASCII "NOPAIR", zero-padded to one 20-byte packet
        byte[] result = new byte[20];
        result[0] = 78;
        result[1] = 79;
        result[2] = 80;
        result[3] = 65;
        result[4] = 73;
        result[5] = 82;
        // Exactly 20 bytes, so enqueueWrite queues it as a single packet without splitting.
        enqueueWrite(result, e2DfuCharacteristic);
    }

    /**
     * canRetry holds while retryCount, starting at 0, is below maxRetries; every entry queued by
     * this class uses 2.
     */
    class PendingOperation {
        BluetoothGattCharacteristic characteristic;
        int maxRetries;
        int retryCount;

        public PendingOperation(BluetoothGattCharacteristic characteristic, int maxRetries) {
            this.characteristic = characteristic;
            this.maxRetries = maxRetries;
        }

        boolean canRetry() {
            return this.retryCount < this.maxRetries;
        }
    }

    /**
     * Sets state 0 directly rather than through notifyConnectState, so no timer cancel or listener
     * callback happens here. The name part before the first underscore picks the protocol, e.g.
     * "X_1234" becomes "X".
     */
    final void startDeviceHandshake() {
        connectState = 0;
        String realName = searchResult.getName().split("_")[0];
        if (EzonWatchUtils.isNewDeviceProtocol(realName)) {
            BluetoothLERequest.setE2SyncMode(false, new DeviceInfoCallback(this, realName));
        } else
            BluetoothLERequest.getDeviceTypeAndStatus(new WatchTypeUpdateCallback(this));
    }

    /**
     * Routes by UUID. Heart rate reads byte 1, the 8-bit value after the flags byte in the
     * standard Heart Rate Measurement layout, and ignores payloads shorter than 2 bytes.
     */
    protected void handleNotification(BluetoothGattCharacteristic characteristic) {
        String uuid = characteristic.getUuid().toString();
        byte[] bytes = characteristic.getValue();
        if (BleUuids.isHeartRateMeasurement(uuid)) {
            try {
                if (bytes.length >= 2) {
                    int value = BleUtils.byte2Int(characteristic.getValue()[1]);
                    BleManager2.getInstance().notifyHeartRate(searchResult, value);
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (BleUuids.isFfb5Characteristic(uuid)) {
            // ffb5 data goes to messageHandler as message 0 carrying the raw bytes, after any
            // pending message 1 is cancelled.
            messageHandler.removeMessages(1);
            Message message = messageHandler.obtainMessage(0, bytes);
            message.sendToTarget();
        } else if (BleUuids.isBatteryLevel(uuid)) {
            // Byte 0, converted by byte2Int, becomes a decimal string for the battery callback.
            onReadBattery("" + BleUtils.byte2Int(bytes[0]));
        } else if (BleUuids.isFfb8Characteristic(uuid)) {
            // A HEART-tagged ffb8 packet has the interval at byte 5 and the heart value at byte 6,
            // just past the five tag characters; other ffb8 packets are ignored.
            if (BleUtils.byteContainText(bytes, "HEART", 0)) {
                int interval = BleUtils.byte2Int(bytes[5]);
                int heartValue = BleUtils.byte2Int(bytes[6]);
                BleManager2.getInstance().notifySportHrInterval(searchResult, heartValue, interval);
            }
        }
    }


    private void initHandlers() {
        messageHandler = new PacketBufferHandler(this, BleManager2.getApplication().getMainLooper());
    }

    /**
     * Null is ignored; without a command characteristic the bytes are dropped rather than queued.
     */
    public void writeCommand(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        if (commandCharacteristic != null) {
            enqueueWrite(bytes, commandCharacteristic);
        }
    }

    /**
     * Receives the BleUuids constant for the reported value and the value as a string.
     */
    public interface ValueCallback {
        void onResult(String key, String value);
    }

    /**
     * Message codes on notifyHandler for the notify and read follow-ups; clearHandlerMessages and
     * the remove*Pending methods cancel them.
     */
    private static final int NOTIFY_TASK_QUEUE_CALLBACK = 8;
    private static final int READ_TASK_QUEUE_CALLBACK = 9;


}
