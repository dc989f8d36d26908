package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): sets the bracelet's clock. */
public class BleDataforSyn {

    private static final BleDataforSyn INSTANCE = new BleDataforSyn();

    private DataSendCallback dataSendCallback;

    public static BleDataforSyn getSynInstance() {
        return INSTANCE;
    }

    public void setDataSendCallback(DataSendCallback callback) {
        dataSendCallback = callback;
    }

    public void syncCurrentTime() {
        BluetoothLeService.answer(dataSendCallback, new byte[0]);
    }
}
