/*
 * A postable start signal for an AbstractBleAction; the owner's progressListener is looked up only
 * when the task runs.
 */
package com.zalvelio.sportwatch.ble.action;

class ProgressStartTask implements Runnable{

	final AbstractBleAction owner;
	ProgressStartTask(AbstractBleAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Runs on the handler thread; without a progress listener the start event is dropped.
		if (owner.progressListener != null) {
			owner.progressListener.onStart();
		}
	}

}
