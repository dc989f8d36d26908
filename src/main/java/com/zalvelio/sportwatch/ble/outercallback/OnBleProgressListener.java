/*
 * Callback with three stages for a long operation: start, a percentage update, and an end carrying
 * a success flag.
 */
package com.zalvelio.sportwatch.ble.outercallback;

/**
 * Progress of a long request or sync, called on the main thread.
 */
public interface OnBleProgressListener {
    void onStart();

    /**
     * @param progress 0 to 100
     */
    void onProgress(int progress);

    void onEnd(boolean isSuccess);
}
