/**
 * Replaces the maker's library com.dalmero.library (not to be had): string checks and the
 * formatting of values that screens show (a fallback text for missing values, joined lists, file
 * sizes, two-digit time parts, MAC addresses, MD5 names).
 */
package com.dalmero.library.utils.common;

import android.widget.TextView;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.List;

public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String valueOf(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The text, or defaultValue when it is empty. */
    public static String getStringValue(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /** The text in brackets, e.g. "(良好)", or defaultValue when it is empty. */
    public static String getStringValueSybol(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : "(" + value + ")";
    }

    public static String getFloatValue(Float value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String getIntValue(Integer value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** A number without a trailing ".0": 5.0 gives "5", 5.5 gives "5.5". */
    public static String getStringForDouble(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Pads a one-digit number with a leading zero: "5" gives "05". */
    public static String strFormat2(String value) {
        if (value != null && value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

    /** Shows the label whose code equals value, or defaultText when none does. */
    public static void SetIntText(TextView textView, Integer value, int[] codes, String[] labels, String defaultText) {
        if (value != null) {
            for (int i = 0; i < codes.length && i < labels.length; i++) {
                if (codes[i] == value) {
                    textView.setText(labels[i]);
                    return;
                }
            }
        }
        textView.setText(defaultText);
    }

    public static String join(int[] values, String separator) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    public static String join(List<String> values, String separator) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }

    public static String joinIds(List<Integer> ids, String separator) {
        if (ids == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(ids.get(i));
        }
        return sb.toString();
    }

    /** A byte count as B, KB, MB or GB with two decimals, e.g. "1.50MB". */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** A MAC without separators ("A1B2C3D4E5F6") in the colon form ("A1:B2:C3:D4:E5:F6"). */
    public static String convertMac(String mac) {
        if (isEmpty(mac) || mac.indexOf(':') >= 0) {
            return mac;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(mac, i, Math.min(i + 2, mac.length()));
        }
        return sb.toString().toUpperCase();
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
