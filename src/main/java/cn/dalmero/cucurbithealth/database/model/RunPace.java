/*
 * ORMLite row for one pace split of a run. It stores the record time, the pace, and the cumulative
 * distance and run time reached at that point. It is linked to a RunReport through the
 * trainReportId column.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 跑步配速：每完成一段距离记录一条
 */
@DatabaseTable(tableName = "run_pace")
public class RunPace implements Serializable {

    /**
     * Generated by the database on insert; transient, so a serialized copy loses it.
     */
    @DatabaseField(generatedId = true)
    private transient int id;

    @DatabaseField(columnName = "recordTime")
    private long recordTime;

    // 配速（秒）
    @DatabaseField(columnName = "pace")
    private int pace;

    // 累计距离（米）
    @DatabaseField(columnName = "distance")
    private int distance;

    // 累计运动时间（秒）
    @DatabaseField(columnName = "runTime")
    private int runTime;

    /**
     * The column stores the RunReport's id; foreignAutoRefresh loads the full report when a row is
     * queried, and transient keeps the report out of serialized copies.
     */
    @DatabaseField(columnName = "trainReportId", foreign = true, foreignAutoRefresh = true)
    private transient RunReport runReport;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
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
