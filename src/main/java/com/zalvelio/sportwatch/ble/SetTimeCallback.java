/*
 * Handles the set-time request that TimeSyncRunnable waits on: result 0 wakes it through signal(),
 * and any other code calls fail(), which also reports false to the listener.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class SetTimeCallback implements OnBleRequestCallback<Boolean> {

    final TimeSyncRunnable syncTask;

    SetTimeCallback(TimeSyncRunnable syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onCallback(int resultCode, Boolean responseParam) {
        if (resultCode == 0) {
            syncTask.signal();
        }
        else {
            syncTask.fail();
        }
    }

}
