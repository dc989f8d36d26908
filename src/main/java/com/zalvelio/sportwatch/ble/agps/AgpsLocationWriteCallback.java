/*
 * Records the outcome of writing the AGPS location to the device on the sync runnable, then wakes
 * the runnable so its waiting step returns.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsLocationWriteCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    AgpsLocationWriteCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        InnerLog.i("AgpsSyncRunnable Syncer writeAGPSLocation status ：" + (code == 0) + ", aBoolean :" + aBoolean);
        // A nonzero code marks failure, and success resets the flag to false.
        owner.isFail = code != 0;
        owner.threadWakeup();
    }
}
