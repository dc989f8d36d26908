/*
 * Serializable record of one training session: id, start and end times, duration, calorie, a
 * heart-rate indicator, rpe, template name, a nested TrainResult and an upload flag. Each member
 * is a plain accessor; duration is stored on its own and is not derived from startTime and endTime
 * here.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class PlanRecord implements Serializable {
    private String trainId;
    private long startTime;
    private long endTime;
    private int duration;
    private int calorie;
    /**
     * Held as an int rather than a boolean; this class checks none of its values.
     */
    private int isHr;

    private int rpe;
    private String templateName;

    /**
     * Under Java serialization, TrainResult must be Serializable as well, or writing a record that
     * holds one fails.
     */
    private TrainResult trainResult;
    /**
     * A primitive boolean, so a fresh record reads false until setUploadFlag(true) is called.
     */
    private boolean uploadFlag;

    public TrainResult getTrainResult() {
        return trainResult;
    }

    public void setTrainResult(TrainResult trainResult) {
        this.trainResult = trainResult;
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

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getIsHr() {
        return isHr;
    }

    public void setIsHr(int isHr) {
        this.isHr = isHr;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getRpe() {
        return rpe;
    }

    public void setRpe(int rpe) {
        this.rpe = rpe;
    }
}
