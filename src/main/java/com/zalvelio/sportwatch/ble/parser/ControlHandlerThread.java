package com.zalvelio.sportwatch.ble.parser;

import android.os.HandlerThread;

class ControlHandlerThread extends HandlerThread {
    final BluetoothDataParser parser;

    ControlHandlerThread(BluetoothDataParser parser, String name) {
        super(name);
        this.parser = parser;
    }

    /**
     * Call back method that can be explicitly overridden if needed to execute some
     * setup before Looper loops.
     */
    @Override
    protected void onLooperPrepared() {
        // The control handler is created only here, once the looper runs. Until then writeToWatch
        // returns false.
        parser.createControlHandler(getLooper());
    }
}
