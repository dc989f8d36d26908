/*
 * Immutable hour and minute pair. The constructor checks neither value, so 24 or 60 is stored as
 * given.
 */
package com.zalvelio.sportwatch.ble.protocol.action.bpm.entity;

/**
 * A time of day, hour and minute, bounding a heart rate range request.
 */
public class TimeRange {
    private final int hour;
    private final int min;

    public TimeRange(int hour, int min) {
        this.hour = hour;
        this.min = min;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }
}
