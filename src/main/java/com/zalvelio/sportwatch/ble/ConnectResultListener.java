package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;

/**
 * Records the outcome of the connect ConnectThread is waiting on. State 0 marks connected and -1
 * marks not connected. Other states leave the flag at the false ConnectThread set before
 * connecting, so only 0 counts as success. Every call wakes the thread, whatever the state.
 */
class ConnectResultListener implements OnDeviceConnectListener {
    final BluetoothSearcher.ConnectThread connectThread;

    ConnectResultListener(BluetoothSearcher.ConnectThread connectThread) {
        this.connectThread = connectThread;
    }

    @Override
    public void onConnect(int state, BluetoothDeviceSearchResult result) {
        if (state == 0) {
            connectThread.connected = true;
        } else if (state == -1) {
            connectThread.connected = false;
        }
        connectThread.notifyCallback();
    }
}
