package com.onecoder.devicelib.base.dispatcher;

import com.onecoder.devicelib.base.control.manage.BleController;
import com.onecoder.devicelib.tracker.protocol.TrackerProtocol;

/** Stand-in for the OneCoder tracker SDK (not served): joins a device's link controller and its protocol. */
public class Dispatcher {

    private final TrackerProtocol protocol = new TrackerProtocol();
    private final BleController controller = new BleController();

    public TrackerProtocol getProtocol() {
        return protocol;
    }

    public BleController getController() {
        return controller;
    }
}
