/*
 * Runs 5 seconds after finishLoop schedules it and calls retry only while the action is
 * unfinished.
 */
package com.zalvelio.sportwatch.ble.action2;

class TimeoutRunnable implements Runnable {
    final BaseE2Action action;

    TimeoutRunnable(BaseE2Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (!this.action.finished) {
            this.action.retry();
        }
    }
}
