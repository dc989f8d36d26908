package com.zalvelio.sportwatch.ble;

/**
 * Delivers result code -4 with no data, on the main handler.
 */
class CancelCallbackRunnable implements Runnable {

    final CancelDispatchRunnable poster;

    CancelCallbackRunnable(CancelDispatchRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        if(poster.callback != null) {
            poster.callback.onCallback(-4, null);
        }
    }

}
