/*
 * Asks the device for a yes/no flag under action code 6 and reports it when a matching reply
 * arrives. fillData writes a two-byte request with sub-command 4. isValidResult accepts replies
 * that start with "C" and echo 4. onParse reads the third byte: "Y" gives true and "N" gives
 * false.
 */
package com.zalvelio.sportwatch.ble.filestep;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class BooleanFlagAction extends AbstractBleAction<Boolean> {

    /**
     * If the third reply byte is neither "N" nor "Y", the previous value is reported, which is
     * false on a new instance.
     */
    private boolean flag;

    private BooleanFlagAction() {
        this.flag = false;
        this.setCode(6);
    }

    public static BooleanFlagAction create() {
        return new BooleanFlagAction();
    }

    @Override
    public void fillData(final byte[] array) {
        array[0] = 67;
        array[1] = 4;
    }

    @Override
    public void onParse(final byte[] array) {
        final byte[] dst = new byte[1];
        final byte[] dst2 = new byte[1];
        System.arraycopy(array, 0, dst, 0, 1);
        System.arraycopy(array, 2, dst2, 0, 1);
        if ("C".equals(new String(dst)) && array[1] == 4) {
            if ("N".equals(new String(dst2))) {
                this.flag = false;
            } else if ("Y".equals(new String(dst2))) {
                this.flag = true;
            }
            this.onResultSuccess(this.flag);
        }
    }

    @Override
    public boolean isValidResult(final byte[] array) {
        final byte[] dst = new byte[1];
        System.arraycopy(array, 0, dst, 0, 1);
        return "C".equals(new String(dst)) && array[1] == 4;
    }

    @Override
    protected void onComplete() {
    }
}
