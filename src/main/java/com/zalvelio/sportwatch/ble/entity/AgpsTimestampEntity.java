package com.zalvelio.sportwatch.ble.entity;

/**
 * AGPS versions held by the watch, as its "AGPS" answer gives them: the time of the AGPS file
 * first, then the time of the almanac (calendar) file.
 */
public class AgpsTimestampEntity {
    private int beginTime;
    private int endTime;

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /** AGPS文件的时间 */
    public int getAgpsTime() {
        return beginTime;
    }

    /** 年历文件的时间 */
    public int getAgpsCalTime() {
        return endTime;
    }

    /**
     * The AGPS time alone, as getAGPSTimestamp reports it.
     */
    public Integer toHolder() {
        return beginTime;
    }
}
