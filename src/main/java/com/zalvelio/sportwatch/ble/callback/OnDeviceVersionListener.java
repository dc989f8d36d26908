/*
 * Callback that delivers the device firmware version once it has been read.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnDeviceVersionListener {
    /**
     * @param version 固件版本, 读取失败为空字符串
     */
    void onVersion(String version);
}
