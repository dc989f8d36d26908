package com.huichenghe.bleControl.Ble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.huichenghe.bleControl.BleGattHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the WK bracelet SDK (not served): the service that holds the link to a bracelet.
 * (A test starts it with Robolectric's setupService; it needs a manifest entry.) No bracelet is in
 * range by itself: a test puts one there with {@link #supplyDevice}, and gives the bracelet its
 * data with {@link #supplyDaySteps}, {@link #supplyBattery} and {@link #supplyHeartRate}. On
 * connect the service broadcasts "device_connecte_and_notify_ok" as the SDK does; the bracelet
 * answers the app's commands through the callbacks the app set, on the main thread.
 */
public class BluetoothLeService extends Service {

    public static final String ACTION_CONNECTED = "device_connecte_and_notify_ok";
    public static final String EXTRA_DEVICE_NAME = "device name";

    private static final int RECORD_SIZE = 32;

    private static BluetoothLeService instance;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Set<String> IN_RANGE = new HashSet<String>();
    /** Day (yyyyMMdd) to its step total. */
    private static final Map<Integer, Integer> DAY_STEPS = new TreeMap<Integer, Integer>();
    private static Integer batteryLevel;

    private final List<BleGattHelper> helpers = new ArrayList<BleGattHelper>();
    private LocalDeviceEntity connected;

    public static BluetoothLeService getInstance() {
        return instance;
    }

    /** Test hook: a bracelet with this address is in range and accepts a connect. */
    public static void supplyDevice(String address) {
        IN_RANGE.add(address.toUpperCase(Locale.US));
    }

    /** Test hook: the bracelet holds {@code steps} for the given day (month 1..12). */
    public static void supplyDaySteps(int year, int month, int day, int steps) {
        DAY_STEPS.put(year * 10000 + month * 100 + day, steps);
    }

    /** Test hook: the bracelet's battery level, reported when the app queries the bracelet. */
    public static void supplyBattery(int level) {
        batteryLevel = level;
    }

    /** Test hook: the connected bracelet measures a heart rate; it reaches the app's GATT listener. */
    public static void supplyHeartRate(final int bpm) {
        final BluetoothLeService service = instance;
        if (service == null || service.connected == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (BleGattHelper helper : new ArrayList<BleGattHelper>(service.helpers)) {
                    if (helper.getListener() != null && service.connected != null) {
                        helper.getListener().onDeviceStateChangeUI(service.connected, null, "heart_rate", new byte[]{0, (byte) bpm});
                    }
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    public void addCallback(BleGattHelper helper) {
        if (!helpers.contains(helper)) {
            helpers.add(helper);
        }
    }

    public boolean isConnectedDevice() {
        return connected != null;
    }

    /** Links to the bracelet when it is in range; otherwise no bracelet ever answers. */
    public void connect(final LocalDeviceEntity device) {
        if (device.getAddress() == null || !IN_RANGE.contains(device.getAddress().toUpperCase(Locale.US))) {
            return;
        }
        connected = device;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(ACTION_CONNECTED).setPackage(getPackageName()).putExtra(EXTRA_DEVICE_NAME, device.getName()));
                notifyLink(device, true);
            }
        });
    }

    public void disconnect() {
        final LocalDeviceEntity device = connected;
        connected = null;
        if (device != null) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    notifyLink(device, false);
                }
            });
        }
    }

    private void notifyLink(LocalDeviceEntity device, boolean linked) {
        for (BleGattHelper helper : new ArrayList<BleGattHelper>(helpers)) {
            if (helper.getListener() != null) {
                helper.getListener().onDeviceConnectedChangeUI(device, linked, linked);
            }
        }
    }

    static boolean isLinked() {
        return instance != null && instance.connected != null;
    }

    static Integer getBatteryLevel() {
        return batteryLevel;
    }

    /** The bracelet's answer to a command: success and finish when linked, otherwise failure. */
    static void answer(final DataSendCallback callback, final byte[] reply) {
        if (callback == null) {
            return;
        }
        final boolean linked = isLinked();
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (linked) {
                    callback.sendSuccess(reply);
                    callback.sendFinished();
                } else {
                    callback.sendFailed();
                }
            }
        });
    }

    /**
     * The day records the bracelet sends: 32 bytes each (day, month, year - 2000, 0, the step
     * total low byte first, then zeros) followed by 2 closing bytes; empty when it holds none.
     */
    static byte[] dayRecords(boolean todayOnly) {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Integer> entry : DAY_STEPS.entrySet()) {
            int date = entry.getKey();
            if (todayOnly && date != today) {
                continue;
            }
            int steps = entry.getValue();
            byte[] record = new byte[RECORD_SIZE];
            record[0] = (byte) (date % 100);
            record[1] = (byte) (date / 100 % 100);
            record[2] = (byte) (date / 10000 - 2000);
            record[4] = (byte) steps;
            record[5] = (byte) (steps >> 8);
            record[6] = (byte) (steps >> 16);
            record[7] = (byte) (steps >> 24);
            out.write(record, 0, RECORD_SIZE);
        }
        if (out.size() > 0) {
            out.write(0);
            out.write(0);
        }
        return out.toByteArray();
    }
}
