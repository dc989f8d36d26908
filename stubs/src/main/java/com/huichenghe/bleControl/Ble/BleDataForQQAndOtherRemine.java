package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): shows a message (type 0 WeChat, 1 QQ, 2 other; UTF-8 text) on the bracelet. */
public class BleDataForQQAndOtherRemine {

    private static final BleDataForQQAndOtherRemine INSTANCE = new BleDataForQQAndOtherRemine();

    public static BleDataForQQAndOtherRemine getIntance() {
        return INSTANCE;
    }

    public void sendMessageToDevice(byte type, byte[] content) {
    }
}
