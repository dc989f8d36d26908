/*
 * Describes one run record as a serializable bean, holding ids, run type, plan name, start and end
 * time, duration, distance, calories, pace, speed, cadence, step and stride figures, a heart-rate
 * flag, an effect status, an upload flag and an optional attached RunReport. No serialVersionUID
 * is declared, so adding or removing fields changes the computed one, and bytes written before
 * such a change no longer read back.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import cn.dalmero.cucurbithealth.database.model.RunReport;

import java.io.Serializable;

public class RunRecordResultItem implements Serializable {

    private String trainId;
    private String userId;
    private int runType;
    private String schemeName;
    /**
     * startTime and endTime are set independently of duration, and nothing here derives one from
     * the others.
     */
    private long startTime;
    private long endTime;
    private int duration;//秒
    private int distance;//米
    private int calorie;
    /**
     * avgPace and avgSpeed are separate stored ints; neither is worked out here from distance and
     * duration, so each must be set on its own.
     */
    private int avgPace;
    private int avgSpeed;
    private int cadence;
    private int stepNumber;
    private int stride;
    private int isHr;//1=有心率
    /**
     * Boxed so it can be null, which differs from 0; unboxing it into an int while it is null
     * throws NullPointerException.
     */
    private Integer effectStatus;//0=无效
    /**
     * Is false on every new item until setUploadFlag(true) is called.
     */
    private boolean uploadFlag;
    /**
     * Serializing this item also serializes the attached RunReport, which works only if that
     * object is itself serializable; a null runReport is written as null.
     */
    private RunReport runReport;//本地记录

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getIsHr() {
        return isHr;
    }

    public void setIsHr(int isHr) {
        this.isHr = isHr;
    }

    public Integer getEffectStatus() {
        return effectStatus;
    }

    public void setEffectStatus(Integer effectStatus) {
        this.effectStatus = effectStatus;
    }

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public RunReport getRunReport() {
        return runReport;
    }

    public void setRunReport(RunReport runReport) {
        this.runReport = runReport;
    }
}
