/*
 * Delivers one heart rate and interval pair, with its device result, to every sport heart-rate
 * interval listener in list order on the posting thread.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;

class SportHrIntervalNotifier implements Runnable {
	final BleManager2 manager;
	final int heartRate;
	final int interval;
	final BluetoothDeviceSearchResult result;
	SportHrIntervalNotifier(BleManager2 manager, BluetoothDeviceSearchResult result, int heartRate, int interval){
		this.manager = manager;
		this.result = result;
		this.heartRate = heartRate;
		this.interval = interval;
	}
	@Override
	public void run() {
		// The size is re-read each pass, so removals during delivery shorten the loop.
		for(int i = 0; i < manager.sportHrIntervalListeners.size(); i++){
			manager.sportHrIntervalListeners.get(i).onSportHrInterval(result, heartRate, interval);
		}
	}
}
