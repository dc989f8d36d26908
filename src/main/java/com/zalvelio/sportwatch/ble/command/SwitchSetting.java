/*
 * Sends 0xFE followed by "ON" or "OFF", and reports whether the reply echoes the same word plus
 * "OK". isValidResult lets through any reply beginning with 0xFE and 'O'. onParse then uses this
 * instance's on flag to decide which reply counts as success.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class SwitchSetting extends AbstractBleAction<Boolean> {
    private boolean on = false;
    private boolean success = false;
    
    private SwitchSetting() {}
    
    @Override
    public void fillData(byte[] bytes) {
        bytes[0] = (byte) 0xFE;
        String cmd = on ? "ON" : "OFF";
        // "ON" fills indexes 1 and 2; "OFF" fills indexes 1 to 3.
        for (int i = 0; i < cmd.length(); i++) {
            bytes[i + 1] = (byte) cmd.charAt(i);
        }
    }
    
    /**
     *  Send [FE+ON]   Reply [FE+ONOK]
     *  Send [FE+OFF]  Reply [FE+OFFOK]
     */
    @Override
    public void onParse(byte[] data) {
        if (data[0] == (byte) 0xFE && data[1] == 'O') {
            if (on) {
                // An "OFFOK" reply to an ON command fails here because byte 2 is 'F', not 'N'.
                if (data[2] == 'N' && data[3] == 'O' && data[4] == 'K')
                success = true;
            } else if (data[2] == 'F' && data[3] == 'F' && data[4] == 'O' && data[5] == 'K') {
                success = true;
            }
        }
    }
    
    @Override
    public boolean isValidResult(byte[] result) {
        return result[0] == (byte) 0xFE && result[1] == 'O';
    }
    
    @Override
    protected void onComplete() {
        onResultSuccess(success);
    }

    public static SwitchSetting create(boolean on){
        SwitchSetting e = new SwitchSetting();
        e.on = on;
        return e;
    }
}
