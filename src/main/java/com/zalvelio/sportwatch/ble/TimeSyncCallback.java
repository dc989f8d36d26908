/*
 * Handles the read-watch-time request: on result 0 it stores the response in the task's watchTime,
 * otherwise it calls fail().
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.protocol.action.entity.TimeHolder;

class TimeSyncCallback implements OnBleRequestCallback<TimeHolder> {

    final TimeSyncRunnable syncTask;

    TimeSyncCallback(TimeSyncRunnable syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onCallback(int resultCode, TimeHolder responseParam) {
        if (resultCode == 0) {
            syncTask.watchTime = responseParam;
        }
        else {
            syncTask.fail();
        }
        // Runs in both branches so the waiting run() wakes either way; on failure fail() has
        // already signalled once.
        syncTask.signal();
    }

}
