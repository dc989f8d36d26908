/*
 * Turns metre counts into kilometre strings or values with up to two decimals, rounds floats up to
 * hundredths, and turns seconds into whole minutes rounded down or up. Divisions use BigDecimal so
 * the rounding mode is exact.
 */
package cn.dalmero.cucurbithealth.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DataUtils {

    /**
     * 生成距离（千米），最大小数位 2位
     */
    public static String getChKm(int meters) {

        DecimalFormat df = new DecimalFormat("#0.00");
        DecimalFormat df1 = new DecimalFormat("#0.0");
        DecimalFormat df2 = new DecimalFormat("#0");

        String re = "";

        // The number of decimals follows the input: 2000 gives "2", 2500 gives "2.5", and 2505
        // rounds half up to "2.51".
        if (meters % 1000 == 0) {
            return "" + meters / 1000;
        } else if (meters % 100 == 0) {
            re = df1.format(new BigDecimal(meters).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            re = df.format(new BigDecimal(meters).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }

        return re + "";

    }

    /**
     * 生成距离（千米），最大小数位 2位
     */
    public static double getChKmF(int meters) {

        if (meters % 1000 == 0) {
            // Integer division is exact here because of the check above, so 2000 returns 2.0.
            return meters / 1000;
        } else if (meters % 100 == 0) {
            return new BigDecimal(meters).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            return new BigDecimal(meters).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * 生成距离
     */
    public static String getKm2(int meters) {

        DecimalFormat df = new DecimalFormat("#0.00");
        // There are always two decimals, so 2500 gives "2.50".
        return "" + df.format(new BigDecimal(meters).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static int getFloatData(float m) {
        // Truncates to thousandths, then rounds up to hundredths if any digit is left over. For
        // 1.2345, data is 1234, next is 123, and the result is 124.
        int data = (int) (m * 1000);
        int next = data / 10;
        if (data % 10 > 0) {
            return next + 1;
        }
        return next;
    }

    /**
     * 取下分钟
     */
    public static int getMinuteDown(float sec) {
        BigDecimal bigDecimal = new BigDecimal(sec);
        // 119.5 seconds gives 1.
        BigDecimal data = bigDecimal.divide(new BigDecimal(60), 0, BigDecimal.ROUND_DOWN);
        return data.intValue();
    }

    /**
     * 取上分钟
     */
    public static int getMinuteUp(int sec) {
        BigDecimal bigDecimal = new BigDecimal(sec);
        // 61 seconds gives 2, and 60 gives 1.
        BigDecimal data = bigDecimal.divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP);
        return data.intValue();
    }
}
