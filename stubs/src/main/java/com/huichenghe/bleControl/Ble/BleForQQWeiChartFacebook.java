package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): switches a kind of reminder (by type) on (0x01) or off (0x00). */
public class BleForQQWeiChartFacebook {

    private static final BleForQQWeiChartFacebook INSTANCE = new BleForQQWeiChartFacebook();

    public static BleForQQWeiChartFacebook getInstance() {
        return INSTANCE;
    }

    public void openRemind(byte type, byte onOff) {
    }
}
