package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): the bracelet's step target. */
public class BleDataForTarget {

    private static final BleDataForTarget INSTANCE = new BleDataForTarget();

    private DataSendCallback sendCallback;

    public static BleDataForTarget getInstance() {
        return INSTANCE;
    }

    public void setSendCallback(DataSendCallback callback) {
        sendCallback = callback;
    }
}
