package com.huichenghe.bleControl.Ble;

import android.bluetooth.BluetoothGatt;

/** Stand-in for the WK bracelet SDK (not served): hears link changes and live values (heart rate in {@code hrValue[1]}). */
public interface BleGattHelperListener {

    void onDeviceConnectedChangeUI(LocalDeviceEntity localDeviceEntity, boolean isConnected, boolean linkSuccess);

    void onDeviceStateChangeUI(LocalDeviceEntity localDevice, BluetoothGatt gatt, String deviceState, byte[] hrValue);
}
