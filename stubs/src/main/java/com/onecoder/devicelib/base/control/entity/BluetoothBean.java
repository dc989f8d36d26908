package com.onecoder.devicelib.base.control.entity;

import android.bluetooth.BluetoothDevice;

/** Stand-in for the OneCoder tracker SDK (not served): a device found by a scan, with its signal strength. */
public class BluetoothBean {

    private BluetoothDevice bleDevice;
    private int rssi;

    public BluetoothDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BluetoothDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
