package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;

class WatchTypeUpdateCallback implements OnBleRequestCallback<WatchTypeHolder> {
    final BleConnectManager connector;

    WatchTypeUpdateCallback(BleConnectManager connector) {
        this.connector = connector;
    }

    @Override
    public void onCallback(int respondCode, WatchTypeHolder t) {
        // On success the real type is stored and the queued reads go on. On failure the handshake
        // is retried until handshakeFailCount exceeds 3: starting from 0, failures 1 to 3 retry and the
        // fourth reports a failed connect.
        if (respondCode == 0) {
            connector.searchResult.setRealType(EzonWatchUtils.getType(t.getWatchCode()));
            connector.processReadQueue();
        } else {
            connector.handshakeFailCount += 1;
            if (connector.handshakeFailCount > 3) {
                connector.sendConnectFailed();
            } else {
                connector.startDeviceHandshake();
            }
        }
    }
}
