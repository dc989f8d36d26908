/*
 * Does the posted half of a timeout: reports STATUS_INVALID_PARAMS with a null result to the
 * poster's callback, skipping a null callback.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class TimeoutCallbackRunnable implements Runnable {

    final TimeoutDispatchRunnable poster;

    TimeoutCallbackRunnable(TimeoutDispatchRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        if(poster.callback != null)
            poster.callback.onCallback(OnBleRequestCallback.STATUS_INVALID_PARAMS,
                    null);
    }

}
