package com.onecoder.devicelib.base.control.interfaces;

/** Stand-in for the OneCoder tracker SDK (not served): hears Bluetooth being switched by the system. */
public interface CheckSystemBleCallback {

    void onBleSwitchedBySystem(boolean onOff);

    void onRequestSwitchOnBle();
}
