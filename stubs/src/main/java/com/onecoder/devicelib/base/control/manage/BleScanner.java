package com.onecoder.devicelib.base.control.manage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.onecoder.devicelib.base.control.entity.BluetoothBean;
import com.onecoder.devicelib.base.control.interfaces.BleScanCallBack;
import com.onecoder.devicelib.base.control.interfaces.CheckSystemBleCallback;
import com.onecoder.devicelib.base.entity.DeviceType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the OneCoder tracker SDK (not served): scans for devices whose name holds one of
 * the name filters (and whose address matches the address filter, if set). No device is in range
 * by itself: a test puts one there with {@link #supplyDevice}; a running scan reports it at once.
 * With Bluetooth off a scan reports {@code unFindDevice}. A scan runs until stopped.
 */
public class BleScanner {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, BluetoothBean> IN_RANGE = new LinkedHashMap<String, BluetoothBean>();
    private static final List<BleScanner> SCANNING = new ArrayList<BleScanner>();

    private final List<String> nameFilters = new ArrayList<String>();
    private final List<CheckSystemBleCallback> checkCallbacks = new ArrayList<CheckSystemBleCallback>();
    private String addressFilter;
    private BleScanCallBack callback;

    /** Test hook: the device (its name as the Android device reports it) comes into range. */
    public static void supplyDevice(BluetoothDevice device, int rssi) {
        BluetoothBean bean = new BluetoothBean();
        bean.setBleDevice(device);
        bean.setRssi(rssi);
        IN_RANGE.put(device.getAddress().toUpperCase(Locale.US), bean);
        for (BleScanner scanner : new ArrayList<BleScanner>(SCANNING)) {
            scanner.offer(bean);
        }
    }

    /** Whether a device with this address is in range (the tracker connects only to such). */
    public static boolean isInRange(String mac) {
        return mac != null && IN_RANGE.containsKey(mac.toUpperCase(Locale.US));
    }

    public void addNameFilter(DeviceType type, String[] names) {
        for (String name : names) {
            nameFilters.add(name);
        }
    }

    public void setAddressFilter(String address) {
        addressFilter = address;
    }

    public void registerCheckSystemBleCallback(CheckSystemBleCallback callback) {
        if (!checkCallbacks.contains(callback)) {
            checkCallbacks.add(callback);
        }
    }

    public void unregisterCheckSystemBleCallback(CheckSystemBleCallback callback) {
        checkCallbacks.remove(callback);
    }

    public void startScan(final BleScanCallBack scanCallBack) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    scanCallBack.unFindDevice();
                }
            });
            return;
        }
        callback = scanCallBack;
        if (!SCANNING.contains(this)) {
            SCANNING.add(this);
        }
        for (BluetoothBean bean : new ArrayList<BluetoothBean>(IN_RANGE.values())) {
            offer(bean);
        }
    }

    public void stopScan() {
        SCANNING.remove(this);
        callback = null;
    }

    private void offer(final BluetoothBean bean) {
        String mac = bean.getBleDevice().getAddress();
        String name = bean.getBleDevice().getName();
        if (addressFilter != null && !addressFilter.equalsIgnoreCase(mac)) {
            return;
        }
        if (!nameFilters.isEmpty()) {
            boolean matches = false;
            for (String filter : nameFilters) {
                matches |= name != null && name.contains(filter);
            }
            if (!matches) {
                return;
            }
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.findDevice(bean);
                }
            }
        });
    }
}
