package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Dispatches searcher control codes on the given looper: 1 check-and-start, 2 start, 3 stop then
 * check-and-start, 4 stop, and others are ignored. The searcher's request methods clear all four
 * codes before sending one, so only the latest pending request runs.
 */
class ControlHandler extends Handler {
    final BluetoothSearcher searcher;

    ControlHandler(BluetoothSearcher searcher, Looper looper) {
        super(looper);
        this.searcher = searcher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                searcher.checkAndStartScan();
                break;

            case 2:
                searcher.performStartScan();
                break;

            case 3:
                searcher.performStopScan();
                searcher.checkAndStartScan();
                break;

            case 4:
                searcher.performStopScan();
                break;
        }

    }
}
