/*
 * Handler that drains the connector's queues on the given looper: message 8 processes the
 * notification-setup queue and message 9 the read queue. Any other code is ignored.
 */
package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Processes the notify and read queues.
 */
class TaskHandler extends Handler {
    final BleConnectManager connector;

    TaskHandler(BleConnectManager connector, Looper looper) {
        super(looper);
        this.connector = connector;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                connector.processNotifyQueue();
                break;
            case 9:
                connector.processReadQueue();
                break;
        }
    }
}
