/*
 * Runs an operation with retries. startRun calls the callback and has the subclass do its work in
 * doInterface, and publish reports each outcome and wakes the waiting loop. A failed publish
 * raises the retry count up to MAX_RETRY, then marks the run failed and stops the loop; a
 * successful publish stops the loop.
 */
package com.zalvelio.sportwatch.ble.util;

/**
 * Runner with retry
 */

public abstract class RetryRunner {
    private IRetryCallback callback;
    private boolean continueIfFail = false;
    private boolean isFailed = false;
    private int retry = 0;
    private int MAX_RETRY = 2;
    private boolean retryLoop = true;

    public RetryRunner(IRetryCallback callback){
        this(callback, false);
    }

    public RetryRunner(int count, IRetryCallback callback){
        this(count, callback, false);
    }

    public RetryRunner(IRetryCallback callback, boolean continueIfFail) {
        this(2, callback, continueIfFail);
    }

    public RetryRunner(int maxRetry, IRetryCallback callback, boolean continueIfFail) {
        this.MAX_RETRY = maxRetry;
        this.callback = callback;
        this.continueIfFail = continueIfFail;
    }

    public void startRun() {
        do {
            if(retry > MAX_RETRY) return;
            if(!retryLoop) return;

            // retryInterface runs before every attempt except the first.
            if (retry > 0) {
                callback.retryInterface();
            }
            callback.callbackInterface();
            if (!callback.canRetry()) {
                publish(false);
                return;
            }
            doInterface();
            // publish calls threadWakeup on every outcome, pairing with this wait.
            callback.threadWait();
        } while (callback.canRetry());
        //结束
        publish(false);
    }

    protected abstract void doInterface();

    public void retryLoopEnd() {
        // After this, no attempt starts, and the next failed publish marks the run failed at once.
        retryLoop = false;
    }

    public void publish(boolean isSuccess) {
        if (!isSuccess) {
            InnerLog.i("publish result:" + isSuccess +"," + "retry :" + retry);
            // With MAX_RETRY 2, failures move retry from 0 to 1 to 2, and the third failure marks
            // the run failed, so there are three attempts in all.
            if (retry < MAX_RETRY && retryLoop) {
                retry++;
            } else {
                isFailed = true;
                retryLoop = false;
                // When continueIfFail is true, the failure is recorded but resultFail is not
                // called.
                if (!continueIfFail) {
                    callback.resultFail();
                }
            }
        }else{
            retryLoop = false;
        }
        callback.threadWakeup();
    }

    public boolean isFailed() {
        return isFailed;
    }

}
