package com.onecoder.devicelib.base.control.interfaces;

/** Stand-in for the OneCoder tracker SDK (not served): hears the link state of a device (0 disconnected, 1 connecting, 3 connected, 5 ready for data). */
public interface DeviceStateChangeCallback {

    void onStateChange(String mac, int state);

    void onEnableWriteToDevice(String mac, boolean enable);
}
