/*
 * Records the outcome of writing the AGPS calibration timestamp on the waiting sync runnable, then
 * wakes that runnable so its next step can run.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsCalTimestampWriteCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;

    AgpsCalTimestampWriteCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        InnerLog.i("Syncer writeAGPSCalTimestamp result ：" + (code == 0) + ", result :" + aBoolean);
        // A nonzero code sets failure, and zero resets the flag to false.
        owner.isFail = code != 0;
        owner.threadWakeup();
    }
}
