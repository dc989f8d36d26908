/*
 * Connector battery callback that parses the value text and forwards it to the manager, using -1
 * when parsing fails.
 */
package com.zalvelio.sportwatch.ble;

class BatteryCallbackAdapter implements BleConnectManager.ValueCallback {
	final BleManager2 manager;
	BatteryCallbackAdapter(BleManager2 manager){
		this.manager = manager;
	}
	@Override
	public void onResult(String key, String value) {
		manager.notifyBattery(manager.parseIntOrDefault(value, -1));
	}
}
