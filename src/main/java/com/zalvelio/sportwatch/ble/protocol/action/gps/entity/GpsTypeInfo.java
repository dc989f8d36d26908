/*
 * Immutable pairing of a sport type code with its GPS file summary. The constructor does not check
 * that the code is 0, 1 or 2.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

/**
 * Sport type of one GPS file: 0 indoor (treadmill), 1 run, 2 ride.
 */
public class GpsTypeInfo {
    private final int type;
    private final FileGpsSummaryHolder summaryHolder;

    public GpsTypeInfo(int type, FileGpsSummaryHolder summaryHolder) {
        this.type = type;
        this.summaryHolder = summaryHolder;
    }

    public int getType() {
        return type;
    }
}
