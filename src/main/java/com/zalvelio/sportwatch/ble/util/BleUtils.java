/*
 * Static helpers used across the watch protocol. They build and read packet bytes, turn bytes into
 * hex and text, compute CRC-16 checksums, and encode the variable-length size field of E2 frames.
 * Text is always read and written as UTF-8, and date formatters use the US locale. No method keeps
 * mutable state between calls.
 */
package com.zalvelio.sportwatch.ble.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Byte, text and checksum helpers of the watch protocol.
 */
public class BleUtils {
    /**
     * Looked up once. Encoding and decoding both use this charset, so byteContainText and
     * byteArrayToString agree on the bytes of a text.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Lower-case digit table indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * A fresh, zeroed buffer for one request packet: a BLE write carries 20 bytes.
     */
    public static byte[] getByte() {
        return new byte[20];
    }

    public static byte int2Byte(int value) {
        // Keeps the low 8 bits: 255 and -1 both give (byte) 0xFF, and 256 gives 0.
        return (byte) value;
    }

    /**
     * Unsigned value of a byte, 0 to 255.
     */
    public static int byte2Int(byte b) {
        // Masking undoes sign extension: (byte) 0xF0 is -16 as a Java byte but gives 240 here.
        return b & 0xFF;
    }

    /**
     * Two lower-case hex digits, e.g. (byte) 0xFF gives "ff".
     */
    public static String byteToHexString(byte b) {
        // b >> 4 sign-extends a negative byte, so the & 0x0F is needed to get 0 to 15. For
        // example, (byte) 0xA5 picks HEX[10] and HEX[5], giving "a5".
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /**
     * The byte read back from its two hex digits, i.e. its unsigned value.
     */
    public static int byteToHexInt(byte b) {
        // Gives the same result as byte2Int, reached through the hex text; (byte) 0x80 gives 128.
        return Integer.parseInt(byteToHexString(b), 16);
    }

    public static String byteArrayToHexString(byte[] data) {
        // null gives "" instead of an exception, so a log of an unset file name code still prints.
        if (data == null) {
            return "";
        }
        // Two hex characters per byte, so the capacity is exact.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(byteToHexString(b));
        }
        return sb.toString();
    }

    /**
     * The first len bytes as hex pairs separated by spaces, for logs.
     */
    public static String byteArrayToStringForPrint(byte[] data, int len) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Math.min stops at the array end when len is larger than the array; a len of 0 or less
        // gives "".
        for (int i = 0; i < Math.min(len, data.length); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(byteToHexString(data[i]));
        }
        return sb.toString();
    }

    /**
     * Text of the first len bytes. The text ends at the first zero byte, so a zero-padded field
     * such as a 16-byte name gives just the name.
     */
    public static String byteArrayToString(byte[] data, int len) {
        return byteArrayToString(data, 0, len);
    }

    public static String byteArrayToString(byte[] data, int offset, int len) {
        // The window is clamped to the array, so a len running past the end reads only the bytes
        // that are there.
        int end = Math.min(offset + len, data.length);
        int stop = offset;
        // Scans for the first zero byte inside the window; the decoded text ends just before it.
        while (stop < end && data[stop] != 0) {
            stop++;
        }
        // Decoded as UTF-8. A multi-byte character cut off at the window end becomes a replacement
        // character.
        return new String(data, offset, Math.max(0, stop - offset), UTF_8);
    }

    /**
     * True when the bytes from offset on start with text.
     */
    public static boolean byteContainText(byte[] data, String text, int offset) {
        // The text is encoded to UTF-8 bytes first, so the comparison is byte by byte, not
        // character by character.
        byte[] t = text.getBytes(UTF_8);
        // null data, a negative offset or too few bytes left give false instead of an index
        // exception. For example, 4 bytes at offset 2 cannot match "AGPS", because only 2 bytes
        // remain.
        if (data == null || offset < 0 || data.length - offset < t.length) {
            return false;
        }
        for (int i = 0; i < t.length; i++) {
            if (data[offset + i] != t[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllZeroBytes(byte[] data) {
        // An empty array counts as all zero. A null array throws NullPointerException from the
        // loop.
        for (byte b : data) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * CRC-16/CCITT-FALSE (polynomial 0x1021, start value 0xFFFF, no reflection, no final xor) as
     * an unsigned value; "123456789" gives 0x29B1.
     */
    public static int genCrcInt(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            // The byte enters the top of the 16-bit register. It is masked first so a negative
            // byte does not sign-extend into the high bits.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                // One step per bit, most significant first. When bit 15 is set, the shift pushes
                // it out and the polynomial is xored in.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // The shifts can carry up to 8 bits past bit 15. Masking once per byte is enough,
            // because only bit 15 is tested and higher bits never shift back down.
            crc &= 0xFFFF;
        }
        // An empty array returns the start value 0xFFFF unchanged.
        return crc;
    }

    /**
     * The same CRC in a short, so values from 0x8000 up are negative when widened to int.
     */
    public static short genCrc(byte[] data) {
        // 0x29B1 stays positive, but a CRC of 0xC000 becomes -16384.
        return (short) genCrcInt(data);
    }

    public static void putShortReverse(byte[] b, short s, int index) {
        ByteUtil.putShortReverse(b, s, index);
    }

    public static void putShortReverse(byte[] b, int s, int index) {
        // The int is cast to short first, so only its low 16 bits are written; 0x12345 writes as
        // 0x2345.
        ByteUtil.putShortReverse(b, (short) s, index);
    }

    /**
     * Encodes a frame length in the E2 frame header: seven bits per byte, lowest group first, the
     * top bit set on every byte but the last. 5 gives one byte, 300 gives 0xAC 0x02.
     */
    public static byte[] e2LenToByteArray(int len) {
        // Five bytes hold 35 bits, enough for any int. A negative value takes all five, because
        // the unsigned shift moves its sign bits down.
        byte[] buf = new byte[5];
        int n = 0;
        int v = len;
        // Trace for 300 (0x12C): the low seven bits are 0x2C, which with the continuation bit
        // gives 0xAC. v becomes 2, which fits in seven bits and is written as is.
        while ((v & ~0x7F) != 0) {
            buf[n++] = (byte) ((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        buf[n++] = (byte) v;
        // Only the bytes used are copied out. The header is 1 byte for values up to 127 and 2
        // bytes up to 16383.
        byte[] result = new byte[n];
        System.arraycopy(buf, 0, result, 0, n);
        return result;
    }

    /**
     * Decodes a length written by e2LenToByteArray from the start of data and puts the number of
     * length bytes in lenBuf[0]. Without a final byte inside data, lenBuf[0] is data.length + 1.
     */
    public static int getE2LenFromByteArray(byte[] data, int[] lenBuf) {
        int value = 0;
        // Reads at most five bytes, the most the encoder writes. Each byte adds its seven low bits
        // at the next group position. lenBuf must have at least one element.
        for (int i = 0; i < data.length && i < 5; i++) {
            value |= (data[i] & 0x7F) << (7 * i);
            // A clear top bit ends the number. For 0xAC 0x02, the first byte adds 44 and the
            // second adds 2 << 7 = 256, giving 300 with lenBuf[0] = 2.
            if ((data[i] & 0x80) == 0) {
                lenBuf[0] = i + 1;
                return value;
            }
        }
        // This is also reached when the first five bytes all carry the continuation bit in a
        // longer array. The value so far is returned, and a count past the array's length shows
        // that no complete length was found.
        lenBuf[0] = data.length + 1;
        return value;
    }

    /**
     * Formatter for the watch's date strings, "yyMMdd".
     */
    public static SimpleDateFormat getFormatter() {
        // Every call builds a new formatter, so callers never share a SimpleDateFormat. This
        // matters because a SimpleDateFormat keeps state while it formats.
        return getFormatter("yyMMdd");
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        // Locale.US keeps digits ASCII whatever the phone's language. The formatter uses the
        // phone's default time zone.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Offset of the phone's time zone from UTC in minutes, summer time included; +8:00 gives 480.
     */
    public static int getTimeZoneInt() {
        // The offset is taken at the current moment, so it includes daylight saving and can change
        // at a switch. Milliseconds divided by 60000 gives minutes: -5:00 gives -300, and +5:45
        // gives 345.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /**
     * Rounds a coordinate to 8 decimals.
     */
    public static double formatGPSLocusLatLng(double value) {
        // Locale.US forces a dot as the decimal separator so parseDouble can read the text back.
        // Rounding is half-even, so 22.123456789 becomes 22.12345679.
        DecimalFormat format = new DecimalFormat("###.00000000", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(format.format(value));
    }

    public static int getInt(String value, int defaultValue) {
        // null or empty text returns defaultValue without attempting to parse.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // trim allows surrounding spaces. Text that is not a whole int in range, such as
            // "12.5" or "99999999999", falls back to the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isSupportBle(Application application) {
        // A null application gives false instead of throwing. Otherwise the answer is the system's
        // BLE feature flag.
        return application != null
                && application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
