/*
 * Describes one action in a list. The first field group holds its id, added flag, name, today's
 * status and image. The second group adds a type name, icon, plan id, sub-action id and name, two
 * day counts and an encourage text. All fields are primitives or Strings with plain accessors, so
 * unset numbers read as 0 and unset strings as null. MicroActListResponse holds two lists of
 * these.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class MicroActList implements Serializable{
    private int microActionId;
    /**
     * isAdd is an int here, unlike the Integer isAdd in BannerDetailResponse, so it can never be
     * null and an absent value reads as 0.
     */
    private int isAdd;
    private String name;
    private int todayStatus;//1:已签到；0:未签到
    private String imageUrl;

    private String typeName;
    private String iconUrl;
    /**
     * These fields are int, so a planId, subMicroActionId, serialDay or totaltDay of 0 cannot be
     * told apart from one that was never set.
     */
    private int planId;
    private String subMicroActionName;
    private int subMicroActionId;
    private int serialDay;
    private int totaltDay;
    /**
     * Stays null until set, since nothing in the class fills in a default.
     */
    private String encourage;

    public int getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(int microActionId) {
        this.microActionId = microActionId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTodayStatus() {
        return todayStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTodayStatus(int todayStatus) {
        this.todayStatus = todayStatus;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getSubMicroActionName() {
        return subMicroActionName;
    }

    public void setSubMicroActionName(String subMicroActionName) {
        this.subMicroActionName = subMicroActionName;
    }

    public int getSubMicroActionId() {
        return subMicroActionId;
    }

    public void setSubMicroActionId(int subMicroActionId) {
        this.subMicroActionId = subMicroActionId;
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

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }
}
