/*
 * Handler on a given looper. A message with what -1 triggers the connector's connect-timeout
 * handling, and every other code is ignored.
 */
package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SearchStopHandler extends Handler{
	final BleConnectManager connector;
	SearchStopHandler(BleConnectManager connector, Looper looper) {
		super(looper);
		this.connector = connector;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case -1:
				connector.onConnectTimeout();
				break;
		}
	}
}
