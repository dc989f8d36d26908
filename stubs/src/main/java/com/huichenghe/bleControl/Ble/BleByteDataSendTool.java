package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): writes raw commands to the linked bracelet; it answers a query with its battery level to the battery listener. */
public class BleByteDataSendTool {

    private static final BleByteDataSendTool INSTANCE = new BleByteDataSendTool();

    public static BleByteDataSendTool getInstance() {
        return INSTANCE;
    }

    public void judgeTheDataLengthAndAddToSendByteArray(byte[] data) {
        Integer level = BluetoothLeService.getBatteryLevel();
        if (BluetoothLeService.isLinked() && level != null) {
            BluetoothLeService.answer(BleDataForBattery.getInstance().getBatteryListener(), new byte[]{(byte) (int) level});
        }
    }
}
