/*
 * Summary figures for one GPS file, filled through setters while the file's totals are parsed and
 * linked back to the file by fileNameHolder. Alongside distance, calories and time, it keeps heart
 * rate figures, step counts, the sport type and whether a newer watch sent them. getAvgPace is the
 * only derived value. It reads distance and totalSec, so both must be set before it is called.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

/**
 * Totals of one GPS file: distance in metres, calories, total seconds and the number of track
 * points (dataLen).
 */
public class FileGpsCountDataHolder {
    private FileGpsSummaryHolder fileNameHolder;
    private int distance;
    private int kcal;
    private int totalSec;
    /**
     * dataLen is a short, so the point count can hold at most 32767.
     */
    private short dataLen;
    private int maxBpm;
    private int avgBpm;
    private int firstSteps;
    private int lastNotSportSteps;
    private boolean newWatch;
    /** 运动类型 (GpsTypeInfo.getType) */
    private int sportType;

    public FileGpsSummaryHolder getFileNameHolder() {
        return fileNameHolder;
    }

    public void setFileNameHolder(FileGpsSummaryHolder fileNameHolder) {
        this.fileNameHolder = fileNameHolder;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getTotalSec() {
        return totalSec;
    }

    public void setTotalSec(int totalSec) {
        this.totalSec = totalSec;
    }

    public short getDataLen() {
        return dataLen;
    }

    public void setDataLen(short dataLen) {
        this.dataLen = dataLen;
    }

    public void setMaxBpm(int maxBpm) {
        this.maxBpm = maxBpm;
    }

    public void setAvgBpm(int avgBpm) {
        this.avgBpm = avgBpm;
    }

    public void setFirstSteps(int firstSteps) {
        this.firstSteps = firstSteps;
    }

    public void setLastNotSportSteps(int lastNotSportSteps) {
        this.lastNotSportSteps = lastNotSportSteps;
    }

    public void setNewWatch(boolean newWatch) {
        this.newWatch = newWatch;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Average pace in seconds per kilometre, 0 without distance; 1800 s over 5000 m gives 360.
     */
    public int getAvgPace() {
        // totalSec is widened to long before the multiply so large totals cannot overflow int; for
        // example, 3,000,000 s times 1000 would pass 2^31. Integer division truncates, so 1801 s
        // over 5000 m also gives 360. A negative distance gives 0, as a zero distance does.
        return distance > 0 ? (int) (totalSec * 1000L / distance) : 0;
    }
}
