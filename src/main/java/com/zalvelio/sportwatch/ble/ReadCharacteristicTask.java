/*
 * Issues one asynchronous GATT read for a pending request's characteristic on the connector's
 * gatt, then counts the attempt on that request.
 */
package com.zalvelio.sportwatch.ble;

/**
 * 读取uuid 对应特征的数据，异步操作.
 *
 */
class ReadCharacteristicTask implements Runnable {
	final BleConnectManager connector;
	final BleConnectManager.PendingOperation request;
	ReadCharacteristicTask(BleConnectManager connector, BleConnectManager.PendingOperation request) {
		super();
		this.connector = connector;
		this.request = request;
	}

	@Override
	public void run() {
		connector.gatt.readCharacteristic(request.characteristic);
		// The count rises after every call, whatever readCharacteristic returned.
		request.retryCount++;
	}
}
