/*
 * Describes today's exercise plan: plan and schedule ids, name, picture, day and training status
 * codes, progress, a new flag, action count, duration and calories, all set field by field.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

/**
 * 今日运动计划
 */
public class HealthSportPlan implements Serializable {

    /**
     * planId and scheduleId are independent strings, both null until set.
     */
    private String planId;
    private String scheduleId;
    private String name;
    private String picture;
    /**
     * status and trainStatus are separate codes; nothing here ties them together, so a rest day
     * can still carry a trained flag.
     */
    private int status;//1=训练日，2=休息日
    private int trainStatus;//1=今日已训练
    /**
     * Progress is a fraction, not a percent: 0.25 means a quarter done, and as a percent it would
     * be 0.25 × 100 = 25.
     */
    private float progress;//计划完成度 0~1
    private int isNew;
    private int actionNum;
    /**
     * Kept as a float, so fractional seconds survive; for example, 90.5 is one minute and 30.5
     * seconds.
     */
    private float duration;//秒
    private int calorie;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTrainStatus() {
        return trainStatus;
    }

    public void setTrainStatus(int trainStatus) {
        this.trainStatus = trainStatus;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
