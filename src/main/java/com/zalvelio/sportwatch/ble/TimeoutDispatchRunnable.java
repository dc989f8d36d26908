/*
 * Can run on any thread; it only posts a TimeoutCallbackRunnable to BleManager2's main handler, so
 * the timeout is delivered from that handler.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

final class TimeoutDispatchRunnable implements Runnable {

    final OnBleRequestCallback callback;

    TimeoutDispatchRunnable(OnBleRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BleManager2.getMainHandler().post(new TimeoutCallbackRunnable(TimeoutDispatchRunnable.this));
    }

}
