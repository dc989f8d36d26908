/*
 * Handler that feeds default values into the connector's read results: an empty firmware version
 * for message 0, and battery "-1" for message 1.
 */
package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StringResultHandler extends Handler{
	final BleConnectManager connector;
	StringResultHandler(BleConnectManager connector, Looper looper) {
		super(looper);
		this.connector = connector;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 0:
				connector.onReadFirmwareVersion("");
				break;
			case 1:
				// "-1" matches the value BatteryCallbackAdapter uses when parsing fails.
				connector.onReadBattery("-1");
				break;
		}
	}
}
