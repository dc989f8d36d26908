/*
 * Converts between epoch milliseconds, Date objects and text using the SimpleDateFormat patterns
 * declared at the top. It also derives calendar fields, differences in days, weeks and months,
 * Chinese duration strings, relative "ago" labels, date ranges and Monday-to-Sunday week spans.
 * Methods build their Calendar and SimpleDateFormat instances per call with the default time zone
 * and locale (only getDaysOfMonth passes Locale.CHINA), so no mutable state is shared between
 * calls. Many helpers chain: parseDateMill feeds getStringByFormat for re-formatting, getOffectDay
 * underlies the week counts and day checks, and getWeekTime and getDayStartTime anchor the week
 * and today boundaries. The range builders fill WeekDatafomat objects and call appendTime after
 * setting their fields.
 */
package cn.dalmero.cucurbithealth.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Pattern strings for SimpleDateFormat, where y is year, M month, d day of month, H hour 0-23,
     * m minute and s second; MM, dd, HH, mm and ss pad to two digits while a single M or d does
     * not.
     */
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMdd = "yyyy-MM-dd";

    public static final String YYYYMMDD = "yyyy.MM.dd";
    public static final String YYYYMM = "yyyyMM";

    public static final String HHmm = "HH:mm";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String YYYYMMDDHHmm = "yyyy.MM.dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM = "yyyy/MM/dd HH:mm";

    public static final String YYYY_MM_DD = "yyyy/MM/dd";
    public static final String MM_DD = "MM/dd";
    public static final String MMDD = "MM.dd";
    public static final String MMdd = "MM-dd";
    public static final String HHmmss = "HH:mm:ss";

    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyyMMdd_HHmmss = "yyyy-MM-dd_HH:mm:ss";
    /**
     * Digits are not pattern letters, so the trailing 00 is printed literally. Formatting always
     * writes zero seconds and parsing expects the text 00, which getSecondUnitDate uses to drop
     * seconds.
     */
    public static final String yyyyMMdd_HHmm00 = "yyyy-MM-dd_HH:mm:00";

    /**
     * Single M and d print without padding, so March 5 appears as 3月5日, while the patterns below
     * that use MM and dd print 03月05日.
     */
    public static final String YYYYmmDDHHmmss = "yyyy年M月d日 HH:mm:ss";
    public static final String YYYYmmDDHHmm = "yyyy年MM月dd日 HH:mm";
    public static final String mmDDHHmm = "MM月dd日 HH:mm";

    public static final String YYYYmmDD = "yyyy年MM月dd日";
    public static final String YYYYmm = "yyyy年MM月";
    public static final String mm = "MM月";

    /**
     * Like YYYYmmDD but ends the day with 号 instead of 日.
     */
    public static final String TREE_USER_SEED = "yyyy年MM月dd号";

    public static final String MONITOR_DATA = "yyyy年M月d日";
    public static final String mmDD = "MM月dd日";
    /**
     * Two-digit year followed by month, day, hours, minutes and seconds with no separators, twelve
     * digits in all.
     */
    public static final String EZON_E2_TIME = "yyMMddHHmmss";
    public static final String EZON_E2_STEP_TIME = "yyMMdd";
    /**
     * hh is the 1-12 clock hour and the pattern has no AM/PM marker, so 09:30 and 21:30 both print
     * as 09:30.
     */
    public static final String hhmmmDyyyy = "hh:mm M月d日 yyyy";
    /**
     * The comma and space are literal, so March 2020 prints as 03, 2020.
     */
    public static final String CALENDAR_FORMAT = "MM, yyyy";
    public static final String DD = "dd日";


    /**
     * Throws whatever the formatter throws, such as IllegalArgumentException for an invalid
     * pattern, and leaves the caller to handle it; SetLongTimeText relies on this to keep its
     * default text.
     */
    public static String dateToString(Date inDate, String pattern) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(inDate);
    }


    /**
     * Parses from the start of the string and may ignore trailing text; a ParseException reaches
     * the caller when no date can be read. Parsing is lenient by default, so 2020-13-01 with
     * yyyy-MM-dd rolls over to January 2021.
     */
    public static Date stringToDate(String inString, String pattern) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.parse(inString);
    }

    /**
     * Any failure, including an invalid pattern, is printed and turns into a null result instead
     * of an exception.
     */
    public static String formatDate(Date date, String pattern) {
        String result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Only ParseException is caught and gives null; an invalid pattern still throws from the
     * constructor.
     */
    public static Date parseDate(String dateTime, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = df.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 2013-1-1 -> 毫秒
     * @param dateTime
     * @return
     */
    public static long parseDateMill(String dateTime, String pattern) {
        // The Date starts as the current time, so unparseable text yields the current instant
        // rather than an exception. getRequestFormat and getSecondUnitDate inherit this fallback.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = df.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Millisecond lengths: ONE_MINUTE is 60,000, ONE_HOUR 3,600,000, ONE_DAY 86,400,000 and
     * ONE_WEEK 604,800,000. Months and years have no constant; toMonths and toYears count them as
     * 30 and 365 days. The string constants are the suffixes that format appends to its number.
     */
    private static final String ONE_SECOND_AGO = "秒前";
    private static final long ONE_MINUTE = 60 * 1000;
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private static final String ONE_HOUR_AGO = "小时前";
    private static final long ONE_DAY = ONE_HOUR * 24;
    private static final String ONE_DAY_AGO = "天前";
    private static final long ONE_WEEK = ONE_DAY * 7;
    private static final String ONE_MONTH_AGO = "个月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * The Calendar getters below read fields in the default time zone, so the same instant can
     * give a different year, day or hour under another device setting.
     */
    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int getYear(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1 to return 1 for January through 12 for December.
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return (calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 月
     * @param date
     * @return
     */
    public static int getMonth(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return (calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 时
     * @param date
     * @return
     */
    public static int getHour(long date) {
        // HOUR_OF_DAY is the 24-hour value, 0 to 23.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return (calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * 分
     * @param date
     * @return
     */
    public static int getMinute(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return (calendar.get(Calendar.MINUTE));
    }

    /**
     * Calendar.DATE is the day of the month, 1 to 31.
     */
    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE);
    }

    public static int getDay(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar.get(Calendar.DATE);
    }

    /**
     * Adding to DAY_OF_YEAR carries over month and year ends as DATE does, so January 31 plus 1
     * returns 1 (February 1), and a negative count goes backward. Only the day of month is
     * returned.
     */
    public static int getCountDay(long date, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.add(Calendar.DAY_OF_YEAR, count);
        return calendar.get(Calendar.DATE);
    }

    /**
     * Month arithmetic clamps to the last valid day, so January 31 plus one month lands on
     * February 28 or 29; the time of day is kept.
     */
    public static long getCountMonth(long date, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.add(Calendar.MONTH, count);
        return calendar.getTime().getTime();
    }

    /**
     * Calendar addition keeps the local wall-clock time, so across a daylight-saving change the
     * result differs from adding count times ONE_DAY.
     */
    public static long getCountDate(long date, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.add(Calendar.DAY_OF_YEAR, count);
        return calendar.getTime().getTime();
    }

    /**
     * 获取当前日期是星期几
     *
     * @param time
     * @return
     */
    public static int getWeekDay(long time) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this returns 0 for Sunday
        // through 6 for Saturday. getWeekNum2 multiplies the result by ONE_DAY to step back to
        // Sunday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Both calendars hold the current time, so copying year, month and day changes nothing; only
     * hours, minutes and seconds are cleared to find today's midnight. Each band then spans a
     * fixed 24 hours from there: today, yesterday, the day before, and anything later than
     * tomorrow's start gives the future label. The remaining times are printed as yyyy-MM-dd.
     */
    public static String translateDate(long timeMill) {
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        now.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        long todayMill = now.getTimeInMillis();

        if (timeMill >= todayMill && timeMill < todayMill + ONE_DAY) {
            return "今天";
        }

        if (timeMill >= todayMill - ONE_DAY && timeMill < todayMill) {
            return "昨天";
        }

        if (timeMill >= todayMill - ONE_DAY * 2 && timeMill < todayMill - ONE_DAY) {
            return "前天";
        }

        if (timeMill > todayMill + ONE_DAY) {
            return "将来某一天";

        }

        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeMill));
    }

    /**
     * Returns the number of started days as a string. The sign is dropped, then any remainder
     * beyond whole days rounds up. For 90,000,000 ms (1 day 1 hour) the result is 2; exactly
     * 172,800,000 ms also gives 2; any nonzero amount under a day gives 1; and 0 gives 0.
     */
    public static String getStringTimeByDay(long time) {
        String subTimeRecharge;
        if (time < 0) {
            time = -time;
        }
        // Each field is taken from what the larger units leave, so 90,061,001 ms splits into 1
        // day, 1 hour, 1 minute, 1 second and 1 ms.
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        String strDay = day < 10 ? "" + day : "" + day;
        String strHour = hour < 10 ? "" + hour : "" + hour;
        String strMinute = minute < 10 ? "" + minute : "" + minute;
        String strSecond = second < 10 ? "" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "" + strMMSecond : "" + strMMSecond;
        if (day > 0) {

            if (hour > 0 || minute > 0 || second > 0 || mmsecond > 0) {
                return day + 1 + "";
            } else {
                return strDay + "";
            }
        } else {
            if (time == 0)
                return 0 + "";
            else
                return 1 + "";
        }
    }

    /**
     * Takes both times in seconds and measures against midnight of nowSec's day. Same-day times up
     * to 60 s old, including times after nowSec, give 1分钟前, and those up to an hour old give whole
     * minutes. Older same-day times give 今天 and the clock time. The two previous 24-hour spans,
     * with strict bounds, give 昨天 and 前天 prefixes, and the rest a full date.
     */
    private String translateDate(long timeSec, long nowSec) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowSec * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long todayMill = calendar.getTimeInMillis();
        long todaySec = todayMill / 1000;

        if (timeSec >= todaySec) {
            long intervalS = nowSec - timeSec;
            if (intervalS <= 60) {
                return "1分钟前";
            }

            if (intervalS <= 60 * 60) {
                long interval = intervalS / 60;
                if (interval <= 0) {
                    interval = 1;
                }
                return interval + "分钟前";
            }

            String dateStr = new SimpleDateFormat("今天 HH:mm").format(new Date(timeSec * 1000));
            // Replacing " 0" strips a leading zero from the hour after the space, so 今天 09:05
            // becomes 今天 9:05. Each pattern has just one space, so only the hour is touched.
            if (!TextUtils.isEmpty(dateStr) && dateStr.contains(" 0")) {
                dateStr = dateStr.replace(" 0", " ");
            }
            return dateStr;
        }

        // Yesterday lies strictly between 24 hours before today's midnight and midnight itself;
        // the next test covers the span 24 to 48 hours before.
        if (timeSec < todaySec && timeSec > todaySec - (60 * 60 * 24)) {
            String dateStr = new SimpleDateFormat("昨天 HH:mm").format(new Date(timeSec * 1000));
            if (!TextUtils.isEmpty(dateStr) && dateStr.contains(" 0")) {
                dateStr = dateStr.replace(" 0", " ");
            }
            return dateStr;
        }

        if (timeSec < todaySec - (60 * 60 * 24) && timeSec > todaySec - (60 * 60 * 24 * 2)) {
            String dateStr = new SimpleDateFormat("前天 HH:mm").format(new Date(timeSec * 1000));
            if (!TextUtils.isEmpty(dateStr) && dateStr.contains(" 0")) {
                dateStr = dateStr.replace(" 0", " ");
            }
            return dateStr;
        }

        String dateStr1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeSec * 1000));
        // The same hour-zero stripping applies here, so 2020-01-05 08:03 becomes 2020-01-05 8:03.
        if (!TextUtils.isEmpty(dateStr1) && dateStr1.contains(" 0")) {
            dateStr1 = dateStr1.replace(" 0", " ");
        }
        return dateStr1;
    }

    /**
     * DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is boxed and
     * formatted directly. An invalid pattern is printed and null is returned.
     */
    public static String getStringByFormat(long mill, String format) {
        String dateStr = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(format);
            dateStr = fmt.format(mill);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Converts a yyyy-MM month such as 2019-03 into 201903; inside this method the parameter name
     * hides the yyyyMM constant.
     */
    public static String getRequestFormat(String yyyyMM) {
        return getRequestFormat(yyyyMM, "yyyy-MM", "yyyyMM");
    }

    /**
     * Re-formats text by going through epoch milliseconds. Because of parseDateMill's fallback,
     * text that does not parse comes out as the current time in outFormat.
     */
    public static String getRequestFormat(String dateStr, String inFormat, String outFormat) {
        long date = parseDateMill(dateStr, inFormat);
        return getStringByFormat(date, outFormat);
    }

    /**
     * Same as getStringByFormat with the fixed yyyy-MM-dd pattern, for example 2020-03-05.
     */
    public static String getyyyyMMdd(long mill) {
        String dateStr = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = fmt.format(mill);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Same as getStringByFormat with the fixed yyyy-MM pattern, for example 2020-03.
     */
    public static String getyyyyMM(long mill) {
        String dateStr = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM");
            dateStr = fmt.format(mill);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 两个日期相差的天数（绝对值）
     * @param startDate
     * @param endDate
     * @return
     */
    public static int getOffectDay(long startDate, long endDate) {
        // Compares calendar dates, not elapsed time. The time of day is ignored, so 23:59 and
        // 00:01 on the next day are 1 day apart. Same-year pairs subtract DAY_OF_YEAR, so March 10
        // against March 3 gives 7 in any year.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startDate);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endDate);
        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int offectDay;
        // When the years differ, the lengths of the earlier years bridge the day-of-year numbers.
        // Day 2 against day 365 of a 365-day previous year gives 2 - 365 + 365 = 2.
        if (year1 - year2 > 0) {
            offectDay = day1 - day2 + daysOfYearsBefore(calendar2, year1);
        } else if (year1 - year2 < 0) {
            offectDay = day1 - day2 - daysOfYearsBefore(calendar1, year2);
        } else {
            offectDay = day1 - day2;
        }
        // The sign is dropped, so the argument order does not matter.
        if (offectDay < 0) {
            offectDay = -offectDay;
        }
        return offectDay;
    }

    /**
     * Clones so the caller's Calendar is not moved. It then adds the real length, 365 or 366, of
     * each year from from's year up to but excluding toYear, giving 0 when from's year already
     * reaches toYear. From 2019 to 2021 this adds 365 + 366 = 731.
     */
    private static int daysOfYearsBefore(Calendar from, int toYear) {
        Calendar c = (Calendar) from.clone();
        int days = 0;
        while (c.get(Calendar.YEAR) < toYear) {
            days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            c.add(Calendar.YEAR, 1);
        }
        return days;
    }

    public static int getOffectDay2(long startDate, long endDate) {
        if (startDate > endDate) {
            // Elapsed time is divided by ONE_DAY and rounded up, so 25 hours counts as 2 days,
            // exactly 24 hours as 1 and equal times as 0. Unlike getOffectDay, this measures
            // elapsed milliseconds, not calendar dates.
            BigDecimal days = new BigDecimal(startDate - endDate).divide(new BigDecimal(DateUtils.ONE_DAY), 0, BigDecimal.ROUND_UP);
            return days.intValue();
        } else {
            BigDecimal days = new BigDecimal(endDate - startDate).divide(new BigDecimal(DateUtils.ONE_DAY), 0, BigDecimal.ROUND_UP);
            return days.intValue();
        }
    }

    public static int getWeekNum(long startDate, long endDate) {
        int offectDay = 0;
        // getOffectDay is already symmetric, so the swap only orders the arguments. The result
        // counts 7-day blocks starting from 1: dates 0 to 6 days apart give week 1, and 7 to 13
        // give week 2.
        if (startDate < endDate) {
            offectDay = getOffectDay(startDate, endDate);
        } else {
            offectDay = getOffectDay(endDate, startDate);
        }
        return offectDay / 7 + 1;
    }

    /**
     * Counts week boundaries crossed for Sunday-started weeks. Each date is moved back to its
     * Sunday by its weekday times ONE_DAY, keeping the time of day, and the day gap between those
     * Sundays is divided by 7. A Saturday and the following Sunday give 1; the Sunday and Saturday
     * of one week give 0.
     */
    public static int getWeekNum2(long startDate, long endDate) {
        int offectDay = 0;
        if (startDate < endDate) {
            int endWeekDay = getWeekDay(endDate);
            long earlierWeekSunday = startDate - getWeekDay(startDate) * ONE_DAY;
            long laterWeekSunday = endDate - endWeekDay * ONE_DAY;
            offectDay = getOffectDay(earlierWeekSunday, laterWeekSunday);
        } else {
            int startWeekDay = getWeekDay(startDate);
            long earlierWeekSunday = endDate - getWeekDay(endDate) * ONE_DAY;
            long laterWeekSunday = startDate - startWeekDay * ONE_DAY;
            offectDay = getOffectDay(earlierWeekSunday, laterWeekSunday);
        }
        return offectDay / 7;
    }

    /**
     * Splits a millisecond duration the same way as the other duration formatters. A day or more
     * gives DD天HH小时MM分钟 followed by the unpadded seconds and 秒. Under a day with hours the result
     * is HH:MM:SS, otherwise MM:SS. For 3,725,000 ms (1 h 2 min 5 s) the result is 01:02:05, and
     * 125,000 ms gives 02:05.
     */
    public static String getStringTime(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        // Padding adds a single 0 below 10; larger values print all their digits, so 123 days
        // stays 123.
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "0" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "0" + strMMSecond : "" + strMMSecond;
        if (day > 0) {
            return strDay + "天" + strHour + "小时" + strMinute + "分钟" + second + "秒";
        } else {
            if (hour > 0) {
                return strHour + ":" + strMinute + ":" + strSecond;
            } else {
                return strMinute + ":" + strSecond;
            }
        }
    }

    /**
     * Same split as getStringTime with Chinese units. Under a day the seconds follow the minute
     * unit without a unit of their own: 3,725,000 ms gives 01小时02分钟05, and 125,000 ms gives
     * 02分钟05.
     */
    public static String getStringTimeChina(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "0" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "0" + strMMSecond : "" + strMMSecond;
        if (day > 0) {
            return strDay + "天" + strHour + "小时" + strMinute + "分钟" + second + "秒";
        } else {
            if (hour > 0) {
                return strHour + "小时" + strMinute + "分钟" + strSecond;
            } else {
                return strMinute + "分钟" + strSecond;
            }
        }
    }

    /**
     * Same split with seconds dropped and truncated: 3,725,000 ms gives 01小时02分钟, and 59,999 ms
     * gives 00分钟.
     */
    public static String getStringTimeChinaByMinute(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "0" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "0" + strMMSecond : "" + strMMSecond;
        if (day > 0) {
            return strDay + "天" + strHour + "小时" + strMinute + "分钟";
        } else {
            if (hour > 0) {
                return strHour + "小时" + strMinute + "分钟";
            } else {
                return strMinute + "分钟";
            }
        }
    }

    /**
     * Unpadded and compact. A zero hour or minute is left out after a larger unit, and seconds
     * appear only when the duration is under a minute. 90,000,000 ms gives 1天1时, exactly one day
     * gives 1天, 3,660,000 ms gives 1时1分, 30,000 ms gives 30秒 and 0 gives 0秒.
     */
    public static String getStringTimeChinaByMinute2(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        String strDay = day + "";
        String strHour = hour + "";
        String strMinute = minute + "";
        String strSecond = second + "";
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(strDay);
            builder.append("天");
            if (hour != 0) {
                builder.append(strHour);
                builder.append("时");
            }
            if (minute != 0) {
                builder.append(strMinute);
                builder.append("分");
            }
        } else {
            if (hour > 0) {
                builder.append(strHour);
                builder.append("时");
            if (minute != 0) {
                builder.append(strMinute);
                builder.append("分");
            }
            } else {
                if (minute > 0) {
                    builder.append(strMinute);
                    builder.append("分");
                } else {
                    builder.append(strSecond);
                    builder.append("秒");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Reports only the largest nonzero unit, truncated: 1 day 23 hours gives 1天, 2 hours 59
     * minutes gives 2小时, and under a second gives 0秒.
     */
    public static String getStringTimeByAcitivity(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        String strDay = day < 10 ? "" + day : "" + day;
        String strHour = hour < 10 ? "" + hour : "" + hour;
        String strMinute = minute < 10 ? "" + minute : "" + minute;
        String strSecond = second < 10 ? "" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "" + strMMSecond : "" + strMMSecond;
        if (day > 0) {
            return strDay + "天";
        } else {
            if (hour > 0) {
                return strHour + "小时";
            } else {
                if (minute > 0) {
                    return strMinute + "分钟";
                } else {
                    return strSecond + "秒";
                }
            }
        }
    }


    /**
     * Unpadded form of getStringTimeChinaByMinute: 3,725,000 ms gives 1小时2分钟 and 90,000,000 ms
     * gives 1天1小时0分钟.
     */
    public static String getStringTimeByMinute(long time) {
        long day = time / ONE_DAY;
        long hour = (time - ONE_DAY * day) / ONE_HOUR;
        long minute = (time - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute) / 1000;
        long mmsecond = time - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE * minute - 1000 * second;
        String strDay = day < 10 ? "" + day : "" + day;
        String strHour = hour < 10 ? "" + hour : "" + hour;
        String strMinute = minute < 10 ? "" + minute : "" + minute;
        String strSecond = second < 10 ? "" + second : "" + second;
        String strMMSecond = mmsecond < 10 ? "" + mmsecond : "" + mmsecond;
        strMMSecond = mmsecond < 100 ? "" + strMMSecond : "" + strMMSecond;
        if (day > 0) {
            return strDay + "天" + strHour + "小时" + strMinute + "分钟";
        } else {
            if (hour > 0) {
                return strHour + "小时" + strMinute + "分钟";
            } else {
                return strMinute + "分钟";
            }
        }

    }


    /**
     * Takes whole seconds, not milliseconds, and builds HH:MM:SS, so 3725 gives 01:02:05 and 59
     * gives 00:00:59. Hours are not wrapped at 24, so 90,000 seconds gives 25:00:00.
     */
    public static String formatLongToTimeStr(int seconds) {
        int hour = 0;
        int minute;

        if (seconds >= 60) {
            minute = seconds / 60;
            seconds = seconds % 60;
        } else {
            minute = 0;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(seconds));
    }

    /**
     * Pads only values below 10, with a single zero; 100 prints as 100.
     */
    public static String getTwoLength(final int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }

    /**
     * 返回起始时间与终止时间所有时间
     *
     * @param startTime
     * @param endTime
     */
    public static List<String> getAllDays(String startTime, String endTime, int type) {

        // The type selects the step and the pattern. Type 3 steps by month as yyyy-MM, 4 by year
        // as yyyy, and 1, 2 or any other value by day as yyyy-MM-dd. Both ends are parsed with the
        // same pattern.
        List<String> strList = new ArrayList<>();
        SimpleDateFormat dft = null;
        int calendarField = -1;

        switch (type) {
            case 1:
                calendarField = Calendar.DATE;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 2:
                calendarField = Calendar.DATE;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 3:
                calendarField = Calendar.MONTH;
                dft = new SimpleDateFormat("yyyy-MM");
                break;
            case 4:
                calendarField = Calendar.YEAR;
                dft = new SimpleDateFormat("yyyy");
                break;
            default:
                calendarField = Calendar.DATE;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }


        try {
            Date startDate = dft.parse(startTime);
            Date endDate = dft.parse(endTime);

            Calendar cal = Calendar.getInstance();

            Date intervalDate = startDate;
            // The loop runs while the current date is before or equal to the end, so both ends are
            // included: 2020-01 to 2020-03 with type 3 gives 2020-01, 2020-02 and 2020-03. A start
            // after the end gives an empty list.
            while (intervalDate.getTime() < endDate.getTime() || intervalDate.compareTo(endDate) == 0) {
                strList.add(dft.format(intervalDate));

                cal.setTime(intervalDate);
                cal.add(calendarField, 1);

                intervalDate = cal.getTime();

            }

            // Every collected entry is written to the error log under the tag 日期 before returning.
            Iterator it = strList.iterator();
            while (it.hasNext()) {
                Log.e("日期", "" + (String) it.next());
            }
            return strList;
        } catch (ParseException e) {
            // Both parses happen before the loop, so on a parse failure the list is still empty
            // and that empty list is returned.
            e.printStackTrace();
        }

        return strList;
    }


    /**
     * Parses and formats with the same pattern to normalise the text, so 2020-3-5 with type 1
     * becomes 2020-03-05. The types map as in getAllDays, and unparseable text gives an empty
     * string.
     */
    public static String getDays(String time, int type) {

        String retTime = "";
        SimpleDateFormat dft = null;

        switch (type) {
            case 1:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 2:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case 3:
                dft = new SimpleDateFormat("yyyy-MM");
                break;
            case 4:
                dft = new SimpleDateFormat("yyyy");
                break;
            default:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }
        try {
            Date startDate = dft.parse(time);
            retTime = dft.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return retTime;
    }


    /**
     * Maps the input pattern chosen by type to its Chinese counterpart, so 2020-03 with type 3
     * becomes 2020年03月. Unparseable text gives an empty string.
     */
    public static String getSpecialDays(String time, int type) {
        String retTime = "";
        SimpleDateFormat dft = null;
        SimpleDateFormat mDt = null;


        switch (type) {
            case 1:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                mDt = new SimpleDateFormat("yyyy年MM月dd日");
                break;
            case 2:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                mDt = new SimpleDateFormat("yyyy年MM月dd日");
                break;
            case 3:
                dft = new SimpleDateFormat("yyyy-MM");
                mDt = new SimpleDateFormat("yyyy年MM月");
                break;
            case 4:
                dft = new SimpleDateFormat("yyyy");
                mDt = new SimpleDateFormat("yyyy年");
                break;
            default:
                dft = new SimpleDateFormat("yyyy-MM-dd");
                mDt = new SimpleDateFormat("yyyy年MM月dd日");
                break;
        }
        try {
            Date startDate = dft.parse(time);
            retTime = mDt.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return retTime;
    }

    /**
     * Same as getSpecialDays with type 1: 2020-03-05 becomes 2020年03月05日.
     */
    public static String getDays(String time) {

        String retTime = "";
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat mDt = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date startDate = dft.parse(time);
            retTime = mDt.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return retTime;
    }

    /**
     * Type 1 returns the Chinese weekday character for a yyyy-MM-dd date, 2 its day of month, 3
     * the month of a yyyy-MM value and 4 the year of a yyyy value. Any other type returns null.
     */
    public static String getWeekDate(String time, int type) {

        String weekdate = "";
        SimpleDateFormat dft = null;
        Calendar calendar = null;
        switch (type) {
            case 1://周几
                String[] week = {"日", "一", "二", "三", "四", "五", "六"};
                dft = new SimpleDateFormat("yyyy-MM-dd");
                calendar = Calendar.getInstance();
                int number = 0;
                try {
                    calendar.setTime(dft.parse(time));
                    number = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // DAY_OF_WEEK minus 1 indexes the array starting from 日 for Sunday. If parsing
                // failed, number stays 0 and 日 is returned; the other cases likewise return 0 on a
                // parse failure.
                weekdate = week[number];
                break;
            case 2://几号
                dft = new SimpleDateFormat("yyyy-MM-dd");
                calendar = Calendar.getInstance();
                int day = 0;
                try {
                    calendar.setTime(dft.parse(time));
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                weekdate = day + "";
                break;
            case 3://几月
                dft = new SimpleDateFormat("yyyy-MM");
                calendar = Calendar.getInstance();
                int month = 0;
                try {
                    calendar.setTime(dft.parse(time));
                    month = calendar.get(Calendar.MONTH) + 1;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                weekdate = month + "";
                break;
            case 4://几年
                dft = new SimpleDateFormat("yyyy");
                calendar = Calendar.getInstance();
                int year = 0;
                try {
                    calendar.setTime(dft.parse(time));
                    year = calendar.get(Calendar.YEAR);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                weekdate = year + "";
                break;
            default:
                weekdate = null;
                break;
        }

        return weekdate;
    }


    /**
     * 根据一个日期，返回年龄
     *
     * @param birthDay 生日
     * @return 年龄
     */
    public static int getAge(long birthDay) {
        // Subtracts calendar years only, so a December 2000 birthday gives 21 throughout 2021,
        // even before the birthday has passed.
        Date nowDate = new Date();
        Date birthDate = new Date(birthDay);
        if (birthDate == null) {
            return 0;
        }

        DateFormat format = new SimpleDateFormat("yyyy");
        String ageStrYear = format.format(birthDate);
        Integer ageYear = Integer.valueOf(ageStrYear);
        String nowStrYear = format.format(nowDate);
        Integer nowYear = Integer.valueOf(nowStrYear);

        return nowYear.intValue() - ageYear.intValue();
    }

    /**
     * 得到某月下面的所有日期
     *
     * @param yyyyMM
     * @return
     */
    public static String[] getDaysOfMonth(String yyyyMM) {
        // Parses a yyyy-MM month and uses its actual length, so 2020-02 gives 29 entries, 01 to
        // 29, and 2021-02 gives 28.
        SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.yyyyMM, Locale.CHINA);
        Date date = null;
        try {
            date = formatter.parse(yyyyMM);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int daysOfMonth = calendar.getActualMaximum(Calendar.DATE);
        String[] days = new String[daysOfMonth];
        for (int i = 1; i <= daysOfMonth; i++) {
            if (i < 10) {
                days[i - 1] = "0" + String.valueOf(i);
            } else {
                days[i - 1] = String.valueOf(i);
            }
        }

        return days;


    }

    /**
     * Indexes 0 to 10 hold the Chinese numerals for zero through ten.
     */
    public static final char[] upper = "零一二三四五六七八九十".toCharArray();

    /**
     * Values 0 to 10 map straight to their numeral. Above 10 the result is 十 plus the numeral of
     * the last digit, so 15 gives 十五. A negative id throws ArrayIndexOutOfBoundsException.
     */
    public static String getUpperDate(int id) {

        StringBuilder stringBuilder = new StringBuilder();

        if(id <= 10){
            stringBuilder.append(upper[id]);
        }else{
            stringBuilder.append("十");
            stringBuilder.append(upper[id%10]);
        }

        return stringBuilder.toString();
    }

    /**
     * 获取相差月份
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return
     */
    public static int getMonth(long startTime, long endTime) {
        //让小的时间放在前面来比较
        if (startTime > endTime) {
            // Orders the times so that start is the earlier one.
            long temp = startTime;
            startTime = endTime;
            endTime = temp;
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        // One day after the end is the first of a month exactly when the end is the last day of
        // its month.
        Calendar tatemp = Calendar.getInstance();
        tatemp.setTimeInMillis(endTime);
        tatemp.add(Calendar.DATE, 1);

        // Raw difference in calendar months; January to March of the same year gives 2.
        int year = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int month = year * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        // Starting on a first and ending on a month's last day counts every month in full, so
        // January 1 to March 31 gives 3. Otherwise the raw difference stands, so January 15 to
        // March 31 and January 1 to March 15 both give 2.
        if ((start.get(Calendar.DATE) == 1) && (tatemp.get(Calendar.DATE) == 1)) {
            return month + 1;
        } else if ((start.get(Calendar.DATE) != 1) && (tatemp.get(Calendar.DATE) == 1)) {
            return month;
        } else if ((start.get(Calendar.DATE) == 1) && (tatemp.get(Calendar.DATE) != 1)) {
            return month;
        } else {
            if ((month - 1) < 0)
                return 0;
            else

                return month;
        }
    }


    /**
     * Formats with the literal-00-seconds pattern and parses the text back, truncating to the
     * minute: 10:15:42.500 becomes 10:15:00.000 on the same day.
     */
    public static long getSecondUnitDate(long date) {
        String dateStr = getStringByFormat(date, DateUtils.yyyyMMdd_HHmm00);
        return parseDateMill(dateStr, DateUtils.yyyyMMdd_HHmm00);
    }

    /**
     * Picks the unit by thresholds measured from now: seconds under a minute, minutes under 45
     * minutes, hours under a day, days under 30 days, 30-day months under 48 weeks and 365-day
     * years beyond that. Values are always truncated and at least 1. So 40 days gives 1个月前, 300
     * days gives 10个月前 and 336 days gives 1年前. A future timestamp makes the interval negative and
     * shows 1秒前.
     */
    public static String format(long timestamp) {
        long interval = System.currentTimeMillis() - timestamp;
        if (interval < 60 * 1000) {//一分钟内
            long seconds = toSeconds(interval);
            return (seconds > 0 ? seconds : 1) + ONE_SECOND_AGO;
        }
        if (interval < 45 * 60 * 1000) {//45分钟内
            long minutes = toMinutes(interval);
            return (minutes > 0 ? minutes : 1) + ONE_MINUTE_AGO;
        }
        if (interval < ONE_DAY) {//一天内
            long hours = toHours(interval);
            return (hours > 0 ? hours : 1) + ONE_HOUR_AGO;
        }
        if (interval < 30 * ONE_DAY) {//一个月内
            long days = toDays(interval);
            return (days > 0 ? days : 1) + ONE_DAY_AGO;
        }
        if (interval < 48 * ONE_WEEK) {//48周内
            long months = toMonths(interval);
            return (months > 0 ? months : 1) + ONE_MONTH_AGO;
        }
        long years = toYears(interval);//n年前
        return (years > 0 ? years : 1) + ONE_YEAR_AGO;
    }

    /**
     * Uses the same thresholds as format up to one day, except that anything under a minute,
     * including a future time, reads 1分钟前. A day or more gives the absolute yyyy-MM-dd HH:mm time.
     */
    public static String formatFeedack(long timestamp) {
        long interval = System.currentTimeMillis() - timestamp;
        if (interval < 60 * 1000) {//一分钟内
            return (1) + ONE_MINUTE_AGO;
        }
        if (interval < 45 * 60 * 1000) {//45分钟内
            long minutes = toMinutes(interval);
            return (minutes > 0 ? minutes : 1) + ONE_MINUTE_AGO;
        }
        if (interval < ONE_DAY) {//一天内
            long hours = toHours(interval);
            return (hours > 0 ? hours : 1) + ONE_HOUR_AGO;
        }
        return getStringByFormat(timestamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * These conversions chain truncating divisions; toMonths and toYears divide the day count by
     * 30 and by 365.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }

    /**
     * Finds local midnight by subtracting the current hours, minutes and seconds read with the
     * deprecated Date getters. The current time's milliseconds stay in, so the cutoff sits within
     * a second after midnight. Times on or after the cutoff, future ones included, show 今天 and
     * HH:mm; others show MM-dd and HH:mm, both with two spaces.
     */
    public static String actionHistory(long timestamp) {
        long cuttime = System.currentTimeMillis();// 当前时间
        Date date = new Date(cuttime);
        int h = date.getHours() * 60 * 60;
        int m = date.getMinutes() * 60;
        int s = date.getSeconds();
        int dd = h + m + s;
        // dd is at most 86,399, so dd * 1000 stays within int range before it is widened to long.
        cuttime -= dd * 1000; // 现在时间的0点0分0秒
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        if (timestamp >= cuttime) {// 今天
            return "今天  " + format.format(new Date(timestamp)).toString();
        }
        format = new SimpleDateFormat("MM-dd  HH:mm");
        return format.format(new Date(timestamp)).toString();
    }

    /**
     * Uses the same midnight cutoff as actionHistory: today and later give 今天, earlier times
     * MM-dd.
     */
    public static String treeEnergy(long timestamp) {
        long cuttime = System.currentTimeMillis(); // 当前时间
        Date date = new Date(cuttime);
        int h = date.getHours() * 60 * 60;
        int m = date.getMinutes() * 60;
        int s = date.getSeconds();
        int dd = h + m + s;
        cuttime = cuttime - dd * 1000; // 现在时间的0点0分0秒

        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        if (timestamp >= cuttime) {
            return "今天";
        }
        return format.format(new Date(timestamp)).toString();
    }

    /**
     * Parses a yyyyMM month and steps back one month, carrying into the year: 202003 gives 202002
     * and 202001 gives 201912.
     */
    public static String getNextMonth(String curMonth) {

        Calendar today = Calendar.getInstance();
        today.setTime(parseDate(curMonth, DateUtils.YYYYMM));
        today.add(Calendar.MONTH, -1);

        SimpleDateFormat format = new SimpleDateFormat(DateUtils.YYYYMM);

        return format.format(today.getTime());
    }

    /**
     * 返回起始时间与终止时间所有时间
     *
     * @param startTime
     * @param endTime
     */
    public static List<WeekDatafomat> getweekDays(String startTime, String endTime, int type) {

        // Type 1 lists each day inclusively, 3 each month inclusively, and 2 cuts the range into
        // 7-day spans from the start date. Type 4 and any other type return an empty list. Parse
        // failures also leave the list empty, since both ends are parsed before any loop runs.
        List<WeekDatafomat> strList = new ArrayList<>();
        SimpleDateFormat dft = null;
        int calendarField = -1;

        switch (type) {
            case 1:
                calendarField = Calendar.DATE;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startDate = dft.parse(startTime);
                    Date endDate = dft.parse(endTime);

                    Calendar cal = Calendar.getInstance();

                    Date intervalDate = startDate;

                    while (intervalDate.getTime() < endDate.getTime() || intervalDate.compareTo(endDate) == 0) {

                        WeekDatafomat weekDatafomat = new WeekDatafomat();
                        weekDatafomat.setEndtime(dft.format(intervalDate));
                        weekDatafomat.appendTime(type);
                        strList.add(weekDatafomat);

                        cal.setTime(intervalDate);
                        cal.add(calendarField, 1);

                        intervalDate = cal.getTime();

                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;

            case 2:
                calendarField = Calendar.WEEK_OF_YEAR;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startDate = dft.parse(startTime);
                    Date endDate = dft.parse(endTime);

                    Calendar cal = Calendar.getInstance();

                    Date intervalDate = startDate;

                    // Week spans continue while the span start is strictly before the end date, so
                    // the last span can reach past it: 2020-03-02 to 2020-03-10 gives 03-02 to
                    // 03-08 and 03-09 to 03-15.
                    while (intervalDate.getTime() < endDate.getTime()) {
                        WeekDatafomat weekDatafomat = new WeekDatafomat();
                        weekDatafomat.setBegintime(dft.format(intervalDate));

                        cal.setTime(intervalDate);
                        cal.add(calendarField, 1);
                        // Stepping a week ahead and one day back gives the span's last day. The
                        // day is added back so the next span starts right after it.
                        cal.add(Calendar.DATE, -1);

                        weekDatafomat.setEndtime(dft.format(cal.getTime()));

                        weekDatafomat.appendTime(type);

                        cal.add(Calendar.DATE, 1);
                        intervalDate = cal.getTime();

                        strList.add(weekDatafomat);

                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                calendarField = Calendar.MONTH;
                dft = new SimpleDateFormat("yyyy-MM");
                try {
                    Date startDate = dft.parse(startTime);
                    Date endDate = dft.parse(endTime);

                    Calendar cal = Calendar.getInstance();

                    Date intervalDate = startDate;

                    while (intervalDate.before(endDate) || intervalDate.compareTo(endDate) == 0) {

                        WeekDatafomat weekDatafomat = new WeekDatafomat();
                        weekDatafomat.setEndtime(dft.format(intervalDate));
                        weekDatafomat.appendTime(type);
                        strList.add(weekDatafomat);

                        cal.setTime(intervalDate);
                        cal.add(calendarField, 1);

                        intervalDate = cal.getTime();

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                calendarField = Calendar.YEAR;
                dft = new SimpleDateFormat("yyyy");
                break;
            default:
                calendarField = Calendar.DATE;
                dft = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }

        return strList;
    }

    /**
     * Builds the Monday-to-Sunday week containing the date, and Sunday is first moved back to
     * Saturday so it joins the week that ends on it. With DAY_OF_WEEK running from 1 for Sunday to
     * 7 for Saturday, adding MONDAY (2) minus that value reaches Monday. A Wednesday (4) moves
     * back 2 days, and a Sunday moved to Saturday (7) moves back 5 more. Six days later is the
     * Sunday end, and appendTime receives 2, as the week spans in getweekDays do.
     */
    public static WeekDatafomat convertWeekByDate(Date myDate) {

        WeekDatafomat weekDatafomat = new WeekDatafomat();

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        if (Calendar.SUNDAY == (cal.get(Calendar.DAY_OF_WEEK))) {
            cal.add(Calendar.DATE, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);


        weekDatafomat.setBegintime(dft.format(cal.getTime()));

        cal.add(Calendar.DATE, 6);

        weekDatafomat.setEndtime(dft.format(cal.getTime()));

        weekDatafomat.appendTime(2);

        return weekDatafomat;
    }

    /**
     * Pads one-digit numbers with a leading zero, so 7 gives 07 and 12 gives 12.
     */
    @NonNull
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    /**
     * A null date shows defaultText, and a formatting failure also leaves defaultText on the view.
     */
    public static void SetLongTimeText(TextView textView, Long date, String defaultText, String format) {
        if(date == null){
            textView.setText(defaultText);
        }else{
            String textTime = defaultText;
            try {
                textTime = DateUtils.dateToString(new Date(date), format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            textView.setText(textTime);
        }
    }

    /**
     * Same as the TextView overload but returns the text instead of setting it.
     */
    public static String SetLongTimeText(Long date, String defaultText, String format) {
        if(date == null){
            return defaultText;
        }else{
            String textTime = defaultText;
            try {
                textTime = DateUtils.dateToString(new Date(date), format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return textTime;
        }
    }

    /**
     * Plain string equality with today's yyyy-MM-dd, so the input must match that exact form:
     * 2020-3-5 never equals 2020-03-05.
     */
    public static boolean isNowDay(String dateTime) {
        if (dateTime == null) {
            return false;
        }

        String date = getStringByFormat(System.currentTimeMillis(), yyyyMMdd);

        if (date == null) {
            return false;
        } else {
            return date.equals(dateTime);
        }
    }

    /**
     * Joins the two dates with 至, as MM-dd when both fall in the current year and as yyyy-MM-dd
     * otherwise.
     */
    public static String getDate(long startImgData, long endImgData) {
        int yearNow = DateUtils.getYear(System.currentTimeMillis());
        int startYear = DateUtils.getYear(startImgData);
        int endYear = DateUtils.getYear(endImgData);

        String targetDate;
        if (yearNow == startYear && yearNow == endYear) {
            targetDate = DateUtils.getStringByFormat(startImgData, DateUtils.MMdd) + "至" + DateUtils.getStringByFormat(endImgData, DateUtils.MMdd);
        } else {
            targetDate = DateUtils.getStringByFormat(startImgData, DateUtils.yyyyMMdd) + "至" + DateUtils.getStringByFormat(endImgData, DateUtils.yyyyMMdd);
        }

        return targetDate;
    }

    /**
     * True only when the instants are at least 12 hours apart and fall on consecutive calendar
     * dates. So 23:00 and 01:00 the next day are 2 hours apart and give false, while 20:00 and
     * 10:00 the next day give true.
     */
    public static boolean isSecondDay(long mill_1, long mill_2) {
        long lagerThanHalfDay = mill_1 - mill_2;

        if(lagerThanHalfDay < 0){
            lagerThanHalfDay = mill_2 - mill_1;
        }

        if (lagerThanHalfDay < ONE_DAY / 2) {
            return false;
        }

        int offectDay = DateUtils.getOffectDay(mill_1, mill_2);

        return offectDay == 1;
    }

    public static String getMessageDate(long date) {
        // Under a minute, including future times, gives 刚刚, and the same local day gives HH:mm.
        // Yesterday is recognised only within the same year, when the dates are one calendar day
        // apart. Otherwise the result is yyyy/MM/dd.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - date) < 60 * 1000) {
            return "刚刚";
        }

        String currentDate = DateUtils.getStringByFormat(currentTime, DateUtils.YYYY_MM_DD);
        String jodDate = DateUtils.getStringByFormat(date, DateUtils.YYYY_MM_DD);

        if (currentDate.equals(jodDate)) {
            return DateUtils.getStringByFormat(date, DateUtils.HHmm);
        }

        long now = DateUtils.getYear(currentTime);
        long his = DateUtils.getYear(date);

        if (now == his) {
            if (DateUtils.getOffectDay(currentTime, date) == 1) {
                return "昨天";
            }
        }

        return DateUtils.getStringByFormat(date, DateUtils.YYYY_MM_DD);
    }

    /**
     * The yyyy-MM-dd HH:mm text has fixed offsets: characters 0-3 hold the year, 0-9 the date and
     * 11 onward the time. The same day returns HH:mm, the same year returns MM-dd HH:mm, and other
     * years return the full text. These offsets hold for four-digit years.
     */
    public static String getNewstMessageTime(long time) {
        String currentDate = DateUtils.getStringByFormat(time, yyyyMMddHHmm);
        String currentDate2 = DateUtils.getStringByFormat(System.currentTimeMillis(), yyyyMMddHHmm);
        String s = currentDate.substring(0, 4);
        String s2 = currentDate2.substring(0, 4);
        if (s != null && s.equals(s2)) {
            String s3 = currentDate.substring(0, 10);
            String s4 = currentDate2.substring(0, 10);
            if (s3 != null && s3.equals(s4)) {
                return currentDate.substring(11, currentDate.length());
            } else {
                return currentDate.substring(5, currentDate.length());
            }
        } else {
            return currentDate;
        }
    }

    /**
     * In the current year returns MM-dd, for example 03-05; otherwise returns the full yyyy-MM-dd.
     */
    public static String getLastRecordTime(long time) {
        String currentDate = DateUtils.getStringByFormat(time, yyyyMMdd);
        String currentDate2 = DateUtils.getStringByFormat(System.currentTimeMillis(), yyyyMMdd);
        String s = currentDate.substring(0, 4);
        String s2 = currentDate2.substring(0, 4);
        if (s != null && s.equals(s2)) {
            return currentDate.substring(5);
        } else {
            return currentDate;
        }
    }

    /**
     * 获取上一周或下一周的起始日
     * @param timeInMillis
     * @param isLastWeek
     * @param duration
     * @param timeUnit
     * @return
     */
    public static long getDietDateRange(long timeInMillis, boolean isLastWeek, int duration, TimeUnit timeUnit) {
        // Anchors on getWeekTime's week boundary and moves away from it by the duration in the
        // given unit. With isLastWeek true and 7 DAYS, the result is 7 days before that Sunday's
        // midnight.
        long durationEndTimeInMillis = timeUnit.toMillis(duration);
        long weekTimeInMillis = getWeekTime(timeInMillis, isLastWeek);
        return isLastWeek ? weekTimeInMillis - durationEndTimeInMillis:weekTimeInMillis + durationEndTimeInMillis;
    }

    /**
     * -1 is the sentinel getDayStartTime reads as the current time.
     */
    public static long getTodayStatTime(){
        return getDayStartTime(-1l);
    }
    /**
     * Clears hour, minute, second and millisecond to give local midnight of the day. Because -1
     * stands for now, the instant exactly 1 ms before the epoch cannot be passed.
     */
    public static long getDayStartTime(long startTimeInMillis){
        Calendar calendar = Calendar.getInstance();
        if(startTimeInMillis != -1){
            calendar.setTimeInMillis(startTimeInMillis);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Setting DAY_OF_WEEK keeps the Calendar's current week, whose first day comes from the
     * default locale. With Sunday-first weeks, isLastWeek true gives that week's Sunday at 00:00.
     * False gives Saturday's last millisecond, 23:59:59.999, by adding ONE_DAY minus 1 to
     * Saturday's midnight.
     */
    public static long getWeekTime(long timeInMillis, boolean isLastWeek){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if(isLastWeek){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            return calendar.getTimeInMillis();
        }else{
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            return calendar.getTimeInMillis() + ONE_DAY - 1;
        }
    }

    /**
     * 今天之前，智能显示日期，如果在本年，显示【MM月dd日】，否则显示【yyyy年MM月dd日】
     * @param timeInMillis
     * @return
     */
    public static String smartDate(long timeInMillis){
        // Today spans from today's midnight to one millisecond before the midnight that
        // getDayStartTime finds for a time 24 hours ahead. Other times, past or future, print as
        // MM月dd日 in the current year and yyyy年MM月dd日 otherwise.
        if(timeInMillis <= getDayStartTime(System.currentTimeMillis() + ONE_DAY) - 1 && timeInMillis >= getTodayStatTime()){
            return "今天";
        }

        Calendar calendarNow = Calendar.getInstance();
        int currentYear = calendarNow.get(Calendar.YEAR);

        Calendar calendarRecord = Calendar.getInstance();
        calendarRecord.setTimeInMillis(timeInMillis);
        return getStringByFormat(timeInMillis, currentYear == calendarRecord.get(Calendar.YEAR)? DateUtils.mmDD : DateUtils.YYYYmmDD);
    }

    /**
     * 相对于当前时间，若是本年返回空，非本年返回年份
     * @param timeInMillis
     * @return
     */
    public static String smartYear(long timeInMillis){
        // Only the year field is compared, in the default time zone, so December 31 of last year
        // already shows its year.
        Calendar calendarNow = Calendar.getInstance();
        int currentYear = calendarNow.get(Calendar.YEAR);

        Calendar calendarRecord = Calendar.getInstance();
        calendarRecord.setTimeInMillis(timeInMillis);
        int yearRecord = calendarRecord.get(Calendar.YEAR);
        return currentYear == yearRecord ? "" : (yearRecord + "");
    }
}
