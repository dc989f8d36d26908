/*
 * Packs and unpacks 16- and 32-bit integers at a given offset in a byte array, in both byte
 * orders. There is no bounds check of its own, so an index too near the end throws
 * ArrayIndexOutOfBoundsException. Each reader masks every byte with 0xFF before shifting, so a
 * byte such as 0x80 adds 128 instead of spreading sign bits upward. Each writer keeps only the low
 * eight bits of every shift through the byte cast.
 */
package com.zalvelio.sportwatch.ble.util;

/**
 * Reads and writes numbers in byte arrays. The plain methods use big-endian order (high byte
 * first); the *Reverse methods use little-endian order, as the notification (ENCS) packets do.
 */
public class ByteUtil {

    public static void putShort(byte[] b, short s, int index) {
        b[index] = (byte) (s >> 8);
        b[index + 1] = (byte) s;
    }

    public static short getShort(byte[] b, int index) {
        // The result is cast back to short, so bytes 0xFF, 0x38 read as -200 here, while
        // getIntFrom2Byte reads the same two bytes as 65336.
        return (short) (((b[index] & 0xFF) << 8) | (b[index + 1] & 0xFF));
    }

    public static void putShortReverse(byte[] b, short s, int index) {
        b[index] = (byte) s;
        b[index + 1] = (byte) (s >> 8);
    }

    public static short getShortReverse(byte[] b, int index) {
        return (short) (((b[index + 1] & 0xFF) << 8) | (b[index] & 0xFF));
    }

    public static void putInt(byte[] b, int x, int index) {
        b[index] = (byte) (x >> 24);
        b[index + 1] = (byte) (x >> 16);
        b[index + 2] = (byte) (x >> 8);
        b[index + 3] = (byte) x;
    }

    public static int getInt(byte[] b, int index) {
        // No cast is needed because the four shifted bytes fill all 32 bits. For example, 0x12,
        // 0x34, 0x56, 0x78 read as 0x12345678 here and as 0x78563412 through getIntReverse.
        return ((b[index] & 0xFF) << 24) | ((b[index + 1] & 0xFF) << 16)
                | ((b[index + 2] & 0xFF) << 8) | (b[index + 3] & 0xFF);
    }

    public static void putIntReverse(byte[] b, int x, int index) {
        b[index] = (byte) x;
        b[index + 1] = (byte) (x >> 8);
        b[index + 2] = (byte) (x >> 16);
        b[index + 3] = (byte) (x >> 24);
    }

    public static int getIntReverse(byte[] b, int index) {
        return ((b[index + 3] & 0xFF) << 24) | ((b[index + 2] & 0xFF) << 16)
                | ((b[index + 1] & 0xFF) << 8) | (b[index] & 0xFF);
    }

    /**
     * Writes the low 16 bits of x, high byte first; 0xBEEF gives 0xBE, 0xEF.
     */
    public static void putIntTo2Byte(byte[] b, int x, int index) {
        b[index] = (byte) (x >> 8);
        b[index + 1] = (byte) x;
    }

    /**
     * Reads two bytes, high byte first, as an unsigned value from 0 to 65535.
     */
    public static int getIntFrom2Byte(byte[] b, int index) {
        return ((b[index] & 0xFF) << 8) | (b[index + 1] & 0xFF);
    }
}
