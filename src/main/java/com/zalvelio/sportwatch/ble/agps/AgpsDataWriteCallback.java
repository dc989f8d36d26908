/*
 * Handles the result of writing one chunk of AGPS data: it records failure, reports progress, then
 * wakes the waiting sync runnable.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsDataWriteCallback implements OnBleRequestCallback<Boolean> {

    final AgpsSyncRunnable owner;
    final int written;
    final int total;

    AgpsDataWriteCallback(AgpsSyncRunnable owner, int written, int total) {
        this.owner = owner;
        this.written = written;
        this.total = total;
    }

    @Override
    public void onCallback(int code, Boolean aBoolean) {
        InnerLog.i("AgpsSyncRunnable Syncer writeAGPSData result ：" + (code == 0));
        owner.isFail = code != 0;
        // Progress is written*100/total plus 3, capped at 89; for example, 50 of 200 gives
        // 25+3=28. Integer division is used, and total must be nonzero.
        owner.hadFinishProgress(Math.min(written * 100 / total + 3, 89));
        owner.threadWakeup();
    }
}
