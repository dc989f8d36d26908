/*
 * Receives the start of each search round and each found device through one callback, told apart
 * by status.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnBluetoothDeviceSearchListener {
    /**
     * @param status 0 一轮搜索开始, 1 发现设备(result), -2 蓝牙未开启
     */
    void onSearch(int status, BluetoothDeviceSearchResult result);
}
