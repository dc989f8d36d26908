/*
 * Immutable record of one GPS file's time, speed and pace, fixed in the constructor and tied to
 * the file through summaryHolder. Values are stored as given, with no check that pace agrees with
 * speed.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

/**
 * Time, speed and pace (seconds per kilometre) of one GPS file.
 */
public class GpsStepPaceInfo {
    private final int time;
    private final int speed;
    private final int pace;
    private final FileGpsSummaryHolder summaryHolder;

    public GpsStepPaceInfo(int time, int speed, int pace, FileGpsSummaryHolder summaryHolder) {
        this.time = time;
        this.speed = speed;
        this.pace = pace;
        this.summaryHolder = summaryHolder;
    }
}
