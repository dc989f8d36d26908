/*
 * Places data after a two-byte header in a 20-byte frame, so data must fit in 18 bytes.
 */
package com.zalvelio.sportwatch.ble.bpm.transfer;

public class BpmFrameBuilder {

	public static byte[] buildFrame(byte[] data) {
		byte[] newData = new byte[20];
		newData[0] = (byte)0x43;
		newData[1] = 0x23;
		System.arraycopy(data, 0, newData, 2, data.length);
		return newData;
	}

}
