/*
 * Puts a payload of up to 18 bytes behind the header 'C' 0x06 in a 20-byte request; a longer
 * payload makes the copy throw.
 */
package com.zalvelio.sportwatch.ble.action.gps;

public class GpsRequestPacker {

    public static byte[] buildPacket(byte[] buffer) {
        byte[] checkIndexData =  new byte[20];
        checkIndexData[0] = 67;
        checkIndexData[1] = 6;
        System.arraycopy(buffer, 0, checkIndexData, 2, buffer.length);
        
        return checkIndexData;
    }
}
