/*
 * Posted by onWriteFailed to report STATUS_FAIL with null data to the owner's request callback, if
 * one is set.
 */
package com.zalvelio.sportwatch.ble.action;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class TimeoutFailCallbackTask implements Runnable{

	final AbstractBleAction owner;
	TimeoutFailCallbackTask(AbstractBleAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onCallback(OnBleRequestCallback.STATUS_FAIL, null);
		}
	}
	

}
