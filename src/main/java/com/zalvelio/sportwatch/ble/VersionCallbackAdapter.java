/*
 * Connector version callback that forwards the raw value text to the manager, ignoring the key.
 */
package com.zalvelio.sportwatch.ble;

class VersionCallbackAdapter implements BleConnectManager.ValueCallback {
	final BleManager2 manager;
	VersionCallbackAdapter(BleManager2 manager){
		this.manager = manager;
	}
	@Override
	public void onResult(String key, String value) {
		manager.notifyVersion(value);
	}
}
