/*
 * Formats integers that carry implied decimal places by splitting their digits at a fixed
 * position, truncates floats to a set number of decimals, and parses strings with fallbacks
 * instead of exceptions. The implied-decimal helpers all go through formatValue, which builds text
 * in two static StringBuilders under a class lock.
 */
package com.zalvelio.sportwatch.ble.util;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 跟number相关的数据处理辅助类
 *
 */

public class NumberUtils {

    /**
     * Scratch buffers touched only inside formatValue's lock, which empties both before returning.
     */
    private static StringBuilder intSb = new StringBuilder();
    private static StringBuilder pointAfterSb = new StringBuilder();

    public static String formatKeepOneNumber(float num) {
        // Scaling by 10 and casting truncates toward zero: 3.76 gives 37 and then "3.7", and -0.05
        // gives 0 and prints "0.0" without a sign.
        return formatValue((int) (num * 10), 1, 1);
    }

    public static int formatKeepInt(float num) {
        // Keeps the integer part, so 3.76 gives 3 and -3.76 gives -3. The fallback goes through
        // getInt, which raises a negative default to 0.
        return getInt(formatValue((int) (num * 10), 1, 0), (int) num);
    }

    public static String formatKeepOneNumber(int num) {
        return formatValue(num, 0, 1);
    }

    public static String formatKMKeepOneNumber(int num) {
        return formatValue(num, 3, 1);
    }

    public static String formatKMKeepZeroNumber(int num) {
        return formatValue(num, 3, 0);
    }

    public static String formatKMKeepTwoNumber(int num) {
        return formatValue(num, 3, 2);
    }

    public static String formatKeepTwoNumber(int num) {
        return formatValue(num, 3, 2);
    }

    public static String formatKeepThreeNumber(int num) {
        return formatValue(num, 3, 3);
    }
    public static String keepOneNumber(float num) {
        return keepNumber(num, 1);
    }

    public static String getPercent(int integerPart) {
        // The last digit becomes the decimal, so 456 gives "45.6".
        return formatValue(integerPart, 1, 1);
    }

    /**
     * 将num值的真实性数据进行格式化处理，num有效性应在调用前判断
     *
     * @param num          真实数据，正负均可
     * @param bitsLocation 末尾几位作为小数部分
     * @param bitsAfter    小数点后保留的位数，-1 表示保留全部
     * @return 格式化后的字符串
     */
    private static String formatValue(int num, int bitsLocation, int bitsAfter) {
        synchronized (NumberUtils.class) {
            String reduction = num >= 0 ? "" : "-";
            int val = Math.abs(num);
            intSb.setLength(0);

            //预加零
            for (int i = 0; i < bitsLocation; i++) {
                // Adds one zero for each of the first bitsLocation powers of ten that val is
                // below, so the text always has more than bitsLocation digits: with 3, 5 becomes
                // "0005" and 50 becomes "0050".
                if (val < Math.pow(10, i + 1)) {
                    intSb.append("0");
                }
            }
            intSb.append(val);

            // The last bitsLocation digits form the fraction and the rest form the integer part,
            // so "12345" with 3 splits into "12" and "345".
            String minPat = intSb.substring(0, intSb.length() - bitsLocation);
            pointAfterSb.setLength(0);
            pointAfterSb.append(intSb.substring(intSb.length() - bitsLocation));
            intSb.setLength(0);

            intSb.append(reduction);
            intSb.append(minPat);

            if (bitsAfter > -1) {
                if (pointAfterSb.length() < bitsAfter) {
                    for (int j = pointAfterSb.length(); j < bitsAfter; j++) {
                        pointAfterSb.append("0");
                    }
                }
            } else {
                bitsAfter = pointAfterSb.length();
            }

            if (bitsAfter != 0) {
                intSb.append(".");
                // The fraction is cut, not rounded: 12345 with (3, 2) gives "12.34" and 5 gives
                // "0.00". A bitsAfter of 0 skips the point.
                intSb.append(pointAfterSb.substring(0, bitsAfter));
            }
            String ret = intSb.toString();
            intSb.setLength(0);
            pointAfterSb.setLength(0);
            return ret;

        }


    }

    /**
     * 保留指定位数的小数（截断，不足补零）
     *
     * @param num     数值
     * @param decimal 小数位数
     * @return 格式化后的字符串
     */
    public static String keepNumber(float num, int decimal) {
        String reduction = num >= 0 ? "" : "-";
        String ret = String.valueOf(Math.abs(num));
        decimal = Math.max(0, decimal);
        if (ret.indexOf(".") != -1) {
            String sufix = "";
            if (ret.length() - ret.indexOf(".") - 1 >= decimal) {
                // Cuts the text without rounding: 3.14159 with 2 gives "3.14", and with 0 the
                // point is dropped, giving "3".
                ret = ret.substring(0, Math.min(ret.length(), ret.indexOf(".") + (decimal == 0 ? 0 : decimal + 1)));
            } else {
                // Pads missing decimals with zeros, so 2.5 with 3 gives "2.500".
                for (int i = 0; i < decimal - (ret.length() - ret.indexOf(".") - 1); i++) {
                    sufix += "0";
                }
                ret += sufix;
            }
        }
        return reduction + ret;
    }

    public static int getInt(String str) {
        return getInt(str, 0);
    }

    public static int getInt(String str, int defVal) {
        // Negative defaults become 0, and null, empty or unparseable input returns that default.
        int ret = Math.max(0, defVal);
        if (TextUtils.isEmpty(str)) {
            return ret;
        }
        try {
            ret = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static float getFloat(String str) {
        float ret = 0F;
        try {
            // A null or malformed string is caught and yields 0.
            ret = Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static long getLong(String str) {
        long ret = 0L;
        try {
            // Only plain digit strings are parsed, so "-5" and "1.2" give 0. A digit string too
            // long for a long throws, is caught, and also gives 0.
            if (!TextUtils.isEmpty(str) && str.matches("\\d++")) {
                ret = Long.parseLong(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String formatCm(int cm) {
        return String.format(Locale.US, "%d cm", cm);
    }

    /**
     * 检测集合里面的数是否全为0
     *
     * @param values
     * @return
     */
    public static boolean checkListIsAllZero(List<Integer> values) {
        boolean isAllZero = true;
        // An empty list reports true.
        for (Integer listValue : values) {
            if (listValue != 0) {
                isAllZero = false;
                break;
            }
        }
        return isAllZero;
    }

    public static String patternNum(String str) {
        String p = "[^0-9]";
        Pattern pattern = Pattern.compile(p);
        Matcher matcher = pattern.matcher(str);
        // Drops every character other than ASCII digits, so "a1 b2" becomes "12".
        return matcher.replaceAll("").trim();
    }

    public static int checkValue(Integer value) {
        return checkValue(value, 0);
    }

    public static int checkValue(Integer value, int defVal) {
        return value != null ? value : defVal;
    }
}
