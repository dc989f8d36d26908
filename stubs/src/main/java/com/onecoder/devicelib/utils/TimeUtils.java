package com.onecoder.devicelib.utils;

import java.util.TimeZone;

/** Stand-in for the OneCoder tracker SDK (not served): time helpers. */
public class TimeUtils {

    /** The local wall-clock time as seconds since 1970 (UTC shifted by the zone's offset). */
    public static long getLocalUTC() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / 1000L;
    }
}
