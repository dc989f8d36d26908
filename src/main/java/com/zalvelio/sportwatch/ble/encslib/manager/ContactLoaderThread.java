/*
 * Thread whose run calls ContactCache.loadContacts once and prints the stack trace of any
 * exception, so a failed load just ends the thread.
 */
package com.zalvelio.sportwatch.ble.encslib.manager;

/**
 * 联系人加载线程 <br>
 * 
 *
 */
class ContactLoaderThread extends Thread {
	final ContactCache cache;

	ContactLoaderThread(ContactCache cache) {
		super();
		this.cache = cache;
	}

	@Override
	public void run() {
		try {
			cache.loadContacts();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
