/*
 * Parses server timestamps written as UTC ISO strings, and formats them or epoch-millisecond
 * ranges into short display labels. getDataToShow picks a day, week or month label from the
 * config. The two public wrappers decide whether months and days use 月 and 日 or slash pairs. Bad
 * input gives null, an empty string, zero or a fixed fallback rather than a thrown ParseException.
 */
package cn.dalmero.cucurbithealth.utils;

import cn.dalmero.cucurbithealth.model.bean.sport.DataCenterConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {

    /**
     * @param srcStr 日期格式：yyyy-MM-dd'T'HH:mm:ss.SSS'Z', 时区：UTC
     */
    public static Calendar String2Calendar(String srcStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = null;
        try {
            Date date = sdf.parse(srcStr);
            // The parsed instant is placed in a Calendar in the device's default zone, so its
            // fields are local time, not UTC.
            cal = Calendar.getInstance();
            cal.setTime(date);
        } catch (ParseException e) {
            return null;
        }
        return cal;
    }

    /**
     * 格式化日期并去掉开头的0
     */
    private static String formatAndRemoveFirstZero(SimpleDateFormat formater, Date date){
        String dateStr = formater.format(date);
        // 去掉开头的0
        if (dateStr.startsWith("0")){
            // Keeps only the second character, which assumes a two-character field as MM and dd
            // produce, so "09" becomes "9".
            dateStr = dateStr.substring(1,2);
        }
        return dateStr;
    }

    /**
     * 根据日期配置格式化相应的日期范围显示为字符串 9/1(日/周/月报告页)
     */
    public static String getDataToShow(DataCenterConfig dataCenterConfig, List<Long> dateRange){
        return getDataToShow(dataCenterConfig, dateRange, false);
    }

    /**
     * 根据日期格式化相应的日期范围显示为字符串
     * @param dataCenterConfig 配置类
     * @param dateRange 日期范围
     * @param formatMonthAndDay 月日是否需要用"月" 和 "日"来格式化，true表示要用，否则用 0/0 的格式来做处理
     */
    public static String getDataToShow(DataCenterConfig dataCenterConfig, List<Long> dateRange, boolean formatMonthAndDay) {
        String dataToShow = "";
        // A week range with only one entry throws at get(1), and the catch below turns that into
        // an empty label.
        try {
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
            // Dates are formatted in the default time zone; a start of 1 September gives month "9"
            // and day "1".
            String startMonth = formatAndRemoveFirstZero(monthFormat, new Date(dateRange.get(0)));
            String startDay = formatAndRemoveFirstZero(dayFormat, new Date(dateRange.get(0)));

            // Day shows only the start, as "9/1" or "9月1日". Week also reads the end from the
            // second entry. Month shows only "9月". If no type matches, the label stays empty.
            if (dataCenterConfig.isTypeDay()) {
                dataToShow = formatMonthAndDay ? String.format("%1$s月%2$s日", startMonth, startDay) : (startMonth + "/" + startDay);
            } else if (dataCenterConfig.isTypeWeek()) {
                String endMonth = formatAndRemoveFirstZero(monthFormat, new Date(dateRange.get(1)));
                String endDay = formatAndRemoveFirstZero(dayFormat, new Date(dateRange.get(1)));

                dataToShow = formatMonthAndDay ?
                                String.format("%1$s月%2$s日 - %3$s月%4$s日", startMonth, startDay, endMonth, endDay):
                                (startMonth + "/" + startDay + "-" + endMonth + "/" + endDay);
            } else if (dataCenterConfig.isTypeMonth()) {
                dataToShow = String.format("%1$s月", startMonth);
            }

        } catch (Exception exception) {
            // 出错时返回空字符串
            dataToShow = "";
        }
        return dataToShow;
    }

    /**
     * 根据日期配置格式化相应的日期范围显示为字符串 9月1日 - 9月2日(日/周/月报告页标题栏显示)
     */
    public static String getDataToShowInTitle(DataCenterConfig dataCenterConfig, List<Long> dateRange){
        return getDataToShow(dataCenterConfig, dateRange, true);
    }

    /**
     * 获取获得勋章的时间并显示为 2016/5/7 这种格式
     *
     * @param updateTime 日期格式：yyyy-MM-dd'T'HH:mm:ss.SSS'Z', 时区：UTC
     */
    public static String getMedalDoneDate(String updateTime) {
        Calendar calendar = String2Calendar(updateTime);
        String doneDate = "";
        // Unparseable input leaves the string empty. Otherwise "2016-05-07T..." gives "2016/5/7"
        // from default-zone fields, so the day can differ from the UTC date.
        if (calendar != null) {
            doneDate = calendar.get(Calendar.YEAR) + "/" +
                    (1 +calendar.get(Calendar.MONTH)) + "/" + // month 是以 0 为开始的，需要加 1 才是正常的 1-12 月
                    calendar.get(Calendar.DAY_OF_MONTH);
        }
        return doneDate;
    }

    /**
     * 获取获得勋章的时间 并显示为 long 值
     * @param updateTime 日期格式：yyyy-MM-dd'T'HH:mm:ss.SSS'Z', 时区：UTC
     */
    public static long getMedalDoneDateTimeInMillis(String updateTime) {
        Calendar calendar = String2Calendar(updateTime);
        // Returns 0 when the string cannot be parsed.
        long timeInMillis = 0;
        if (calendar != null) {
            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }

    /**
     * 获取运动时间
     * @param time 日期格式：yyyy-MM-dd'T'HH:mm:ss.SSS'Z', 时区：UTC
     */
    public static String getTrainTime(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // The hour comes from the default-zone calendar and is not padded. Minutes below 10
            // get a leading zero, so the result looks like "8:05".
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(hour);
            timeBuilder.append(":");
            if (minute < 10){
                timeBuilder.append("0" + minute);
            } else {
                timeBuilder.append("" + minute);
            }
            return timeBuilder.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure has printed its stack trace.
        return "未知时间";
    }
}
