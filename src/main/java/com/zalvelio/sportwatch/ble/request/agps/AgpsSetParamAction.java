/*
 * Sends an AGPS parameter write as sub-command 3, and succeeds only if a sub-command 3 reply
 * carries "OK" at bytes 6-7.
 */
package com.zalvelio.sportwatch.ble.request.agps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class AgpsSetParamAction extends AbstractBleAction<Boolean> {

    private String header = "AGPS";

    private int value = 0;
    private int mode = 0;
    private int offset = 0;
    private int extra = 0;
    private boolean ok = false;

    private AgpsSetParamAction() {

    }

    /**
     * The values are stored unchanged and are written out later by fillData.
     */
    public static AgpsSetParamAction create(int value, int mode, int offset, int extra) {
        AgpsSetParamAction self = new AgpsSetParamAction();
        self.value = value;
        self.mode = mode;
        self.offset = offset;
        self.extra = extra;
        return self;
    }

    @Override
    public boolean isValidResult(byte[] value) {
        String tag = BleUtils.byteArrayToString(value, 4);
        return tag.equals(header);
    }

    @Override
    public void fillData(byte[] data) {
        for(int i = 0; i < header.length(); i++) {
            data[i] = (byte) header.charAt(i);
        }

        // The layout is header at 0-3, sub-command at 4-5, mode byte at 6, int offset at 7-10, int
        // value at 11-14 and extra at 15-16 in putShort order. Unlike AgpsConfigAction, there is
        // no shorter layout for extra 0.
        ByteUtil.putShort(data, (short) 3, 4);
        data[6] = BleUtils.int2Byte(mode);
        ByteUtil.putInt(data, offset, 7);
        ByteUtil.putInt(data, value, 11);
        ByteUtil.putShort(data, (short)extra, 15);
    }

    @Override
    public void onParse(byte[] value) {
        int submode = value[4];
        // Byte 4 must echo 3; any other reply leaves ok unchanged.
        if (submode != 3) {
            return;
        }

        if (value[6] == 'O' && value[7] == 'K') {
            ok = true;
        }
    }


    @Override
    protected void onComplete() {
        // Fails when no accepted reply said OK.
        if (ok) {
            onResultSuccess(ok);
        }
        else {
            onResultFail();
        }
    }


}
