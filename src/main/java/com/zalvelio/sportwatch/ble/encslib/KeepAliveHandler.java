/*
 * Runs the periodic refresh on the main looper: each message refreshes the notification listener,
 * then schedules the next one, 30 s later while a watch is connected and 120 s otherwise.
 */
package com.zalvelio.sportwatch.ble.encslib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalvelio.sportwatch.ble.BleManager2;

class KeepAliveHandler extends Handler {
    final EncsNotificationManager manager;

    KeepAliveHandler(EncsNotificationManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        this.manager.refreshNotificationService();
        sendEmptyMessageDelayed(0, BleManager2.getInstance().isConnected() ? 30000L : 120000L);
    }
}
