package com.zalvelio.sportwatch.ble;

import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

/**
 * Completes the name step of ConnectThread. On success with non-empty text, watchName becomes
 * watchType, an underscore and the text; a type "A" and text "B" give "A_B". Otherwise watchName
 * is left as it was. It always wakes the thread.
 */
class WatchNameCallback implements OnBleRequestCallback<String> {
    final BluetoothSearcher.ConnectThread connectThread;

    WatchNameCallback(BluetoothSearcher.ConnectThread connectThread) {
        this.connectThread = connectThread;
    }

    @Override
    public void onCallback(int respondCode, String t) {
        if (respondCode == 0) {
            if (!TextUtils.isEmpty(t))
                connectThread.watchName = connectThread.watchType + "_" + t;
        }
        connectThread.notifyCallback();
    }
}
