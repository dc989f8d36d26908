package com.zalvelio.sportwatch.ble;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;

/**
 * Device information callback
 */
class DeviceInfoCallback implements OnBleRequestCallback<DeviceInfo.DeviceInfoPull> {
	final BleConnectManager connector;
	final String bleName;
	DeviceInfoCallback(BleConnectManager connector, String bleName) {
		super();
		this.connector = connector;
		this.bleName = bleName;
	}

	@Override
	public void onCallback(int code, DeviceInfo.DeviceInfoPull result) {
		// Success sets the real type and starts reads. Each failure increments handshakeFailCount and
		// retries the handshake, and once the count exceeds 3 the connection fails. The count is
		// not reset here.
		if(code == 0){
			connector.searchResult.setRealType(EzonWatchUtils.getNewProtocolType(result.getType(), bleName));
			connector.processReadQueue();
		}else {
			connector.handshakeFailCount++;
			if(connector.handshakeFailCount > 3){
				connector.sendConnectFailed();
			}else {
				connector.startDeviceHandshake();
			}
		}
	}
}
