/*
 * Sends a caller-given text header followed by an on/off byte, and reports whether the reply
 * starts with the caller-given expected text. create supplies the header, the expected text and
 * the flag. fillData, isValidResult and onParse use them, and onComplete passes the flag to
 * onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class StringFlagSetting extends AbstractBleAction<Boolean> {
    private String header;
    private String expected;
    private boolean enabled;
    
    private boolean ok;
    
    private StringFlagSetting() {
        super();
    }
    
    public static StringFlagSetting create(boolean enabled, String header, String expected){
        StringFlagSetting action = new StringFlagSetting();
        action.enabled = enabled;
        action.header = header;
        action.expected = expected;
        return action;
    }

    @Override
    public void fillData(byte[] bytes) {
        for (int i = 0; i < header.length(); i++) {
            bytes[i] = (byte) header.charAt(i);
        }

        // The flag sits right after the header, so a five-character header puts it at index 5;
        // 0x45 means on and 0x44 off.
        bytes[header.length()] = enabled ? (byte) 0x45 : (byte) 0x44;
    }

    @Override
    public void onParse(byte[] data) {
        // Only the first expected.length() bytes are compared, so any reply bytes after the
        // expected text are ignored.
        String suc = BleUtils.byteArrayToString(data, expected.length());
        if (suc.equals(expected)) {
            ok = true;
        }
    }
    
    @Override
    protected void onComplete() {
        onResultSuccess(ok);
    }

    @Override
    public boolean isValidResult(byte[] result) {
        String suc = BleUtils.byteArrayToString(result, expected.length());
        return suc.equals(expected);
    }
}
