/*
 * Wraps a locus request callback so that successful results are filtered on a separate thread
 * before delivery.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;

final class LocusFilterCallback implements OnBleRequestCallback<FileGpsLocusHolder> {

    final OnBleRequestCallback delegate;

    LocusFilterCallback(OnBleRequestCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onCallback(int resultCode, FileGpsLocusHolder locus) {
        // Code 0 starts a new LocusFilterThread; any other code goes straight to delegate,
        // unfiltered and on the calling thread.
        if(resultCode == 0) {
            new LocusFilterThread(this, locus, resultCode).start();
        } else delegate.onCallback(resultCode, locus);
    }

}
