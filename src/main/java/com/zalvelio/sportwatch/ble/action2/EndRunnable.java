/*
 * Posted by BaseE2Action.notifyEnd to tell the optional progress listener whether the exchange
 * ended in success or failure.
 */
package com.zalvelio.sportwatch.ble.action2;

class EndRunnable implements Runnable {
    final BaseE2Action action;
    final boolean result;

    EndRunnable(BaseE2Action action, boolean result) {
        this.action = action;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.action.progressListener != null) {
            this.action.progressListener.onEnd(this.result);
        }
    }
}
