/*
 * Delivers the locus in its final step, posted by LocusFilterThread: passes the thread's result
 * code and filtered holder to the original delegate, skipping a null delegate.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class LocusDeliveryRunnable implements Runnable {

    final LocusFilterThread filterThread;

    LocusDeliveryRunnable(LocusFilterThread filterThread) {
        this.filterThread = filterThread;
    }

    @Override
    public void run() {
        OnBleRequestCallback callback = filterThread.wrapper.delegate;
        if(callback != null) {
            callback.onCallback(filterThread.resultCode,
                    filterThread.locus);
        }
    }

}
