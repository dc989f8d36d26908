/*
 * Holds one person's activity statistics: current and longest day streaks for training, running,
 * sign-in and cycling, cumulative totals, per-activity finish flags and diet counters.
 * getData(type) picks one total by a numeric type, so callers can read a metric chosen at runtime.
 * The type numbers 1 to 4 match the ones UnitBean labels. It is Serializable, and every field is a
 * primitive int or long.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityPersonInfo implements Serializable {

    private int maxTrainDays; // 最长训练天数
    private int maxRunDays; // 最长跑步天数
    private int maxSignDays; // 最长打卡天数
    private int maxCycleDays; // 最长骑车天数

    /**
     * These are the streak counts counterpart to the max fields above; nothing here keeps them at
     * or below their max, so any consistency between the two comes from whoever sets them.
     */
    private int trainDays;
    private int runDays;
    private int signDays;
    private int cycleDays;
    /**
     * The period bounds are raw longs with no unit or ordering check, so a start after its end is
     * stored as is.
     */
    private long startDate;
    private long endDate;

    private int signNum;
    private int duration; // 训练总分钟数
    private int distance; //　跑步总公里数
    private int cycleDistance; // 骑车总公里数
    private int steps; // 总步数

    /**
     * The finish flags are ints rather than booleans, so their values are whatever numbers the
     * setter receives; no value is checked here.
     */
    private int trainIsFinish; // 训练是否达标
    private int runIsFinish; // 跑步是否达标
    private int cycleIsFinish;


    /**
     * These three fields are primitive ints, but their accessors use Integer, which boxes on read
     * and unboxes on write.
     */
    private int dietDays; // 饮食最长天数
    private int dietNum; // 饮食总次数
    private int isUploadDiet; // 当日是否上传了饮食





    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(int trainDays) {
        this.trainDays = trainDays;
    }

    public int getRunDays() {
        return runDays;
    }

    public void setRunDays(int runDays) {
        this.runDays = runDays;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public int getMaxTrainDays() {
        return maxTrainDays;
    }

    public void setMaxTrainDays(int maxTrainDays) {
        this.maxTrainDays = maxTrainDays;
    }

    public int getMaxRunDays() {
        return maxRunDays;
    }

    public void setMaxRunDays(int maxRunDays) {
        this.maxRunDays = maxRunDays;
    }

    public int getMaxSignDays() {
        return maxSignDays;
    }

    public void setMaxSignDays(int maxSignDays) {
        this.maxSignDays = maxSignDays;
    }

    public int getMaxCycleDays() {
        return maxCycleDays;
    }

    public void setMaxCycleDays(int maxCycleDays) {
        this.maxCycleDays = maxCycleDays;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTrainIsFinish() {
        return trainIsFinish;
    }

    public void setTrainIsFinish(int trainIsFinish) {
        this.trainIsFinish = trainIsFinish;
    }

    public int getRunIsFinish() {
        return runIsFinish;
    }

    public void setRunIsFinish(int runIsFinish) {
        this.runIsFinish = runIsFinish;
    }

    public int getCycleIsFinish() {
        return cycleIsFinish;
    }

    public void setCycleIsFinish(int cycleIsFinish) {
        this.cycleIsFinish = cycleIsFinish;
    }

    /**
     * Autoboxes the int field, so this never returns null; an unset value comes back as 0.
     */
    public Integer getDietDays() {
        return dietDays;
    }

    /**
     * Unboxing happens on assignment, so passing null throws NullPointerException instead of
     * clearing the value.
     */
    public void setDietDays(Integer dietDays) {
        this.dietDays = dietDays;
    }

    public Integer getDietNum() {
        return dietNum;
    }

    /**
     * Like setDietDays, a null argument throws NullPointerException on unboxing.
     */
    public void setDietNum(Integer dietNum) {
        this.dietNum = dietNum;
    }

    public Integer getIsUploadDiet() {
        return isUploadDiet;
    }

    /**
     * A null argument throws NullPointerException here too; the field cannot represent "unknown".
     */
    public void setIsUploadDiet(Integer isUploadDiet) {
        this.isUploadDiet = isUploadDiet;
    }

    /**
     * Type 1 returns the sign-in count, 3 the training duration, 4 running distance and 5 cycling
     * distance. Every other value, including ones no caller uses, falls through to steps, so a
     * wrong type returns a number instead of failing.
     */
    public int getData(int type) {
        switch (type) {
            case 1:
                return getSignNum();
            case 3:
                return getDuration();
            case 4:
                return getDistance();
            case 5:
                return getCycleDistance();
            // Type 2 has no case of its own and reaches steps here, which matches UnitBean, where
            // type 2 is the step label.
            default:
                return getSteps();
        }
    }
}
