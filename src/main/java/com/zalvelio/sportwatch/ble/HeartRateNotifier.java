/*
 * Delivers one heart-rate reading, with the device result it came from, to every heart-rate
 * listener in list order on the posting thread.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;

class HeartRateNotifier implements Runnable {
	final BleManager2 manager;
	final int heartRate;
	final BluetoothDeviceSearchResult result;
	HeartRateNotifier(BleManager2 manager, BluetoothDeviceSearchResult result, int heartRate){
		this.manager = manager;
		this.result = result;
		this.heartRate = heartRate;
	}
	@Override
	public void run() {
		// The size is re-read each pass, so removals during delivery shorten the loop.
		for (int i = 0; i < manager.heartRateListeners.size(); i++) {
			manager.heartRateListeners.get(i).onHeartRate(result, heartRate);
		}
	}
}
