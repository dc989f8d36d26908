/*
 * Serializable message payload for a plan: its id, name, start and end times, then a schedule id
 * and name with action count, duration and calorie totals.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class PlanMessageBean implements Serializable {

    private String planId;
    private String planName;
    /**
     * Primitive longs, so they are 0 when never set, and nothing checks that the start comes
     * before the end.
     */
    private long planStartTime;
    private long planEndTime;
    private String scheduleId;
    private String scheduleName;
    /**
     * Counts are ints that default to 0 and are stored without any derivation.
     */
    private int actionNum;
    /**
     * Whole units only, so a 25 minute schedule is stored as 1500.
     */
    private int duration;//秒
    private int calorie;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public long getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(long planStartTime) {
        this.planStartTime = planStartTime;
    }

    public long getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(long planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
