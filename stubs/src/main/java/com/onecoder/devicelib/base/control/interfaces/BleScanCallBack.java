package com.onecoder.devicelib.base.control.interfaces;

import com.onecoder.devicelib.base.control.entity.BluetoothBean;

/** Stand-in for the OneCoder tracker SDK (not served): hears each device a scan finds, or that it cannot scan (Bluetooth off). */
public interface BleScanCallBack {

    void findDevice(BluetoothBean bluetoothBean);

    void unFindDevice();
}
