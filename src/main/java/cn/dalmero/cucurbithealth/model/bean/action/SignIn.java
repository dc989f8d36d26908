/*
 * Records one sign-in entry: the action and sub-action it belongs to, their icon and image, a
 * completion count, the time, a mood string and a finish flag. MicroActionHistoryResponse carries
 * a list of these. It is a plain Serializable bean with paired accessors and no logic.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;

public class SignIn implements Serializable{
    private String iconUrl;
    private String imageUrl;
    private String microActionName;
    /**
     * completeNum is an int, so it reads 0 when unset. The Long signTime and the Integer ids below
     * may be null.
     */
    private int completeNum;
    private Long signTime;   //签到时间
    /**
     * An Integer, unlike the int microActionId in MicroActList, so code that unboxes it must allow
     * for null.
     */
    private Integer microActionId;
    private Integer subMicroActionId;    //微习惯ID
    private String subMicroActionName; //微习惯名称
    private String mood; //心情
    /**
     * isFinish is an int flag with no codes fixed in this class, so any integer set is kept as is.
     */
    private int isFinish;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public Long getSignTime() {
        return signTime;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public Integer getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(Integer microActionId) {
        this.microActionId = microActionId;
    }

    public String getMicroActionName() {
        return microActionName;
    }

    public void setMicroActionName(String microActionName) {
        this.microActionName = microActionName;
    }

    public Integer getSubMicroActionId() {
        return subMicroActionId;
    }

    public void setSubMicroActionId(Integer subMicroActionId) {
        this.subMicroActionId = subMicroActionId;
    }

    public String getSubMicroActionName() {
        return subMicroActionName;
    }

    public void setSubMicroActionName(String subMicroActionName) {
        this.subMicroActionName = subMicroActionName;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }
}
