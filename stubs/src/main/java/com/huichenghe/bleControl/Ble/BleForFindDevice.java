package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): makes the bracelet ring (0x00) or stop (0x01). */
public class BleForFindDevice {

    private static final BleForFindDevice INSTANCE = new BleForFindDevice();

    private DataSendCallback listener;

    public static BleForFindDevice getBleForFindDeviceInstance() {
        return INSTANCE;
    }

    public void setListener(DataSendCallback callback) {
        listener = callback;
    }

    public void findConnectedDevice(byte onOff) {
        BluetoothLeService.answer(listener, new byte[]{onOff});
    }
}
