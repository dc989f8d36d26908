/*
 * Supplies the blocking wait and wake handshake and the failure flag that sync runnables use to
 * turn asynchronous BLE callbacks into sequential steps. The worker calls threadWait after sending
 * a request, and the callback side calls threadWakeup.
 */
package com.zalvelio.sportwatch.ble.agps;

import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.util.IRetryCallback;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public abstract class BaseSyncRunnable implements Runnable,IRetryCallback {
    private final Object lock = new Object();
    /**
     * Remembers a wakeup until a wait consumes it.
     */
    private boolean woken = false;
    /**
     * Set by markFail and resultFail; nothing here clears it.
     */
    protected boolean isFail = false;


    @Override
    public void threadWait() {
    	waitOnLock();
    }

    @Override
    public void threadWakeup() {
    	wakeLock();
    }

    @Override
    public void resultFail() {
    	failAndResult("");
    }
    protected void failAndResult(String result) {
        InnerLog.i("failAndResult text :" + result);
        markFail();
    }
    protected void markFail() {
        isFail = true;
    }
    @Override
    public void retryInterface() {
    }

    @Override
    public boolean canRetry() {
    	// Retries are allowed only while the BLE manager reports a connection.
    	return BleManager2.getInstance().isConnected();
    }

    @Override
    public void callbackInterface() {
    }

    
	/**
	 * A threadWakeup that comes before this wait begins is remembered and ends the next wait. An
	 * interrupt returns as if woken.
	 */
	private void waitOnLock() {
		try {
			synchronized (lock) {
				while (!woken) {
					lock.wait();
				}
				// Reset so the next wait blocks again instead of returning at once.
				woken = false;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	private void wakeLock() {
		synchronized (lock) {
			woken = true;
			// notify wakes a single waiter, which fits one worker thread per runnable.
			lock.notify();
		}
	}

}
