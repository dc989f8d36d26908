/*
 * Captures one progress value for an AbstractBleAction so it can be posted as a Runnable; the
 * owner's listener is read when the task runs, not when it is built.
 */
package com.zalvelio.sportwatch.ble.action;

class ProgressChangedTask implements Runnable{

	final AbstractBleAction owner;
	final int progress;
	ProgressChangedTask(AbstractBleAction owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		// Runs on the handler thread; without a progress listener the value is dropped.
		if (owner.progressListener != null) {
			owner.progressListener.onProgress(progress);
		}
	}

}
