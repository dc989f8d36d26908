/*
 * Reads one four-byte integer from the device with sub-command 24, under action code 9. A "C"
 * reply that echoes 24 is accepted. onParse stores the int at offset 2, and onComplete reports it.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class IntegerValueAction extends AbstractBleAction<Integer> {

    /**
     * Stays 0 until a "C" reply is parsed, and keeps its last value across runs because prepare
     * resets nothing.
     */
    private int value;

    private IntegerValueAction() {
        this.setCode(9);
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = 24;
    }

    @Override
    public void onParse(final byte[] array) {
        if ("C".equals(BleUtils.byteArrayToString(array, 1))) {
            this.value = ByteUtil.getInt(array, 2);
        }
    }

    @Override
    public boolean isValidResult(final byte[] array) {
        if ("FILENAMEERROR".equals(BleUtils.byteArrayToString(array, "FILENAMEERROR".length()))) {
            return false;
        }
        return "C".equals(BleUtils.byteArrayToString(array, 1)) && array[1] == 24;
    }

    public static IntegerValueAction create() {
        return new IntegerValueAction();
    }

    @Override
    protected void onComplete() {
        this.onResultSuccess(this.value);
    }

    @Override
    public void prepare() {
    }
}
