/*
 * Holds one training plan's state as plain mutable fields: its ID and name, a start and end time
 * stored as longs, counts of trained and total days, completion both as a string rate and as a
 * float progress, and several int codes for type, suitability, today's status and recommendation.
 * Each field is read and written only through its own getter and setter. No field is validated or
 * computed from another, so callers must keep related values consistent themselves. It implements
 * Serializable, so every field takes part in its serialized form.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class SportPlan implements Serializable {

    // 计划ID
    private String planId;
    // 计划名称
    private String planName;
    // 开始时间
    private long startTime;
    // 结束时间
    private long endTime;
    // 已训练天数
    private int currentNum;
    // 总训练天数
    private int allNum;
    // 完成度
    private String sportRate;
    // 整体进程
    private float progress;
    // 锻炼方式
    private String sportManager;
    // 未锻炼了几天
    private int noTrainDay;
    // 计划类型
    private int planType;
    // 适用状态
    private int suitState;
    // 图片地址
    private String picture;
    // 今天的运动状态
    private int todayStatus;
    // 总锻炼次数
    private int trainTimes;
    /**
     * A recommendation code with no value range enforced here. TrainMain, which holds a SportPlan,
     * carries its own recommendType, todayStatus and trainTimes, and nothing copies values between
     * the two.
     */
    private int recommendType;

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

    public long getStartTime() {
        return startTime;
    }

    /**
     * Stores the value as given; nothing checks that the end time is not before the start time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    /**
     * Nothing keeps the trained-day count at or below allNum, so a caller relying on currentNum
     * not exceeding allNum must check that itself.
     */
    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getSportRate() {
        return sportRate;
    }

    public void setSportRate(String sportRate) {
        this.sportRate = sportRate;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getSportManager() {
        return sportManager;
    }

    public void setSportManager(String sportManager) {
        this.sportManager = sportManager;
    }

    public int getNoTrainDay() {
        return noTrainDay;
    }

    public void setNoTrainDay(int noTrainDay) {
        this.noTrainDay = noTrainDay;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getSuitState() {
        return suitState;
    }

    public void setSuitState(int suitState) {
        this.suitState = suitState;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getTodayStatus() {
        return todayStatus;
    }

    public void setTodayStatus(int todayStatus) {
        this.todayStatus = todayStatus;
    }

    public int getTrainTimes() {
        return trainTimes;
    }

    public void setTrainTimes(int trainTimes) {
        this.trainTimes = trainTimes;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }
}
