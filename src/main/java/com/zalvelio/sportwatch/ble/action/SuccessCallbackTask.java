/*
 * Posted on the handler to pass the result value with STATUS_SUCEESS to the owner's request
 * callback, skipped if no callback is set.
 */
package com.zalvelio.sportwatch.ble.action;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

class SuccessCallbackTask implements Runnable{

	final AbstractBleAction owner;
	final Object data;
	SuccessCallbackTask(AbstractBleAction owner, Object data) {
		this.owner = owner;
		this.data = data;
	}
	
	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onCallback(OnBleRequestCallback.STATUS_SUCEESS, data);
		}
	}

}
