/*
 * Posted on the handler to tell the progress listener, if one is set, whether the action
 * succeeded.
 */
package com.zalvelio.sportwatch.ble.action;

class EndNotifyTask implements Runnable{

	final AbstractBleAction owner;
	final boolean success;
	EndNotifyTask(AbstractBleAction owner, boolean success) {
		this.owner = owner;
		this.success = success;
	}
	
	@Override
	public void run() {
		if (owner.progressListener != null) {
			owner.progressListener.onEnd(success);
		}
	}
	

}
