/*
 * Sends a raw 'P' command frame that getRequestBytes builds itself instead of using the base
 * buffer. It succeeds only if a reply has 'P' at byte 0 and "OK" at bytes 2-3.
 */
package com.zalvelio.sportwatch.ble.request.agps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;

public class ChecksumCommandAction extends AbstractBleAction<Boolean> {

    private int command = 0;
    private boolean ok = false;
    private byte[] payload = null;
    private ChecksumCommandAction() {

    }

    public static ChecksumCommandAction create(int command, byte[] payload) {
        ChecksumCommandAction self = new ChecksumCommandAction();
        self.command = command;
        self.payload = payload;
        return self;
    }

    @Override
    public boolean isValidResult(byte[] value) {
        return value[0] == 'P';
    }

    @Override
    public byte[] getRequestBytes() {
        // The frame is the payload length plus 4: 'P', the command byte, the payload, then a
        // 2-byte CRC of the payload alone. A 3-byte payload gives 7 bytes with the CRC at 5-6.
        // payload must not be null.
        byte[] data = new byte[payload.length + 4];
        data[0] = 'P';
        data[1] = BleUtils.int2Byte(command);
        System.arraycopy(payload, 0, data, 2, payload.length);


        int crc = BleUtils.genCrc(payload);
        BleUtils.putShortReverse(data, crc, data.length - 2);
        return data;
    }

    /**
     * Empty because this class's getRequestBytes never calls it.
     */
    @Override
    public void fillData(byte[] data) {

    }

    @Override
    public void onParse(byte[] value) {
        // Byte 1 is not checked, so an OK reply for any command sets ok.
        if (value[0] == 'P' && value[2] == 'O' && value[3] == 'K') {
            ok = true;
        }
    }


    @Override
    protected void onComplete() {
        if (ok) {
            onResultSuccess(ok);
        }
        else {
            onResultFail();
        }
    }


}
