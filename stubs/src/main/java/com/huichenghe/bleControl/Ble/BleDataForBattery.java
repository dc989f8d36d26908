package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): where the bracelet reports its battery level (byte 0 of the reply). */
public class BleDataForBattery {

    private static final BleDataForBattery INSTANCE = new BleDataForBattery();

    private DataSendCallback batteryListener;

    public static BleDataForBattery getInstance() {
        return INSTANCE;
    }

    public void setBatteryListener(DataSendCallback listener) {
        batteryListener = listener;
    }

    DataSendCallback getBatteryListener() {
        return batteryListener;
    }
}
