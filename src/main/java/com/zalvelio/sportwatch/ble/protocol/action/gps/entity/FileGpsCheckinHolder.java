/*
 * Holder for one check-in record of a GPS file. Setters store the link to the file summary, the
 * point itself, the record's time, and the segment figures up to the next check-in. Values are
 * kept exactly as passed: dateTime stays as text, and duration, pauseDuration, instance and kal
 * are not checked against each other.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

/**
 * One check-in point of a GPS file with the distance, calories and time to the next one.
 */
public class FileGpsCheckinHolder {
    private FileGpsSummaryHolder fileGpsSummaryHolder;
    private GpsDataEntity gpsEntity;
    /** ddHHmmss */
    private String dateTime;
    /** 秒 */
    private int duration;
    /** 暂停时长, 秒 */
    private int pauseDuration;
    /** 距离 */
    private int instance;
    private int kal;

    public void setFileGpsSummaryHolder(FileGpsSummaryHolder fileGpsSummaryHolder) {
        this.fileGpsSummaryHolder = fileGpsSummaryHolder;
    }

    public void setGpsEntity(GpsDataEntity gpsEntity) {
        this.gpsEntity = gpsEntity;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public void setInstance(int instance) {
        this.instance = instance;
    }

    public void setKal(int kal) {
        this.kal = kal;
    }
}
