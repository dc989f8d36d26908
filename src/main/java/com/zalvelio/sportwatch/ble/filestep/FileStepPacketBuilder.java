/*
 * Builds the 20-byte missing-package request: sub-command 3 or 19, chosen by pageMode, then up to
 * 18 package numbers.
 */
package com.zalvelio.sportwatch.ble.filestep;

public class FileStepPacketBuilder {

    public static byte[] buildRequest(final boolean pageMode, final byte[] array) {
        final byte[] array2 = new byte[20];
        array2[0] = 67;
        array2[1] = (byte) (pageMode ? 3 : 19);
        System.arraycopy(array, 0, array2, 2, array.length);
        return array2;
    }
}
