package com.huichenghe.bleControl.Ble;

import android.content.Context;

/** Stand-in for the WK bracelet SDK (not served): asks the bracelet for its step days; the reply is the day records of {@link BluetoothLeService#dayRecords}. */
public class BleDataForDayData {

    private static final byte CMD_ALL_DAYS = 0x26;
    private static BleDataForDayData instance;

    private DataSendCallback dayDataListener;

    public static synchronized BleDataForDayData getDayDataInstance(Context context) {
        if (instance == null) {
            instance = new BleDataForDayData();
        }
        return instance;
    }

    public void setOnDayDataListener(DataSendCallback listener) {
        dayDataListener = listener;
    }

    /** Today's record. */
    public void getDayData() {
        BluetoothLeService.answer(dayDataListener, BluetoothLeService.dayRecords(true));
    }

    /** Command 0x26 asks for every day the bracelet holds. */
    public void setMsgToByteDataAndSendToDevice(byte command, byte[] data, int length) {
        BluetoothLeService.answer(dayDataListener, BluetoothLeService.dayRecords(command != CMD_ALL_DAYS));
    }
}
