/*
 * Sends a request with header byte 67 and byte 7 set to 1, and reports whether the watch answered
 * with a reply starting with "EZON". prepare clears the flag, so onComplete yields false when no
 * reply was parsed.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class FileGpsEnableAction extends AbstractBleAction<Boolean> {

    private FileGpsEnableAction(){}
    public static FileGpsEnableAction create(){
        return new FileGpsEnableAction();
    }
    
    private boolean connected = false;

    @Override
    public void fillData(byte[] packet) {
        packet[0] = 67;
        packet[7] = 0x01;
    }

    @Override
    public void onParse(byte[] packet) {
        connected = true;
        // A parsed reply reports success at once, before onComplete runs.
        onResultSuccess(true);
    }

    @Override
    public void prepare() {
        connected = false;
    }

    @Override
    protected void onComplete() {
        onResultSuccess(connected);
    }

    @Override
    public boolean isValidResult(byte[] packet) {
        byte[] bytes = new byte[4];
        System.arraycopy(packet, 0, bytes, 0, 4);
        return new String(bytes).startsWith("EZON");
    }
}
