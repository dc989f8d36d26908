/*
 * Delayed task that re-signals the parser only if its owner has not completed yet.
 */
package com.zalvelio.sportwatch.ble.action;

class RetryWriteTask implements Runnable{

	final AbstractBleAction owner;
	RetryWriteTask(AbstractBleAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (!owner.completed) {
			owner.notifyReadyWrite();
		}
	}

}
