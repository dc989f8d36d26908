/*
 * Record of one training run: train id, template name, start and end times, duration, calorie,
 * isHr flag, rpe score, an upload flag and the TrainResult it holds. It does not implement
 * Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

public class SchemeHistory {

    private String trainId;
    private String templateName;
    /**
     * Both timestamps are longs with no unit enforced. Duration is stored separately, so nothing
     * keeps it equal to endTime - startTime.
     */
    private long startTime;
    private long endTime;
    private int duration;
    private int calorie;
    /**
     * An int rather than a boolean, so it can hold more than two values; it defaults to 0.
     */
    private int isHr;
    private int rpe;
    /**
     * False on a fresh object; the class never changes it on its own, so the caller must set it
     * with setUploadFlag.
     */
    private boolean uploadFlag;
    /**
     * Nested result object, null until set.
     */
    private TrainResult trainResult;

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

    public int getCalorie() {
        return calorie;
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

    public int getRpe() {
        return rpe;
    }

    public void setRpe(int rpe) {
        this.rpe = rpe;
    }

    public boolean isUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public TrainResult getTrainResult() {
        return trainResult;
    }

    public void setTrainResult(TrainResult trainResult) {
        this.trainResult = trainResult;
    }
}
