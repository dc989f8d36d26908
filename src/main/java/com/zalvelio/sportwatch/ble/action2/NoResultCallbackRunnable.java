/*
 * Posted by callbackNoResult when retries run out or parseResult returns null. It reports
 * STATUS_FAIL with a null value, just as ErrorCallbackRunnable does.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class NoResultCallbackRunnable implements Runnable {
    final BaseE2Action action;

    NoResultCallbackRunnable(BaseE2Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        OnBleRequestCallback callback = this.action.callback;
        if (callback != null) {
            callback.onCallback(OnBleRequestCallback.STATUS_FAIL, null);
        }
    }
}
