/*
 * Supplies the calendars' date formats: a ready formatter for the day key, and two month patterns
 * returned as plain strings.
 */
package cn.dalmero.cucurbithealth.ui.view.calendar.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the calendars: a day ("yyyy-MM-dd", the key of marked days), a month as the
 * calendars store and report it ("yyyyMM") and a month as titled ("yyyy年MM月").
 */
public class CalendarUtils {

    public static DateFormat getCalendarDBFormat() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static String getCalendarMonthSaveFormat() {
        return "yyyyMM";
    }

    public static String getCalendarMonthTitleFormat() {
        return "yyyy年MM月";
    }
}
