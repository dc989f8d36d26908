/*
 * Runs the connector's disconnect on the main handler after the delay set by
 * BleManager2.disconnect.
 */
package com.zalvelio.sportwatch.ble;

class DisconnectTask implements Runnable {
	final BleManager2 manager;
	DisconnectTask(BleManager2 manager){
		this.manager = manager;
	}
	@Override
	public void run() {
		manager.connector.disconnect();
	}
}
