/*
 * Wraps a caller's connect listener. On the first result it clears the connector's connect
 * listeners and re-delivers the code on the main thread through ConnectResultRunnable.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;

class ConnectListenerWrapper implements OnDeviceConnectListener {
	final BleManager2 manager;
	final OnDeviceConnectListener listener;
	
	ConnectListenerWrapper(BleManager2 manager, OnDeviceConnectListener listener){
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onConnect(int code, BluetoothDeviceSearchResult result) {
		manager.connector.clearConnectListener();
		// The result argument is not passed on; the runnable reads the connector's current search
		// result when it runs.
		BleManager2.mainHandler.post(new ConnectResultRunnable(this, code));
	}
}
