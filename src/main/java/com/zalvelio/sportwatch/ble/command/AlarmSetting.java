/*
 * Sends an alarm time and an on/off flag to the watch, and reports whether it answered "ABOK".
 * create stores the inputs and fillData writes a seven-byte frame. isValidResult and onParse both
 * compare the first four reply bytes with "ABOK", and onComplete passes the flag to
 * onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class AlarmSetting extends AbstractBleAction<Boolean> {
    private String alarmTime;
    private boolean enabled;
    
    private boolean ok = false;
    
    private AlarmSetting() {
    }
    
    public static AlarmSetting create(boolean enabled, String time) {
        AlarmSetting e = new AlarmSetting();
        e.alarmTime = time;
        e.enabled = enabled;
        return e;
    }

    @Override
    public void fillData(byte[] bytes) {
        // "AB", four time parts split on ':', then 0x45 (on) or 0x44 (off)
        bytes[0] = 'A'; // 0x41
        bytes[1] = 'B'; // 0x42
        // alarmTime needs at least four ':'-separated numbers, each written as one byte at indexes
        // 2 to 5; fewer parts throw ArrayIndexOutOfBoundsException.
        bytes[2] = BleUtils.int2Byte(Integer.parseInt(alarmTime.split("\\:")[0]));
        bytes[3] = BleUtils.int2Byte(Integer.parseInt(alarmTime.split("\\:")[1]));
        bytes[4] = BleUtils.int2Byte(Integer.parseInt(alarmTime.split("\\:")[2]));
        bytes[5] = BleUtils.int2Byte(Integer.parseInt(alarmTime.split("\\:")[3]));
        bytes[6] = enabled ? (byte) 0x45 : (byte) 0x44;
    }

    @Override
    public void onParse(byte[] data) {
        if (BleUtils.byteArrayToString(data, 4).equals("ABOK")) {
            ok = true;
        }
    }

    @Override
    protected void onComplete() {
        onResultSuccess(ok);
    }

    @Override
    public boolean isValidResult(byte[] result) {
        return BleUtils.byteArrayToString(result, 4).equals("ABOK");
    }
}
