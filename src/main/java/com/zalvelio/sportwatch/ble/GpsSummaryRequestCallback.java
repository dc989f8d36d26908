/*
 * Carries out the second step of a GPS summary request: once the watch type arrives, it sends a
 * GpsFileCountAction for summaryHolder, and that action reports to callback.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsFileCountAction;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;

final class GpsSummaryRequestCallback implements OnBleRequestCallback<WatchTypeHolder> {

    final FileGpsSummaryHolder summaryHolder;
    final OnBleRequestCallback callback;

    GpsSummaryRequestCallback(FileGpsSummaryHolder summaryHolder, OnBleRequestCallback callback) {
        this.summaryHolder = summaryHolder;
        this.callback = callback;
    }

    @Override
    public void onCallback(int i, WatchTypeHolder watchTypeHolder) {
        // Only result 0 with a holder continues; any other code, or a null holder, becomes
        // STATUS_FAIL with null, so callback must be non-null.
        if(i == 0 && watchTypeHolder != null) {
            // Watch type 1 sets the boolean argument of GpsFileCountAction.create; every other
            // type clears it.
            AbstractBleAction action = GpsFileCountAction.create(summaryHolder,
                    watchTypeHolder.getType() == 1);
            action.setCallback(callback);
            // A refused send is reported as STATUS_FAIL right away.
            if(!BleManager2.getInstance().sendRequest(action)) {
                callback.onCallback(STATUS_FAIL, null);
            }
        } else callback.onCallback(STATUS_FAIL, null);
    }

}
