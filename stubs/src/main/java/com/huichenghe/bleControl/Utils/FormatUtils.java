package com.huichenghe.bleControl.Utils;

/** Stand-in for the WK bracelet SDK (not served): byte helpers. */
public class FormatUtils {

    /** The 4 bytes from {@code offset} as an int, low byte first. */
    public static int byte2Int(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }
}
