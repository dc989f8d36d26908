/*
 * Holds the two AGPS timestamps as plain ints, set one at a time while the watch's answer is read.
 * Nothing checks that both were set, so a value that was never set reads as 0.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * AGPS versions held by the watch, as its "AGPS" answer gives them: the time of the AGPS file
 * first, then the time of the almanac (calendar) file.
 */
public class AgpsTimestampEntity {
    private int agpsTime;
    private int agpsCalTime;

    public void setAgpsTime(int agpsTime) {
        this.agpsTime = agpsTime;
    }

    public void setAgpsCalTime(int agpsCalTime) {
        this.agpsCalTime = agpsCalTime;
    }

    /** AGPS文件的时间 */
    public int getAgpsTime() {
        return agpsTime;
    }

    /** 年历文件的时间 */
    public int getAgpsCalTime() {
        return agpsCalTime;
    }

    /**
     * The AGPS time alone, as getAGPSTimestamp reports it.
     */
    public Integer toHolder() {
        // Autoboxes agpsTime alone; agpsCalTime is left out of the result.
        return agpsTime;
    }
}
