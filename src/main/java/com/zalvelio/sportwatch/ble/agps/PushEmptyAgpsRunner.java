/*
 * Retryable send of an empty AGPS packet: index 0, length 0, an empty byte array, agpsFlag in the
 * time slot, CRC argument 7 and send flag 0.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.AgpsRequestSender;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

class PushEmptyAgpsRunner extends RetryRunner {

	final int agpsFlag;

    PushEmptyAgpsRunner(AgpsSyncTask syncer, int retryCount, IRetryCallback retryCallback, boolean waitDuring, int agpsFlag) {
        super(retryCount, retryCallback, waitDuring);
        this.agpsFlag = agpsFlag;
    }

    @Override
    protected void doInterface() {
		AgpsRequestSender.sendAgps(0, 0, agpsFlag, new byte[]{}, 7, 0, null, Agps.AgpsFileType.File_Type_AGPS, new PushEmptyAgpsCallback(this));
    }
	
}
