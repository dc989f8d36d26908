/*
 * Posted by onWriteFailed when a write failure ends the action. It reports STATUS_FAIL with a null
 * value to the action's callback, if one is set.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class ErrorCallbackRunnable implements Runnable {
    final BaseE2Action action;

    ErrorCallbackRunnable(BaseE2Action action) {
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
