/*
 * Converts a count of meters into a kilometer string for display.
 */
package cn.dalmero.cucurbithealth.utils;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class MyNumberFormat {

    /**
     * 米转公里：最多两位小数（四舍五入），去掉末尾的 0。例：5000 → "5"，2500 → "2.5"，1234 → "1.23"
     */
    public static String formatFloatSimple(Integer meters) {
        if (meters == null) {
            return "0";
        }
        // Rounds HALF_UP to two places, so 1235 gives 1.24 and 4 gives 0.00, which the next check
        // returns as "0".
        BigDecimal km = new BigDecimal(meters).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
        if (km.signum() == 0) {
            return "0";
        }
        // toPlainString keeps 10000 printing as "10" after stripping turns 10.00 into 1E+1.
        return km.stripTrailingZeros().toPlainString();
    }
}
