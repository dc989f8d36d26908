/*
 * Pairs a scanned Bluetooth device with its signal strength; only the RSSI is mutable, so a repeat
 * scan result can update it in place.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.bean;

import android.bluetooth.BluetoothDevice;

public class BSBleDeviceBean {

    private BluetoothDevice device;
    private int rssi;

    public BSBleDeviceBean(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
