/*
 * Holds the action whose listener receives onStart; the listener is read at run time, and with
 * none set the reset is skipped.
 */
package com.zalvelio.sportwatch.ble.action2;

/**
 * Posted by prepare before each send of the request: the progress starts again from the
 * beginning.
 */
class ResetRunnable implements Runnable {
    final BaseE2Action action;

    ResetRunnable(BaseE2Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (this.action.progressListener != null) {
            this.action.progressListener.onStart();
        }
    }
}
