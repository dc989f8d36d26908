/*
 * Delivers one battery reading to every registered battery listener in list order, on whatever
 * thread posts it.
 */
package com.zalvelio.sportwatch.ble;

class BatteryNotifier implements Runnable {
	final BleManager2 manager;
	final int battery;
	
	BatteryNotifier(BleManager2 manager, int battery){
		this.manager = manager;
		this.battery = battery;
	}
	
	@Override
	public void run() {
		// The size is re-read on every pass, so a listener removed during delivery shortens the
		// loop.
		for(int i = 0; i < manager.batteryListeners.size(); i++){
    		manager.batteryListeners.get(i).onBattery(battery);
    	}
	}
}
