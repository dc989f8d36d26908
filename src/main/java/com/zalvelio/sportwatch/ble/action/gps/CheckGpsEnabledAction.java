/*
 * Queries the watch for its GPS state. fillData writes the two-byte request 'C' then 0x04, and
 * isValidResult accepts any reply that begins with those same two bytes. onParse maps the third
 * byte to the result and reports it at once, so onComplete has nothing left to do.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class CheckGpsEnabledAction extends AbstractBleAction<Boolean> {
    private boolean gpsEnabled = false;

    private CheckGpsEnabledAction() {
        setCode(6);
    }

    public static CheckGpsEnabledAction create() {
        return new CheckGpsEnabledAction();
    }

    @Override
    public void fillData(byte[] buffer) {
        buffer[0] = 67;
        buffer[1] = 4;
    }

    @Override
    public void onParse(byte[] data) {
        // 返回：'C' + 0x04 + 'Y'/'N'
        byte[] cb = new byte[1];
        byte[] nb = new byte[1];
        cb[0] = data[0];
        nb[0] = data[2];
        String c = new String(cb);
        String n = new String(nb);
        if ("C".equals(c) && data[1] == 4) {
            if ("N".equals(n)) {
                gpsEnabled = false;
            } else if ("Y".equals(n)) {
                gpsEnabled = true;
            }
            // A third byte that is neither 'Y' nor 'N' keeps the previous value, which is false on
            // a new action, and success is still reported.
            onResultSuccess(gpsEnabled);
        }
    }

    @Override
    public boolean isValidResult(byte[] data) {
        // 返回：'C' + 0x04 + 'Y'/'N'
        byte[] cb = new byte[1];
        cb[0] = data[0];
        String c = new String(cb);
        if ("C".equals(c) && data[1] == 4) {
            return true;
        }
        return false;
    }

    @Override
    protected void onComplete() {}

}
