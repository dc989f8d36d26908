/*
 * One heart-rate sample, a record time and an hr value, stored as a row of run_heart_rate. The
 * trainReportId column ties each sample to a RunReport, which gathers its samples as a foreign
 * collection. The two-argument constructor sets only the sample values and leaves the report link
 * to setRunReport.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "run_heart_rate")
public class RunHeartRate implements Serializable {

    @DatabaseField(generatedId = true)
    private transient int id;

    @DatabaseField(columnName = "recordTime")
    private long recordTime;

    @DatabaseField(columnName = "hr")
    private int hr;

    /**
     * Transient, so serializing a sample does not carry along the report that lists it.
     */
    @DatabaseField(columnName = "trainReportId", foreign = true, foreignAutoRefresh = true)
    private transient RunReport runReport;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public RunReport getRunReport() {
        return runReport;
    }

    public void setRunReport(RunReport runReport) {
        this.runReport = runReport;
    }

    public RunHeartRate(long recordTime, int hr) {
        super();
        this.recordTime = recordTime;
        this.hr = hr;
    }

    public RunHeartRate() {

    }
}
