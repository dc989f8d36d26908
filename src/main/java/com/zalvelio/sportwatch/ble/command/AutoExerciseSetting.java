/*
 * Sends the text "SEXERCISEAUTO" followed by a one-byte on/off flag, and reports whether the watch
 * replied. isValidResult accepts only replies starting with "SEXERCISEAUTOOK". onParse sets the
 * acknowledged flag for any reply it receives without inspecting it, and onComplete passes that
 * flag on.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class AutoExerciseSetting extends AbstractBleAction<Boolean> {
    private boolean enabled = false;
    private boolean acked = false;
    
    private AutoExerciseSetting() {
    }

    @Override
    public void fillData(byte[] bytes) {
        int index = 0;
        for (int i = 0; i < "SEXERCISEAUTO".length(); i++) {
            // index and i advance together, so the 13 characters land at indexes 0 to 12 and the
            // flag at 13.
            bytes[index] = (byte) "SEXERCISEAUTO".charAt(index);
            index++;
        }
        bytes[index] = enabled ? (byte) 0x01 : (byte) 0x00;
    }

    @Override
    public void onParse(byte[] data) {
        acked = true;
    }

    @Override
    protected void onComplete() {
        onResultSuccess(acked);
    }

    @Override
    public boolean isValidResult(byte[] result) {
        boolean flag = true;
        for (int i = 0; i < "SEXERCISEAUTOOK".length(); i++) {
            // The length check makes a reply shorter than 15 bytes fail instead of throwing.
            if (i >= result.length || result[i] != (byte) "SEXERCISEAUTOOK".charAt(i)) 
                flag = false;
        }
        return flag;
    }
    
    public static AutoExerciseSetting create(boolean enabled){
        AutoExerciseSetting e = new AutoExerciseSetting();
        e.enabled = enabled;
        return e;
    }
}
