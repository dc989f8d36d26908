package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): the bracelet's wrist-raise wake-up. */
public class BleForLIftUpRemind {

    private static final BleForLIftUpRemind INSTANCE = new BleForLIftUpRemind();

    private DataSendCallback liftUpListener;

    public static BleForLIftUpRemind getInstance() {
        return INSTANCE;
    }

    public void setLiftUpListener(DataSendCallback listener) {
        liftUpListener = listener;
    }
}
