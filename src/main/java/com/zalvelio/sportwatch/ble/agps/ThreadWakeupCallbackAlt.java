/*
 * Wakes the waiting AGPS sync runnable when a request answers, ignoring the code and result. The
 * failure flag keeps its value.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class ThreadWakeupCallbackAlt implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    ThreadWakeupCallbackAlt(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        owner.threadWakeup();
    }
}
