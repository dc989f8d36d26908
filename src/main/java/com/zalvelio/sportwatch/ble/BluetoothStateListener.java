package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.marker.BleSecureMarker;

/**
 * Receives Bluetooth on or off changes after the searcher asks BleManager2 to enable it. It posts
 * a ConnectNotifyTask to the searcher's controlHandler so the reaction runs on that looper.
 */
class BluetoothStateListener implements BleSecureMarker {
    final BluetoothSearcher searcher;

    BluetoothStateListener(BluetoothSearcher searcher) {
        this.searcher = searcher;
    }

    public void onStateChanged(boolean enabled) {
        searcher.controlHandler.post(new ConnectNotifyTask(this, enabled));
    }
}
