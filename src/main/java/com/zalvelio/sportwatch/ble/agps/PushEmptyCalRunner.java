/*
 * Retryable send of an empty calibration packet. It matches the empty AGPS send except for the
 * calFlag value and the File_Type_Calender type, and attaches no location info.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.AgpsRequestSender;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

class PushEmptyCalRunner extends RetryRunner {

	final int calFlag;

    PushEmptyCalRunner(AgpsSyncTask syncer, int retryCount, IRetryCallback retryCallback, boolean waitDuring, int calFlag) {
        super(retryCount, retryCallback, waitDuring);
        this.calFlag = calFlag;
    }

    @Override
    protected void doInterface() {
		AgpsRequestSender.sendAgps(0, 0, calFlag, new byte[]{}, 7, 0, null, Agps.AgpsFileType.File_Type_Calender, new PushEmptyCalCallback(this));
    }
	
}
