/*
 * Bracelet settings body sent with the inherited user id: the device mac and brand, per-app
 * reminder flags with a reminder window, dnd settings, morning and afternoon reminder times with a
 * splitTime value, heart rate limits with their switches, a reminder week string, and display and
 * wrist-lift options. Flags are int fields that default to 0, times are String fields that default
 * to null, and showSetting and wristLifting are boxed so they can stay null when not set. A static
 * count, shared by every instance, sits beside the instance fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class BraceletConfigRequest extends UserRequest {

    private String mac;
    private int brand;

    /**
     * Per-app reminder flags are plain ints, so any left unset reach the request as 0.
     */
    private int appMsgRemind;
    private int wchatMsgRemind;
    private int qqMsgRemind;
    private int shortMsgRemind;
    private int messageRemind;
    private int activityRemind;
    /**
     * Reminder window bounds are Strings, and the class does no parsing or checking of their
     * format.
     */
    private String remindStartTime;
    private String remindEndTime;

    /**
     * The dnd fields form their own group: a mode flag, an income reminder flag, and start and end
     * time Strings.
     */
    private int dndMode;
    private int incomeRemind;
    private String dndStartTime;
    private String dndEndTime;

    private String remindAMTime;
    private String remindPMTime;
    /**
     * splitTime is an int defaulting to 0; its unit is not fixed by this class.
     */
    private int splitTime;

    // * 心率相关
    private int minHr; // 心率下限
    private int maxHr; // 心率上限
    private int minHrControl; // 心率下限开关
    private int maxHrControl; // 心率上限开关

    /**
     * remindWeek is a single String; any encoding of days is left to the caller.
     */
    private String remindWeek;

    /**
     * Boxed, so unlike the int flags these two stay null until set and can be told apart from 0.
     */
    private Integer showSetting;
    private Integer wristLifting;

    public String getRemindAMTime() {
        return remindAMTime;
    }

    public void setRemindAMTime(String remindAMTime) {
        this.remindAMTime = remindAMTime;
    }

    public String getRemindPMTime() {
        return remindPMTime;
    }

    public void setRemindPMTime(String remindPMTime) {
        this.remindPMTime = remindPMTime;
    }

    public int getSplitTime() {
        return splitTime;
    }

    public void setSplitTime(int splitTime) {
        this.splitTime = splitTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getActivityRemind() {
        return activityRemind;
    }

    public void setActivityRemind(int activityRemind) {
        this.activityRemind = activityRemind;
    }

    public String getRemindStartTime() {
        return remindStartTime;
    }

    public void setRemindStartTime(String remindStartTime) {
        this.remindStartTime = remindStartTime;
    }

    public String getRemindEndTime() {
        return remindEndTime;
    }

    public void setRemindEndTime(String remindEndTime) {
        this.remindEndTime = remindEndTime;
    }

    public int getMessageRemind() {
        return messageRemind;
    }

    public void setMessageRemind(int messageRemind) {
        this.messageRemind = messageRemind;
    }

    public int getQqMsgRemind() {
        return qqMsgRemind;
    }

    public void setQqMsgRemind(int qqMsgRemind) {
        this.qqMsgRemind = qqMsgRemind;
    }

    public int getWchatMsgRemind() {
        return wchatMsgRemind;
    }

    public void setWchatMsgRemind(int wchatMsgRemind) {
        this.wchatMsgRemind = wchatMsgRemind;
    }

    public int getShortMsgRemind() {
        return shortMsgRemind;
    }

    public void setShortMsgRemind(int shortMsgRemind) {
        this.shortMsgRemind = shortMsgRemind;
    }

    public int getAppMsgRemind() {
        return appMsgRemind;
    }

    public void setAppMsgRemind(int appMsgRemind) {
        this.appMsgRemind = appMsgRemind;
    }

    public int getDndMode() {
        return dndMode;
    }

    public void setDndMode(int dndMode) {
        this.dndMode = dndMode;
    }

    public int getIncomeRemind() {
        return incomeRemind;
    }

    public void setIncomeRemind(int incomeRemind) {
        this.incomeRemind = incomeRemind;
    }

    public String getDndStartTime() {
        return dndStartTime;
    }

    public void setDndStartTime(String dndStartTime) {
        this.dndStartTime = dndStartTime;
    }

    public String getDndEndTime() {
        return dndEndTime;
    }

    public void setDndEndTime(String dndEndTime) {
        this.dndEndTime = dndEndTime;
    }

    public String getRemindWeek() {
        return remindWeek;
    }

    public void setRemindWeek(String remindWeek) {
        this.remindWeek = remindWeek;
    }

    public Integer getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(Integer showSetting) {
        this.showSetting = showSetting;
    }

    public Integer getWristLifting() {
        return wristLifting;
    }

    public void setWristLifting(Integer wristLifting) {
        this.wristLifting = wristLifting;
    }

    /**
     * Static, so one value is shared by every instance and changed for all by setMaxShowSetCount;
     * Java serialization of an instance skips it.
     */
    private static int maxShowSetCount = 9;

    public static int getMaxShowSetCount() {
        return maxShowSetCount;
    }

    /**
     * Writes the shared static field, not a per-request value; a change made here applies to
     * requests built before and after it.
     */
    public static void setMaxShowSetCount(int maxShowSetCount) {
        BraceletConfigRequest.maxShowSetCount = maxShowSetCount;
    }

    public int getMinHrControl() {
        return minHrControl;
    }

    /**
     * Setters store values as given; nothing here checks that minHr is below maxHr.
     */
    public void setMinHrControl(int minHrControl) {
        this.minHrControl = minHrControl;
    }

    public int getMaxHrControl() {
        return maxHrControl;
    }

    public void setMaxHrControl(int maxHrControl) {
        this.maxHrControl = maxHrControl;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }
}
