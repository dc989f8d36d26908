package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): the bracelet's live movement channel; nothing is sent on it unasked. */
public class BleDataForOnLineMovement {

    private static final BleDataForOnLineMovement INSTANCE = new BleDataForOnLineMovement();

    public static BleDataForOnLineMovement getBleDataForOutlineInstance() {
        return INSTANCE;
    }
}
