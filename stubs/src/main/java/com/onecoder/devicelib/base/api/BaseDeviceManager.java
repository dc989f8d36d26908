package com.onecoder.devicelib.base.api;

import com.onecoder.devicelib.base.dispatcher.Dispatcher;

/** Stand-in for the OneCoder tracker SDK (not served): the base of the device managers, holding the device's dispatcher. */
public abstract class BaseDeviceManager {

    private final Dispatcher dispatcher = new Dispatcher();

    protected Dispatcher getDispatcher() {
        return dispatcher;
    }
}
