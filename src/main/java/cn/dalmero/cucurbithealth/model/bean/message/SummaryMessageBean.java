/*
 * Carries one summary message, made of an id, a name, and a start and end time held as longs, and
 * is serializable and filled field by field through setters.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class SummaryMessageBean implements Serializable {

    private String summaryId;
    private String summaryName;
    /**
     * Start and end are stored independently, and nothing here keeps start before end, so a span
     * is summaryEndTime minus summaryStartTime in whatever unit the caller uses.
     */
    private long summaryStartTime;
    private long summaryEndTime;

    public String getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    public String getSummaryName() {
        return summaryName;
    }

    public void setSummaryName(String summaryName) {
        this.summaryName = summaryName;
    }

    public long getSummaryStartTime() {
        return summaryStartTime;
    }

    public void setSummaryStartTime(long summaryStartTime) {
        this.summaryStartTime = summaryStartTime;
    }

    public long getSummaryEndTime() {
        return summaryEndTime;
    }

    public void setSummaryEndTime(long summaryEndTime) {
        this.summaryEndTime = summaryEndTime;
    }
}
