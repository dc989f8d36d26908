/*
 * Delivers one version string to every registered version listener in list order on the posting
 * thread.
 */
package com.zalvelio.sportwatch.ble;

class VersionNotifier implements Runnable {
	final BleManager2 manager;
	final String version;
	VersionNotifier(BleManager2 manager, String version){
		this.manager = manager;
		this.version = version;
	}
	@Override
	public void run() {
		for(int i = 0; i < manager.versionListeners.size(); i++){
    		manager.versionListeners.get(i).onVersion(version);
    	}
	}
}
