/*
 * Callback that receives each heart-rate value together with the device it came from.
 */
package com.zalvelio.sportwatch.ble.callback;

public interface OnHeartRateListener {
    void onHeartRate(BluetoothDeviceSearchResult result, int heartRate);
}
