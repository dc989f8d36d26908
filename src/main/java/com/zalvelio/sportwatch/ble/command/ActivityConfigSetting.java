/*
 * Sends a timed on/off setting to the watch as one fixed-layout frame and reports whether the
 * watch confirmed it. A static create call sets the fields, and fillData writes them into the
 * outgoing buffer. isValidResult picks out replies that start with "AC", onParse checks the status
 * byte and "OK" in such a reply, and onComplete hands the resulting flag to onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.command;

import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class ActivityConfigSetting extends AbstractBleAction<Boolean> {
    private String time;
    private boolean enabled;
    /**
     * Written as the third frame byte; the two-argument create passes 1.
     */
    private int type = 1;
    private int mode = 0;
    private String extra = "";
    private int flags = 0;
    
    /**
     * Stays false unless onParse sees a successful reply, so a failed reply is reported as false
     * rather than as an error.
     */
    private boolean ok = false;
    
    private ActivityConfigSetting() {
        
    }
    
    public static ActivityConfigSetting create(boolean enabled, String time){
         // Uses mode 0, no extra mask, type 1 and flags 0.
         return create(enabled, time, 0x00, "", 1, 0);
    }
    
    public static ActivityConfigSetting create(boolean enabled, String time, int mode, String extra, int type, int flags) {
        ActivityConfigSetting e = new ActivityConfigSetting();
        e.time = time;
        e.enabled = enabled;
        e.mode = mode;
        e.extra = extra;
        e.type = type;
        e.flags = flags;
        return e;
    }
    
    /**
     * "AC", type, hour, minute, 0x45 (on) or 0x44 (off), mode,
     * a bit mask built from the digits of extra (only when extra is set), flags.
     */
    @Override
    public void fillData(byte[] bytes) {
        int length = 0;
        bytes[length ++] = 'A';
        bytes[length ++] = 'C';
        bytes[length ++] = (byte) type;
        
        // time must look like "07:30": splitting on ':' gives hour 7 at index 3 and minute 30 at
        // index 4. Text without a colon, or with non-digits, throws before the frame is complete.
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(time.split("\\:")[0]));
        bytes[length ++] = BleUtils.int2Byte(Integer.parseInt(time.split("\\:")[1]));
        
        bytes[length ++] = enabled ? (byte)0x45 : (byte)0x44;
        bytes[length ++] = (byte) mode;
        if(!TextUtils.isEmpty(extra)){
            int value = 0;
            for(int i = 0; i < extra.length(); i++){
                // Each character of extra goes through BleUtils.getInt with 0 and sets that bit.
                // If getInt yields 1, 3 and 5 for "135", the mask is 2|8|32 = 42.
                value |= (1 << BleUtils.getInt(""+ extra.charAt(i), 0));
            }
            // The index is fixed because the steps above always leave length at 7; with an empty
            // extra this byte is not written here.
            bytes[7] = BleUtils.int2Byte(value);
        }
        bytes[8] = (byte) flags;
    }
    
    /**
     * Reply: "AC", a status byte of 1, then "OK".
     */
    @Override
    public void onParse(byte[] data) {
        // Bytes 3 and 4 hold the "OK" text that follows the status byte at index 2.
        byte[] okData = new byte[]{data[3], data[4]};
        if (BleUtils.byteArrayToString(data, 2).equals("AC")) {
            if (data[2] == 0x01 && BleUtils.byteArrayToString(okData, 2).equals("OK")) {
                ok = true;
            }
        }
    }
    
    @Override
    protected void onComplete() {
        onResultSuccess(ok);
    }
    
    @Override
    public boolean isValidResult(byte[] result) {
        return BleUtils.byteArrayToString(result, 2).equals("AC");
    }
}
