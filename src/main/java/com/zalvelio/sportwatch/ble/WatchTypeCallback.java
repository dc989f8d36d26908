package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

/**
 * Completes the type step of ConnectThread. On respondCode 0 the holder's watch code is mapped
 * through EzonWatchUtils.getType into watchType. Any other code leaves watchType null as
 * ConnectThread reset it, so the thread skips the name read and drops the device. Either way
 * notifyCallback wakes the thread.
 */
class WatchTypeCallback implements OnBleRequestCallback<WatchTypeHolder> {
    final BluetoothSearcher.ConnectThread connectThread;

    WatchTypeCallback(BluetoothSearcher.ConnectThread connectThread) {
        this.connectThread = connectThread;
    }

    @Override
    public void onCallback(int respondCode, WatchTypeHolder t) {
        if (respondCode == 0) {
            connectThread.watchType = EzonWatchUtils.getType(t.getWatchCode());
            InnerLog.e("t :" + t + ",type :" + connectThread.watchType);
        }
        connectThread.notifyCallback();
    }
}
