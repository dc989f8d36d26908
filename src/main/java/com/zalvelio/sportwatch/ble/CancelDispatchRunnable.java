/*
 * Can run on any thread; it only posts a CancelCallbackRunnable to BleManager2's main handler, so
 * the cancel is delivered from that handler.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

final class CancelDispatchRunnable implements Runnable {

    final OnBleRequestCallback callback;

    CancelDispatchRunnable(OnBleRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BleManager2.getMainHandler().post(new CancelCallbackRunnable(CancelDispatchRunnable.this));
    }

}
