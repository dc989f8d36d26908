/*
 * Holds summary figures for one recorded training as plain mutable fields: finished, cumulative,
 * consecutive and plain day counts, total duration, overall progress, a first-time indicator, an
 * energy value and the training ID. No field is derived from or checked against another, so the
 * four day counters can hold any combination the callers supply.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class TrainResultReportResponse implements Serializable {
    // 完成天数
    private int finishDays;
    // 累积训练时长
    private int duration;
    // 累积训练天数
    private int trainDays;
    // 连续训练天数
    private int serialDay;
    // 总完成度
    private float progress;
    // 是否是当天第一次训练
    private int isFirstTime;
    // 天数
    private int days;
    // 提振能量值
    private int vitalityValue;
    // 训练ID
    private String trainId;

    /**
     * Accessors appear in a different order from the field declarations; each still maps to the
     * field of the same name.
     */
    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public int getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(int trainDays) {
        this.trainDays = trainDays;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSerialDay() {
        return serialDay;
    }

    public void setSerialDay(int serialDay) {
        this.serialDay = serialDay;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * isFirstTime is an int rather than a boolean, and this class gives no meaning to particular
     * values.
     */
    public int getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(int isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public int getFinishDays() {
        return finishDays;
    }

    public void setFinishDays(int finishDays) {
        this.finishDays = finishDays;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
