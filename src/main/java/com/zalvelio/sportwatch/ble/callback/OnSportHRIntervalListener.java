/*
 * Callback that receives a heart-rate value plus the interval it falls in, along with its device.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnSportHRIntervalListener {
    /**
     * @param interval 心率区间, 见 SportHRIntervalUtils
     */
    void onSportHrInterval(BluetoothDeviceSearchResult result, int heartRate, int interval);
}
