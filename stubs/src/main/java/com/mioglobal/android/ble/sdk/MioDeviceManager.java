package com.mioglobal.android.ble.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mio heart-rate SDK (not served): scans for Mio devices. None is in range by
 * itself: a test puts one there with {@link #supplyDevice}; a running scan reports it at once.
 * A scan ends after its timeout (seconds) with {@code OnScanCompleted_MIO}; with Bluetooth off it
 * reports {@code OnBluetoothClosed_MIO}. Callbacks run on the main thread.
 */
public class MioDeviceManager {

    /** Hears the devices a scan finds and how it ends. */
    public interface MioDeviceScanCallback {
        void OnDeviceFound_MIO(String name, String mac, String serialNumber, String manufacturerName, String curType, int rssi);

        void OnScanCompleted_MIO();

        void OnBluetoothClosed_MIO();
    }

    private static final MioDeviceManager INSTANCE = new MioDeviceManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Found> inRange = new ArrayList<Found>();
    private MioDeviceScanCallback scanCallback;
    private boolean scanning;

    private final Runnable scanEnd = new Runnable() {
        @Override
        public void run() {
            scanning = false;
            if (scanCallback != null) {
                scanCallback.OnScanCompleted_MIO();
            }
        }
    };

    public static MioDeviceManager GetMioDeviceManager_MIO() {
        return INSTANCE;
    }

    /** Test hook: a Mio device comes into range. */
    public static void supplyDevice(String name, String mac, String serialNumber, String manufacturerName, String curType, int rssi) {
        Found device = new Found(name, mac, serialNumber, manufacturerName, curType, rssi);
        INSTANCE.inRange.add(device);
        if (INSTANCE.scanning) {
            INSTANCE.report(device);
        }
    }

    public boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void SetMioDeviceScanCallback_MIO(MioDeviceScanCallback callback) {
        scanCallback = callback;
    }

    /** Scans for {@code timeoutSeconds}; {@code mode} is kept for the SDK's signature. */
    public void StartDeviceScan_MIO(Context context, int mode, int timeoutSeconds) {
        handler.removeCallbacks(scanEnd);
        if (!isBluetoothEnabled(context)) {
            scanning = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanCallback != null) {
                        scanCallback.OnBluetoothClosed_MIO();
                    }
                }
            });
            return;
        }
        scanning = true;
        for (Found device : inRange) {
            report(device);
        }
        handler.postDelayed(scanEnd, timeoutSeconds * 1000L);
    }

    public void StopDeviceScan_MIO() {
        scanning = false;
        handler.removeCallbacks(scanEnd);
    }

    private void report(final Found device) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanning && scanCallback != null) {
                    scanCallback.OnDeviceFound_MIO(device.name, device.mac, device.serialNumber, device.manufacturerName,
                            device.curType, device.rssi);
                }
            }
        });
    }

    /** A device in range, as a scan reports it. */
    private static final class Found {
        final String name;
        final String mac;
        final String serialNumber;
        final String manufacturerName;
        final String curType;
        final int rssi;

        Found(String name, String mac, String serialNumber, String manufacturerName, String curType, int rssi) {
            this.name = name;
            this.mac = mac;
            this.serialNumber = serialNumber;
            this.manufacturerName = manufacturerName;
            this.curType = curType;
            this.rssi = rssi;
        }
    }
}
