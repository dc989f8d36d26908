/*
 * Describes one plan entry: the action and sub-action it covers, their images, the target and
 * progress day counts, the last sign-in time, a status code, start and end times, an encourage
 * text and a VIP flag. It is a plain Serializable bean whose fields are only stored and returned.
 * Nothing checks that serialDay stays within targetDay or that startTime comes before endTime.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class MicroActPlanList implements Serializable{
    private int planId;
    private int microActionId;
    private String microActionName;
    private String imageUrl;
    private String iconUrl;
    private int subMicroActionId;
    private String subMicroActionName;
    private int targetDay;
    private int serialDay;
    /**
     * Long rather than long, so it can be null when no time was set, while startTime and endTime
     * default to 0. Unboxing getLastSignTime() into a long in that case throws
     * NullPointerException.
     */
    private Long lastSignTime;
    private int totaltDay;
    /**
     * The code is stored as a plain int, so values outside the listed codes are kept as given.
     */
    private int status;//1-开始，2-结束，3-选中
    /**
     * Primitive longs, so an unset start or end time reads as 0 rather than null.
     */
    private long startTime;
    private long endTime;
    private String encourage;
    /**
     * An int flag rather than a boolean, so any integer passes through unchanged.
     */
    private int isVip;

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

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(int microActionId) {
        this.microActionId = microActionId;
    }

    public String getMicroActionName() {
        return microActionName;
    }

    public void setMicroActionName(String microActionName) {
        this.microActionName = microActionName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSubMicroActionId() {
        return subMicroActionId;
    }

    public void setSubMicroActionId(int subMicroActionId) {
        this.subMicroActionId = subMicroActionId;
    }

    public String getSubMicroActionName() {
        return subMicroActionName;
    }

    public void setSubMicroActionName(String subMicroActionName) {
        this.subMicroActionName = subMicroActionName;
    }

    public int getTargetDay() {
        return targetDay;
    }

    public void setTargetDay(int targetDay) {
        this.targetDay = targetDay;
    }

    public int getSerialDay() {
        return serialDay;
    }

    public void setSerialDay(int serialDay) {
        this.serialDay = serialDay;
    }

    public int getTotaltDay() {
        return totaltDay;
    }

    public void setTotaltDay(int totaltDay) {
        this.totaltDay = totaltDay;
    }

    public Long getLastSignTime() {
        return lastSignTime;
    }

    public void setLastSignTime(Long lastSignTime) {
        this.lastSignTime = lastSignTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
