/*
 * Turns raw values into display strings and calendars, and estimates calories from steps,
 * duration, body weight and distance. The date methods share one yyyy-MM-dd formatter, so strings
 * from calendarToString and currentDay parse back through stringToCalendar. Numeric strings go
 * through NumberUtils.convertToInt with a default of 0, so unparsable text counts as zero. The
 * truncating formatters first floor the value with formatToCutDouble, so DecimalFormat's own
 * rounding cannot push a digit up.
 */
package cn.dalmero.cucurbithealth.utils.file;

import cn.dalmero.cucurbithealth.CuApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtils<T>{
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Parses into an untyped list of Gson's default types, with JSON numbers becoming Double; a
     * parse exception or a null result falls back to an immutable empty list, so callers never get
     * null.
     */
    public static List parseListFromJson(String json){
        Gson gson = new Gson();
        List list = null;
        try {
            list = (List)gson.fromJson(json, new TypeToken<List<Object>>() {
            }.getType());
        }catch (Exception e){

        }
        return list == null ? Collections.emptyList() : list;
    }

    public static String calendarToString(Calendar calendar) {
        return DATE_FORMAT.format(calendar.getTime());
    }

    public static String currentDay() {
        return DATE_FORMAT.format(Calendar.getInstance().getTime());
    }

    /**
     * Example: 3725 seconds gives hour 1, minute 125/60 = 2 and second 5, so "01:02:05"; hours
     * above 99 print more than two digits.
     */
    public static String durationFormat(long second){
        long hour = second/3600;
        int minute = (int) ((second%3600)/60);
        int second1 = (int) (second - 3600*hour - 60*minute);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second1);
    }

    public static String formatAllRunSumDistance(double number) {
        // Example: 1234.567 is floored to 1234.56 and grouped to "1,234.56"; flooring means 0.999
        // shows as "0.99", not "1.00".
        DecimalFormat df = new DecimalFormat(",##0.00");
        return df.format(formatToCutDouble(2, number));
    }

    /**
     * The input counts hundredths: "150" gives 1.5 and "1.50", while "5" gives 0.05, which "#.00"
     * renders as ".05".
     */
    public static String formatDecimal(String s) {
        double number = NumberUtils.convertToInt(s, 0) / 100.0;
        String value = null;
        try {
            DecimalFormat df = new DecimalFormat("#.00");
            value = df.format(number);
        }catch (Exception e) {
            return "0.00";
        }
        // Values below 1 lose their leading zero under "#.00", so one is added back; non-numeric
        // input becomes 0 and ends as "0.00".
        if (number >= 1) {
            return value;
        }
        return "0"+value;
    }

    /**
     * Example: "500~1000" gives "5~10 ", with a trailing space after the last part; input with no
     * "~" is handled as a single part.
     */
    public static String formatInterval(String string) {
        String[] temp = string.split("~");
        String result = "";
        for (int i = 0; i < temp.length; i++) {
            if (i != temp.length-1) {
                result += formatPoints(temp[i]) + "~";
            } else {
                result += formatPoints(temp[i]) + " ";
            }
        }
        return result;
    }

    private static String formatPoints(String value) {
        int interval = NumberUtils.convertToInt(value, 0);
        // Integer division truncates, so "250" gives "2"; a non-numeric part gives "0".
        return interval/100 + "";
    }




    /**
     * Each threshold is the next power of 1024, so 1536 bytes gives "1.50K" and 500 gives
     * "500.00B"; zero is reported as "0 M".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size != 0) {
            if (size < 1024) {
                return df.format((double) size) + "B";
            } else if (size < 1048576) {
                return df.format((double) size / 1024) + "K";
            } else if (size < 1073741824) {
                return df.format((double) size / (1024 * 1024)) + "M";
            } else {
                return df.format((double) size / (1024 * 1024 * 1024)) + "G";
            }
        }
        return "0 M";
    }

    private static double formatToCutDouble(int indent, double d) {
        BigDecimal b = new BigDecimal(d);
        // ROUND_FLOOR moves toward negative infinity, so 3.149 becomes 3.14 and -3.141 becomes
        // -3.15.
        return b.setScale(indent, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * A positive index floors to that many decimals and pads with zeros, so (2, 3.1) gives "3.10";
     * index 0 casts to int, truncating 3.9 to "3"; a negative index returns the raw double text.
     */
    public static String formatToCutString(int index, double d) {
        String s ="";
        if(index >= 0) {
            if (index != 0) {
                s = "0.";
                for (int j = 0; j < index; j++) {
                    s += "0";
                }
                DecimalFormat df = new DecimalFormat(s);
                return df.format(formatToCutDouble(index, d));
            } else {
                return String.valueOf((int)d);
            }
        } else {
            return String.valueOf(d);
        }
    }

    /**
     * Splits the seconds like durationFormat but without zero padding, so 3725 gives "1小时2分5秒".
     */
    public static String shareDurationFormat(long second){
        long hour = second/3600;
        int minute = (int) ((second%3600)/60);
        int second1 = (int) (second - 3600*hour - 60*minute);
        return String.format(Locale.CHINA, "%d小时%d分%d秒", hour, minute, second1);
    }

    public static String speedFormat(int speed){
        // The argument is in seconds, so 330 gives "05'30''".
        return String.format(Locale.CHINA, "%02d'%02d''", speed/60, speed%60);
    }


    public static Calendar stringToCalendar(String strDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = DATE_FORMAT.parse(strDate);
            calendar.setTime(date);
        }catch (Exception e){
            e.printStackTrace();
            // Any parse failure, including null input, makes the result null, so callers must
            // check it.
            calendar = null;
        }
        return calendar;
    }

    /**
     * 转换为日历
     */
    public static Calendar longToCalendar(long time){
        // Returns a calendar in the default time zone set to the given epoch milliseconds, or null
        // if setting the time throws.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTimeInMillis(time);
        }catch (Exception e){
            e.printStackTrace();
            calendar = null;
        }
        return calendar;
    }

    /**
     * Returns zero-padded minute and second parts separately, so 75 seconds gives {"01", "15"}.
     */
    public static String[] speedOneKilo(int time) {
        String[] strs = new String[2];
        int pointCost = time / 60;
        if (pointCost < 10) {
            strs[0] = String.valueOf("0" + pointCost);
        } else {
            strs[0] = String.valueOf("" + pointCost);
        }
        int secondCost = time % 60;
        if (secondCost < 10) {
            strs[1] = String.valueOf("0" + secondCost);
        } else {
            strs[1] = String.valueOf("" + secondCost);
        }
        return strs;
    }

    /**
     * The duration is in milliseconds and becomes minutes at two decimals, half up: (steps × 0.2 +
     * 3.5 × minutes) × weight × 4.924 / 1000. Example: 1000 steps, 600000 ms and weight 60 give
     * 235 × 60 × 4.924 / 1000 ≈ 69.43.
     */
    public static float calorieCount(int stepCount, long duration,  float weight) {
        BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.2));
        BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60000), 2, BigDecimal.ROUND_HALF_UP));
        return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Same formula as calorieCount, but the duration is given in seconds.
     */
    public static float calorieSecondCount(int stepCount, int duration, float weight) {
        BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.2));
        BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP));
        return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Type 3 counts 0.1 per step instead of 0.2; types 1, 2 and any other value use the base
     * formula; every step-based branch rounds the result up instead of half up. Only type 4 uses
     * distance and the user's sex, and it ignores the step count.
     */
    public static float calorieSecondCount(int stepCount, int duration, float weight, int distance, int type) {
        if (type == 1) {
            BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.2));
            BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP));
            return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue();
        } else if (type == 2) {
            BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.2));
            BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP));
            return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue();
        } else if (type == 3) {
            BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.1));
            BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP));
            return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue();
        } else if (type == 4) {
            //根据里程
            int sex = CuApplication.getUserInfoDataProvider().getSex();
            double MET = 0;
            // Sex value 1 subtracts 85.735 once; any other value subtracts it twice.
            if (sex == 1) {
                MET = new BigDecimal(96.653).multiply(new BigDecimal(distance).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP)).
                        add(new BigDecimal(10.625).multiply(new BigDecimal(weight)).multiply(new BigDecimal(0.65))).subtract(new BigDecimal(85.735)).subtract(new BigDecimal(708.55)).doubleValue();
            } else {
                MET = new BigDecimal(96.653).multiply(new BigDecimal(distance).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP)).
                        add(new BigDecimal(10.625).multiply(new BigDecimal(weight)).multiply(new BigDecimal(0.65))).subtract(new BigDecimal(85.735).multiply(new BigDecimal(2))).subtract(new BigDecimal(708.55)).doubleValue();
            }
//            (96.653×V+10.625×W×C－85.735-708.55)
            double ml = 0;
            // A non-positive total adds 708.55 back, and if that is still not positive, 708.55
            // alone is used, so the estimate stays positive.
            if (MET <= 0) {
                ml = MET + 708.55;
            } else {
                ml = MET;
            }
            // Example, sex 1: 5000 m and weight 60 give 483.265 + 414.375 − 85.735 − 708.55 =
            // 103.355; over 1800 s (30 minutes) that is 103.355 × 5 × 30 / 1000 = 15.50325,
            // rounded up to 15.51.
            if (ml <= 0) {
                ml = 708.55;
            }
            //千卡 = 毫升×5×时间/1000
            return new BigDecimal(ml).multiply(new BigDecimal(5)).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue();
        } else {
            BigDecimal cost1 = new BigDecimal(stepCount).multiply(new BigDecimal(0.2));
            BigDecimal cost2 =  new BigDecimal(3.5).multiply(new BigDecimal(duration).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP));
            return cost1.add(cost2).multiply(new BigDecimal(weight)).multiply(new BigDecimal(4.924)).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_UP).floatValue();
        }

    }

}
