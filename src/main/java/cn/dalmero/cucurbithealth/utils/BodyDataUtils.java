/*
 * Checks body-sign readings against a fixed range and formats dates as month/day labels for
 * charts.
 */
package cn.dalmero.cucurbithealth.utils;

import java.util.Calendar;

public class BodyDataUtils {
    public static final double MIN = 10;
    public static final double MAX = 300;

    /*
        体征合法判断区间为10-300
     */
    public static boolean isCorrectNumber(double number) {
        // Both bounds are exclusive: 10.5 passes, but 10 and 300 fail.
        if (number > MIN && number < MAX){
            return true;
        }
        return false;
    }

    /**
     * 将日期转换为月/日 2/26
     */
    public static String dateToLineChartXAis(Calendar calendar){
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return 1 + month + "/" + day;// month 从 0 开始，加 1 为正常的 1-12 月
    }

}
