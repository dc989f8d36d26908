/*
 * Sends a handshake with header byte 67 and bytes 1 to 7 zeroed, and reports whether any reply
 * starting with "EZON" arrived. prepare clears the flag before each send and onComplete returns
 * it, so silence yields false.
 */
package com.zalvelio.sportwatch.ble.action.gps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class HandshakeAction extends AbstractBleAction<Boolean> {
    public static HandshakeAction create(){
        return new HandshakeAction();
    }
    private HandshakeAction(){}
    
    private boolean received = false;

    @Override
    public void fillData(byte[] packet) {
        packet[0] = 67;
        packet[1] = 0x00;
        packet[2] = 0x00;
        packet[3] = 0x00;
        packet[4] = 0x00;
        packet[5] = 0x00;
        packet[6] = 0x00;
        packet[7] = 0x00;
    }

    @Override
    public void onParse(byte[] packet) {
        received = true;
    }

    @Override
    public void prepare() {
        received = false;
    }

    @Override
    protected void onComplete() {
        onResultSuccess(received);
    }

    @Override
    public boolean isValidResult(byte[] packet) {
        byte[] bytes = new byte[4];
        System.arraycopy(packet, 0, bytes, 0, 4);
        // Only four bytes are copied and compared as text, so startsWith acts here as an exact
        // match.
        return new String(bytes).startsWith("EZON");
    }
}
