/*
 * Serializable activity segment: a type code, start and end times, a duration, a step count and a
 * calorie value.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 活动数据明细
 */
public class ActivityDataDetail implements Serializable {

    private int type;//1=摘下，2=充电，3=静，4=活动，5=散步，6=跑步，7=健身，8=运动
    /**
     * The start and end times are longs, while duration is an int kept separately, so nothing
     * checks that it equals endTime - startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * An int in milliseconds tops out at 2,147,483,647 ms, about 24.8 days; 30 minutes is stored
     * as 1,800,000.
     */
    private int duration;//毫秒
    private int steps;
    private int calorie;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
