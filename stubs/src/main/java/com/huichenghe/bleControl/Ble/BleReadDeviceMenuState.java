package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): switches the bracelet's menu items (a 32-bit switch word). */
public class BleReadDeviceMenuState {

    private static final BleReadDeviceMenuState INSTANCE = new BleReadDeviceMenuState();

    public static BleReadDeviceMenuState getInstance() {
        return INSTANCE;
    }

    public void sendUpdateSwitchData32(int switches) {
    }
}
