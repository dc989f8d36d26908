/*
 * Immutable location and time value, fixed in the constructor. time is in seconds, so a value
 * taken from System.currentTimeMillis must be divided by 1000 first. timeZone is in minutes, the
 * same unit BleUtils.getTimeZoneInt returns.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * Phone position and time handed to the AGPS sync.
 */
public class LocationData {
    private double latitude;
    private double longitude;
    /** 时区, 分钟 */
    private int timeZone;
    /** 秒 */
    private long time;

    public LocationData(double latitude, double longitude, int timeZone, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public long getTime() {
        return time;
    }
}
