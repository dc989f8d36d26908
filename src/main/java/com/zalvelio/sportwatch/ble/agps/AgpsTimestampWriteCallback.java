/*
 * Records the result of writing the AGPS timestamp on the sync runnable and wakes the runnable,
 * which waits on this step.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsTimestampWriteCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    AgpsTimestampWriteCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        InnerLog.i("AgpsSyncRunnable Syncer writeAGPSTimestamp result ：" + (code == 0) + ", result :" + aBoolean);
        // A nonzero code sets failure, and zero clears it.
        owner.isFail = code != 0;
        owner.threadWakeup();
    }
}
