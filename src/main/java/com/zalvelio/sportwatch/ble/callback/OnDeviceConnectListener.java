/*
 * A single callback for both connection success and loss, told apart by code.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnDeviceConnectListener {
    /**
     * @param code 0 已连接, -1 断开或连接失败
     */
    void onConnect(int code, BluetoothDeviceSearchResult result);
}
