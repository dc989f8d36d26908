/*
 * Runs GpsDataEntityFilter.filterInvalidGpsLocus on the holder on a worker thread, then posts a
 * LocusDeliveryRunnable to BleManager2's main handler for delivery.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;
import com.zalvelio.sportwatch.ble.util.GpsDataEntityFilter;

class LocusFilterThread extends Thread {

    final LocusFilterCallback wrapper;
    final FileGpsLocusHolder locus;
    final int resultCode;

    LocusFilterThread(LocusFilterCallback callback, FileGpsLocusHolder locus, int resultCode) {
        this.wrapper = callback;
        this.locus = locus;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // No return value is used, so the holder delivered is the same object passed in.
        GpsDataEntityFilter.filterInvalidGpsLocus(locus);

        BleManager2.getMainHandler().post(new LocusDeliveryRunnable(LocusFilterThread.this));
    }

}
