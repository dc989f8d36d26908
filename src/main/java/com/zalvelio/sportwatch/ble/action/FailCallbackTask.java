package com.zalvelio.sportwatch.ble.action;

class FailCallbackTask implements Runnable{

	final AbstractBleAction owner;
	FailCallbackTask(AbstractBleAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Failure is reported as status -1 with no data; dropped when no callback is set.
		if (owner.callback != null) {
			owner.callback.onCallback(-1, null);
		}
	}

}
