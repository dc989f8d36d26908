/*
 * Computes a CRC-16 over the low byte of each char using the reflected 0xA001 polynomial. The
 * two-argument overload starts from 0xFFFF; the three-argument one takes any start value.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.utils;

public class BleCRC {

    public static final int defaultUiStart = 0xffff;

    public static int crc16(char[] buf,int len)                  /* Data validation function */
    {
        return crc16(defaultUiStart, buf, len); /* defaultUiStart默认值是0xFFFF */
    }

    /**
     * @param uiCrcStart
     *            - 若固定CRC核心值为0xFFFF，填0xFFFF，若固定CRC核心值为0XA001，填0xA001
     * @param buf
     *            - 需要输入的字节数据
     * @param len
     *            - 需要输入的字节数据长度
     * @return CRC16校验码
     */
    public  static int crc16(int uiCrcStart,char[] buf,int len)
    {
        WORD wCRC = new WORD();
        wCRC.crc = uiCrcStart;

        char flag;

        int i = 0;
        // The do-while reads buf[0] before checking len, so len must be at least 1 and no larger
        // than buf.length.
        do {
            wCRC.crc ^= (buf[i++] & 0xff);

            for (int j = 0; j < 8; j++) {
                flag = (char) (wCRC.crc & 0x0001);
                // crc never goes negative here, so dividing by 2 acts as an unsigned right shift
                // by one bit.
                wCRC.crc /= 2;      /* 右移一位 */
                if (flag > 0)
                    wCRC.crc ^= 0xa001;/* 异或因子 */
            }
        } while (--len > 0);
        return wCRC.crc;
    }

    public static class WORD {
        int crc;
        char[] buffer = new char[2];
    } //对应c结构体

}
