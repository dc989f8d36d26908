/*
 * Serializable summary entry holding an id, a name, start and end times as primitive longs, a
 * boxed day count and an int flag.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class StageSummaryResult implements Serializable {

    private String summaryId;
    private String summaryName;
    private long startTime;
    private long endTime;
    /**
     * Stored separately from startTime and endTime; nothing here derives it from them or checks it
     * against them.
     */
    private Integer days;
    /**
     * Primitive int, so it is 0 when never set. The class keeps it as a raw number, not a boolean.
     */
    private int isNew;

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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
