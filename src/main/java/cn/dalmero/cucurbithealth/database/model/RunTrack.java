/*
 * ORMLite row for one GPS point of a run: time, latitude and longitude, a point type, and the
 * cumulative distance and run time at that point. It is linked to a RunReport through
 * trainReportId. Getters and setters map one-to-one onto the columns, except the report, which can
 * only be set.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 跑步轨迹点
 */
@DatabaseTable(tableName = "run_track")
public class RunTrack implements Serializable {

    /**
     * Generated on insert; transient, so a serialized copy loses it.
     */
    @DatabaseField(generatedId = true)
    private transient int id;

    @DatabaseField(columnName = "recordTime")
    private long recordTime;

    @DatabaseField(columnName = "latitude")
    private double latitude;

    @DatabaseField(columnName = "longitude")
    private double longitude;

    // 点的类型（开始、暂停、恢复等）
    @DatabaseField(columnName = "type")
    private int type;

    // 累计距离（米）
    @DatabaseField(columnName = "distance")
    private int distance;

    // 累计运动时间（秒）
    @DatabaseField(columnName = "runTime")
    private int runTime;

    /**
     * Uses the same trainReportId column name as RunPace and RunTrainResult, so all three point at
     * a RunReport by the same key; foreignAutoRefresh loads the report on query and transient
     * keeps it out of serialized copies.
     */
    @DatabaseField(columnName = "trainReportId", foreign = true, foreignAutoRefresh = true)
    private transient RunReport runReport;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public void setRunReport(RunReport runReport) {
        this.runReport = runReport;
    }
}
