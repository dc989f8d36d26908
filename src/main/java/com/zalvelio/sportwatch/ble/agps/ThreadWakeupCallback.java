/*
 * Wakes the waiting AGPS sync runnable once a request answers, whatever its code. The failure flag
 * is left unchanged.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class ThreadWakeupCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    ThreadWakeupCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        owner.threadWakeup();
    }
}
