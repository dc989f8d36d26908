/*
 * Sends a time window with an on/off flag and reports whether the watch replied "SSEATOK". create
 * stores both times and the flag, and fillData writes a ten-byte frame. isValidResult and onParse
 * compare the first seven reply bytes with "SSEATOK", and onComplete passes the flag to
 * onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class SedentarySetting extends AbstractBleAction<Boolean> {
    private String startTime;
    private String endTime;
    private boolean enabled;
    
    /**
     * Set only by onParse on a matching reply, so any other outcome reports false.
     */
    private boolean ok = false;
    
    private SedentarySetting() {
    }
    
    public static SedentarySetting create(boolean enabled, String startTime, String endTime) {
        SedentarySetting sedentary = new SedentarySetting();
        sedentary.startTime = startTime;
        sedentary.endTime = endTime;
        sedentary.enabled = enabled;
        return sedentary;
    }
    
    /**
     * <pre>
	 * [SSEAT][0x45 on / 0x44 off][start hour][start minute][end hour][end minute]
     * </pre>
     */
    @Override
    public void fillData(byte[] bytes) {
        // length is the write position and ends at 10: five header bytes, the flag at 5, start
        // hour and minute at 6 and 7, and end hour and minute at 8 and 9.
        int length = 0;
        for (int i = 0; i < "SSEAT".length(); i++) {
            bytes[length] = (byte) "SSEAT".charAt(length);
            length++;
        }
        
        bytes[length] = enabled ? (byte) 0x45 : (byte) 0x44;
        length++;
        
        // The split is on the ASCII ':', so "13:30" gives 13 and 30; a string without that colon
        // throws ArrayIndexOutOfBoundsException.
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(startTime.split("\\:")[0])); // 格式：13：30
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(startTime.split("\\:")[1]));
        
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(endTime.split("\\:")[0])); // 格式：13：30
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(endTime.split("\\:")[1]));
    }

    @Override
    public void onParse(byte[] data) {
        if (BleUtils.byteArrayToString(data, "SSEATOK".length()).equals("SSEATOK")) {
            ok = true;
        }
    }
    
    @Override
    protected void onComplete() {
        onResultSuccess(ok);
    }

    @Override
    public boolean isValidResult(byte[] result) {
        return BleUtils.byteArrayToString(result, "SSEATOK".length()).equals("SSEATOK");
    }
}
