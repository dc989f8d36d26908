/*
 * Retryable request that sets the watch's time. Each attempt sends userSetTime, and
 * SetTimeCallback publishes whether the code was 0.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

class SetTimeRunner extends RetryRunner {

    SetTimeRunner(AgpsSyncTask syncer, int retryCount, IRetryCallback retryCallback, boolean waitDuring) {
        super(retryCount, retryCallback, waitDuring);
    }

    @Override
    protected void doInterface() {
		BluetoothLERequest.userSetTime(new SetTimeCallback(this));
    }
	
}
