package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): frame checks of the bracelet. */
public class BleDataForFrame {

    private static final BleDataForFrame INSTANCE = new BleDataForFrame();

    private DataSendCallback checkFrameListener;

    public static BleDataForFrame getInstance() {
        return INSTANCE;
    }

    public void setCheckFrameListener(DataSendCallback listener) {
        checkFrameListener = listener;
    }
}
