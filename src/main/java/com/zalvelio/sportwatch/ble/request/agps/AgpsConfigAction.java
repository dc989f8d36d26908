/*
 * Builds an AGPS configuration command with sub-command 1, and succeeds only if an accepted reply
 * for sub-command 1 carries "OK".
 */
package com.zalvelio.sportwatch.ble.request.agps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class AgpsConfigAction extends AbstractBleAction<Boolean> {

    private String header = "AGPS";

    private int value = 0;
    private int mode = 0;
    private int offset = 0;
    private int extra = 0;
    private boolean ok = false;

    private AgpsConfigAction() {

    }
    /**
     * The factory is the only constructor path; all four values go unchanged into fillData.
     */
    public static AgpsConfigAction create(int value, int mode, int offset, int extra) {
        AgpsConfigAction self = new AgpsConfigAction();
        self.value = value;
        self.mode = mode;
        self.offset = offset;
        self.extra = extra;
        return self;
    }

    @Override
    public boolean isValidResult(byte[] value) {
        // Accepts a reply only when the string BleUtils builds from it, with length argument 4,
        // equals "AGPS".
        String tag = BleUtils.byteArrayToString(value, 4);
        return tag.equals(header);
    }

    @Override
    public void fillData(byte[] data) {
        // Bytes 0-3 hold the ASCII header and bytes 4-5 hold sub-command 1.
        for(int i = 0; i < header.length(); i++) {
            data[i] = (byte) header.charAt(i);
        }
        ByteUtil.putShort(data, (short) 1, 4);
        data[6] = BleUtils.int2Byte(mode);
        // With extra 0 the layout is a short offset at 7-8 and an int value at 9-12. Otherwise it
        // is an int offset at 7-10, an int value at 11-14 and extra at 15-16 in putShortReverse
        // order.
        if (extra == 0) {
            ByteUtil.putShort(data, (short)offset, 7);
            ByteUtil.putInt(data, value, 9);
        }
        else {
            ByteUtil.putInt(data, offset, 7);
            ByteUtil.putInt(data, value, 11);
            ByteUtil.putShortReverse(data, (short) extra, 15);
        }
    }

    @Override
    public void onParse(byte[] value) {
        int submode = value[4];
        // Replies whose byte 4 is not 1 belong to another sub-command and are skipped.
        if (submode != 1) {
            return;
        }

        if (value[6] == 'O' && value[7] == 'K') {
            ok = true;
        }
    }

    @Override
    protected void onComplete() {
        // ok stays false unless some accepted reply said OK at bytes 6-7, in which case the action
        // fails.
        if (ok) {
            onResultSuccess(ok);
        }
        else {
            onResultFail();
        }
    }

}
