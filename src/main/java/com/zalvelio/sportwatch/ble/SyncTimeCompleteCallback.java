/*
 * Handles the last set-time request of TimeSyncRunnable, which nothing waits on: result 0 signals
 * the task and reports true to its listener, if any; other codes call fail().
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class SyncTimeCompleteCallback implements OnBleRequestCallback<Boolean> {

    final TimeSyncRunnable syncTask;

    SyncTimeCompleteCallback(TimeSyncRunnable syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onCallback(int resultCode, Boolean responseParam) {
        if (resultCode == 0) {
            syncTask.signal();
            if (syncTask.listener != null) {
                syncTask.listener.onSyncTime(true);
            }
        }
        else {
            syncTask.fail();
        }
    }

}
