/*
 * Handles the searcher's result messages on its looper: message 0 records the time and loads
 * already-connected devices, and message 1 filters one found device by signal strength. Exceptions
 * from a single message are logged so later messages are still handled.
 */
package com.zalvelio.sportwatch.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalvelio.sportwatch.ble.util.InnerLog;

/**
 * 用于处理扫描结果和加载已连接设备
 */
class ScanResultHandler extends Handler {
    final BluetoothSearcher searcher;

    ScanResultHandler(BluetoothSearcher searcher, Looper looper) {
        super(looper);
        this.searcher = searcher;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            searcher.lastScanTime = System.currentTimeMillis();
            searcher.loadConnectedDevices();
        } else if (msg.what == 1) {
            try {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                int rssi = msg.arg1;
                long currentTime = System.currentTimeMillis();
                InnerLog.e("BluetoothLESearcher ScanCallback onScanResult search :" + device.getName() + ",rssi :" + rssi + ",device :" + device.getAddress());
                // A device passes if rssi > -70, or once 15000 ms have passed since the last load.
                // For example, -80 five seconds after a load is dropped, but it passes at fifteen
                // seconds. lastScanTime starts at 0, so before the first load every result passes.
                if (rssi > -70 || (currentTime - searcher.lastScanTime >= 15000)) {
                    searcher.onDeviceFound(device, msg.arg1);
                }
            } catch (Exception eee) {
                eee.printStackTrace();
            }
        }
    }
}
