package com.zalvelio.sportwatch.ble.action.gps;

/**
 * Builds a 20 byte "C3" file data packet with the given data after the two header bytes.
 */
public class FilePacketBuilder {
    /**
     * fillBuffer may be at most 18 bytes. Shorter input leaves the trailing bytes zero.
     */
    public static byte[] buildPacket(byte[] fillBuffer){
    	byte[] distribution =new byte[20];
    	distribution[0] = 67;
    	distribution[1] = 3;
    	System.arraycopy(fillBuffer, 0, distribution, 2, fillBuffer.length);
    	return distribution;
    }
}
