package com.zalvelio.sportwatch.ble;

/**
 * Runs on the searcher's control looper. If Bluetooth was turned on, it checks and starts a scan;
 * otherwise listeners get search code -2 with no result.
 */
class ConnectNotifyTask implements Runnable {
    final BluetoothStateListener callback;
    final boolean enabled;

    ConnectNotifyTask(BluetoothStateListener callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (enabled) {
            callback.searcher.checkAndStartScan();
        } else {
            callback.searcher.notifySearchResult(-2, null);
        }
    }
}
