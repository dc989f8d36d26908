/*
 * Turns on notification for a pending request's characteristic through the connector, then counts
 * the attempt on that request.
 */
package com.zalvelio.sportwatch.ble;

/**
 * 更新 对应的特征的notification值， 异步操作
 */
class WriteCharacteristicTask implements Runnable {
	final BleConnectManager connector;
	final BleConnectManager.PendingOperation request;
	WriteCharacteristicTask(BleConnectManager connector, BleConnectManager.PendingOperation request) {
		super();
		this.connector = connector;
		this.request = request;
	}
	
	@Override
	public void run() {
		connector.setNotification(this.request.characteristic);
		// The attempt is counted after each call, whatever setNotification did.
		request.retryCount++;
	}
}
