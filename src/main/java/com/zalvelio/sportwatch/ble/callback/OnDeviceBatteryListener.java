/*
 * Callback that receives one battery reading from a connected device.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnDeviceBatteryListener {
    /**
     * @param battery 电量百分比, 读取失败为 -1
     */
    void onBattery(int battery);
}
