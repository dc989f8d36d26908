/*
 * Serializable entry for one schedule item. It holds an id, a name, a picture, two long
 * timestamps, a status code, an action count, a duration, a calorie value and the ids of the
 * trainings tied to it.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class ScheduleDetail implements Serializable {

    private String scheduleId;
    private String name;
    private String picture;
    /**
     * Both scheduleDate and trainDate are longs with no unit enforced here; each is 0 when unset.
     */
    private long scheduleDate;
    private long trainDate;
    /**
     * Compare against the numeric codes listed alongside; no enum or constant checks the range, so
     * any int is accepted.
     */
    private int status;//1=休息，2=已完成，3=训练，4=休息，5=锁定
    private int actionNum;
    /**
     * Float seconds, so 90.5 means a minute and a half; calorie, by contrast, is a whole int.
     */
    private float duration;//秒
    private int calorie;
    /**
     * Ids are kept as strings; the list is null until set, and callers that check must treat an
     * empty list and null as different cases.
     */
    private List<String> trainIds;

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

    public long getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(long scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public long getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(long trainDate) {
        this.trainDate = trainDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public List<String> getTrainIds() {
        return trainIds;
    }

    public void setTrainIds(List<String> trainIds) {
        this.trainIds = trainIds;
    }
}
