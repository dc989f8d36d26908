package com.zalvelio.sportwatch.ble;

/**
 * Runs on the control looper. When Bluetooth comes on, it retries the scan. Otherwise it reports
 * search code -2 to the listeners.
 */
class ConnectNotifyTask implements Runnable {
    final BluetoothStateListener callback;
    final boolean connected;

    ConnectNotifyTask(BluetoothStateListener callback, boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public void run() {
        if (connected) {
            callback.searcher.checkAndStartScan();
        } else {
            callback.searcher.notifySearchResult(-2, null);
        }
    }
}
