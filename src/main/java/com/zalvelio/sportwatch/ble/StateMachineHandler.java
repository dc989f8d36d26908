/*
 * Runs connection-state steps on the given looper. Each message code maps to one connector call,
 * mostly notifyConnectState with a different state code.
 */
package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StateMachineHandler extends Handler {
    final BleConnectManager connector;

    StateMachineHandler(BleConnectManager connector, Looper looper) {
        super(looper);
        this.connector = connector;
    }

    @Override
    public void handleMessage(Message msg) {
        // The mapping is 0→state 2, 2→state 3, 3→state 1, 4→state 0 and -1→state -1. Code 1 starts
        // connecting to the searchResult device, -2 clears the gatt, and 5 passes connector.gatt
        // as it is when handled. Other codes do nothing.
        switch (msg.what) {
            case 0:
                connector.notifyConnectState(2);
                break;
            case 1:
                connector.onStateConnecting(connector.searchResult.getDevice());
                break;
            case 2:
                connector.notifyConnectState(3);
                break;
            case 3:
                connector.notifyConnectState(1);
                break;
            case 4:
                connector.notifyConnectState(0);
                break;
            case -1:
                connector.notifyConnectState(-1);
                break;
            case -2:
                connector.clearGatt();
                break;
            case 5:
                connector.onServiceDiscovered(connector.gatt);
                break;
            default:
                break;
        }
    }
}
