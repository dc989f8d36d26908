/*
 * Records the outcome of writing AGPS calibration data on the waiting sync runnable and wakes it
 * so the sync can go on.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsCalDataWriteCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    AgpsCalDataWriteCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void onCallback(int code, Boolean aBoolean) {
        InnerLog.i("AgpsSyncRunnable Syncer writeAGPSCalData result ：" + (code == 0));
        // A nonzero code marks failure, and zero clears any earlier failure flag.
        owner.isFail = code != 0;
        owner.threadWakeup();
    }
}
