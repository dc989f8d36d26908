/*
 * Converts seconds to minutes and meters to kilometers as strings, always rounding any remainder
 * up.
 */
package cn.dalmero.cucurbithealth.utils.file;

import java.math.BigDecimal;

public class UnitUtils {

    public static final String getMinuteFromSecond(int second) {
        // Example: 61 seconds gives "2".
        return String.valueOf(new BigDecimal(second).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue());
    }

    public static final String getKmFromM(int m) {
        // Whole kilometers print without decimals, so 2000 gives "2"; 1501 gives "1.51".
        if (m%1000 == 0) {
            return String.valueOf(m/1000);
        } else {
            return String.valueOf(new BigDecimal(m).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).doubleValue());
        }
    }

}
