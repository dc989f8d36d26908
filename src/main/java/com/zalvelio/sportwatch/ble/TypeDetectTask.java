/*
 * Chooses how to continue a connection based on the device name. Names accepted by isEzonWatch
 * start the device handshake; any other device skips it and goes straight to the read queue.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

/**
 * 手表开始类型探测 异步操作
 */
class TypeDetectTask implements Runnable {
	final BleConnectManager connector;
	TypeDetectTask(BleConnectManager connector) {
		super();
		this.connector = connector;
	}
	
	@Override
	public void run() {
		if(EzonWatchUtils.isEzonWatch(connector.searchResult.getName())){
			InnerLog.innerInfo("getType ..... ");
			connector.startDeviceHandshake();
		}else {
			// Skipping the handshake sets connectState to 0, which also stops GattCallback from
			// removing completed reads from the pending set.
			connector.connectState = 0;
			connector.processReadQueue();
		}
	}
}
