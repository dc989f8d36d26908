/*
 * Receives the device's AGPS timestamp, stores it on the sync runnable for later steps, and wakes
 * the runnable whether or not the read worked.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;
import com.zalvelio.sportwatch.ble.util.InnerLog;

class AgpsTimestampCallback implements OnBleRequestCallback<AgpsTimestampEntity> {

    final AgpsSyncRunnable owner;

    AgpsTimestampCallback(AgpsSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, AgpsTimestampEntity agpsTimestampEntity) {
        InnerLog.i("AgpsSyncRunnable Syncer getAGPSTimestamp result ：" + (code == 0) + ", deviceAgpsTimeEntity :" + agpsTimestampEntity);

        // The entity is stored only when the code is zero and it is non-null. Otherwise the
        // failure flag is set, and any earlier entity stays as it was.
        if (code == 0 && agpsTimestampEntity != null) {
            owner.deviceAgpsInfo = agpsTimestampEntity;
        } else {
            owner.isFail = true;
        }
        owner.threadWakeup();
    }
}
