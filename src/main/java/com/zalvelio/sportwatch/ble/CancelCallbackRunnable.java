/*
 * Does the posted half of a cancel: reports STATUS_INVALID_DEVICE with a null result to the
 * poster's callback, and does nothing when that callback is null.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class CancelCallbackRunnable implements Runnable {

    final CancelDispatchRunnable poster;

    CancelCallbackRunnable(CancelDispatchRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        if(poster.callback != null) {
            poster.callback.onCallback(OnBleRequestCallback.STATUS_INVALID_DEVICE, null);
        }
    }

}
