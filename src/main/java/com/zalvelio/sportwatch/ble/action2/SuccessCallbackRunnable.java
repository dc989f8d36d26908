/*
 * Posted by callbackSuccess to deliver the result captured at post time, with STATUS_SUCEESS, to
 * the action's callback. Nothing is delivered when no callback is set.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class SuccessCallbackRunnable<T> implements Runnable {
    final BaseE2Action action;

    SuccessCallbackRunnable(BaseE2Action action, T result) {
        this.action = action;
        this.value = result;
    }

    final T value;

    @Override
    public void run() {
        OnBleRequestCallback callback = this.action.callback;
        if (callback != null) {
            callback.onCallback(OnBleRequestCallback.STATUS_SUCEESS, value);
        }
    }
}
