/*
 * Validates request arguments in two ways: a string against a date pattern, by parsing it and
 * formatting it again, and two TimeRange values as valid times of day in order.
 */
package com.zalvelio.sportwatch.ble.util;

import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.TimeRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks of request arguments.
 */
public class CheckUtils {

    /**
     * True when value is written exactly in pattern, e.g. "07:30" for "HH:mm" (not "7:30" or
     * "25:00").
     */
    public static boolean checkFormat(String value, String pattern) {
        if (value == null) {
            return false;
        }
        // A new formatter is made for each call because SimpleDateFormat holds parse state and is
        // not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            // The round trip rejects what a strict parse still accepts: "7:30" comes back as
            // "07:30", and "07:30x" parses but does not match.
            return value.equals(format.format(format.parse(value)));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True for two valid times of day with the end not before the start.
     */
    public static boolean checkTimeRange(TimeRange start, TimeRange end) {
        if (start == null || end == null || !isValid(start) || !isValid(end)) {
            return false;
        }
        // Compares minutes since midnight. For example, 08:30 is 510 and 09:05 is 545, and equal
        // times pass.
        return start.getHour() * 60 + start.getMin() <= end.getHour() * 60 + end.getMin();
    }

    private static boolean isValid(TimeRange time) {
        return time.getHour() >= 0 && time.getHour() <= 23 && time.getMin() >= 0 && time.getMin() <= 59;
    }
}
