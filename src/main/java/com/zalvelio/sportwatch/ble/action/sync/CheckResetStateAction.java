/*
 * Asks the watch, with the request 'C' 0x00, whether it is in a reset state. isValidResult accepts
 * every reply, and onParse builds an identifier from bytes 0 to 7 and a status from bytes 8 and 9.
 * The flag turns true only for status "PR" with one fixed identifier, and onComplete reports it.
 */
package com.zalvelio.sportwatch.ble.action.sync;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class CheckResetStateAction extends AbstractBleAction<Boolean> {
    private boolean resetState = false;

    public CheckResetStateAction() {
        setCode(2);
    }

    @Override
    public void fillData(byte[] buffer) {
        buffer[0] = 67;
        buffer[1] = 0;
    }

    @Override
    public void onParse(byte[] data) {

        byte[] watchArr = new byte[4];
        System.arraycopy(data, 0, watchArr, 0, 4);
        StringBuffer watchSb = new StringBuffer();
        watchSb.append(new String(watchArr));
        // Integer.toHexString drops leading zeros, so bytes 0, 0, 0, 2 add "0002"; a negative byte
        // adds eight hex digits from sign extension.
        watchSb.append(Integer.toHexString(data[4]));
        watchSb.append(Integer.toHexString(data[5]));
        watchSb.append(Integer.toHexString(data[6]));
        watchSb.append(Integer.toHexString(data[7]));

        StringBuffer resultSb = new StringBuffer();
        String str = BleUtils.byteArrayToString(data, 8, 2);
        resultSb.append(str);
        InnerLog.innerError("CheckS3IsResetStateAction result :"+resultSb.toString() + ", watchSb:" + watchSb);

        if ("PR".equals(resultSb.toString())) {
            if(watchSb.toString().equals("EZON0002")) {
                // Once true, the flag cannot be cleared by later replies.
                resetState = true;
            }
        }
    }

    @Override
    protected void onComplete() {
        onResultSuccess(resetState);
    }

    @Override
    public boolean isValidResult(byte[] data) {

        return true;
    }
}
