/*
 * Computes the reflected 0xA001 CRC-16 from a start of 0xFFFF over a byte array and returns it as
 * lowercase hex.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.utils;

public class CRC16OK {
    public static String getCRC(byte[] bytes) {    //CRC16的校验算法
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= ((int) bytes[i] & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }

        // toHexString drops leading zeros, e.g. 0x0A1B becomes "a1b"; an empty array returns
        // "ffff".
        return Integer.toHexString(CRC);
    }
}
