/*
 * Retryable request that turns the watch's high-speed sync mode on or off according to
 * highSpeedMode. Each attempt sends a new request, and SetE2SyncModeCallback publishes the
 * outcome.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.RetryRunner;

class SetE2SyncModeRunner extends RetryRunner {

	final AgpsSyncTask syncer;
	final boolean highSpeedMode;

    SetE2SyncModeRunner(AgpsSyncTask syncer, int retryCount, IRetryCallback retryCallback, boolean waitDuring, boolean highSpeedMode) {
        super(retryCount, retryCallback, waitDuring);
        this.syncer = syncer;
        this.highSpeedMode = highSpeedMode;
    }

    @Override
    protected void doInterface() {
		BluetoothLERequest.setE2SyncMode(highSpeedMode, new SetE2SyncModeCallback(this));
    }

}
