package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): shows an incoming call on the bracelet, or clears it. */
public class BleForPhoneAndSmsRemind {

    private static final BleForPhoneAndSmsRemind INSTANCE = new BleForPhoneAndSmsRemind();

    public static BleForPhoneAndSmsRemind getInstance() {
        return INSTANCE;
    }

    public void beginPhoneRemind(String content, String title, byte type) {
    }

    public void closeTheRemind() {
    }
}
