/*
 * Both calls echo the reminder id byte to the set receiver.
 */
package com.huichenghe.bleControl.Ble;

import com.huichenghe.bleControl.Entity.sitRemindEntity;

/** Stand-in for the WK bracelet SDK (not served): the bracelet's sedentary reminders. */
public class BleForSitRemind {

    private static final BleForSitRemind INSTANCE = new BleForSitRemind();

    private DataSendCallback sitDataReceiver;

    public static BleForSitRemind getInstance() {
        return INSTANCE;
    }

    public void setOnSitDataRecever(DataSendCallback receiver) {
        sitDataReceiver = receiver;
    }

    public void setSitData(sitRemindEntity entity) {
        BluetoothLeService.answer(sitDataReceiver, new byte[]{(byte) entity.getId()});
    }

    public void deleteThisItem(int id) {
        BluetoothLeService.answer(sitDataReceiver, new byte[]{(byte) id});
    }
}
