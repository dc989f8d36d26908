/*
 * Sends a fixed greeting and reports whether the watch answered with handshakeReply. fillData
 * writes the request, isValidResult and onParse each compare the first 13 reply bytes with
 * handshakeReply, and onComplete passes the resulting flag to onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.command;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class PhoneHandshake extends AbstractBleAction<Boolean> {
    private boolean ok = false;
    
    /**
     * Its length, 13, sets how many reply bytes are compared.
     */
    private String handshakeReply = "NOKEZONIPHONE";
    
    /**
     * <pre>
     * Sends 'N' followed by "EZONIPHONE" from index 2;
     * the watch answers "NOKEZONIPHONE".
     * </pre>
     */
    @Override
    public void fillData(byte[] bytes) {
        // Index 1 is left as the buffer already holds it.
        bytes[0] = 'N';
        
        int index = 0;
        for (int i = 0; i < "EZONIPHONE".length(); i++) {
            bytes[index + 2] = (byte) "EZONIPHONE".charAt(index);
            index++;
        }
    }

    @Override
    public void onParse(byte[] data) {
        if (handshakeReply.equals(BleUtils.byteArrayToString(data, handshakeReply.length()))) {
            ok = true;
        }
    }
    
    @Override
    protected void onComplete() {
        onResultSuccess(ok);
    }
    
    @Override
    public boolean isValidResult(byte[] result) {
        return BleUtils.byteArrayToString(result, handshakeReply.length()).equals(handshakeReply);
    }
}
