/*
 * Serializable response for a finished training: the training id, the cumulative training count,
 * the time used, the consecutive-day count, a vitality value and a distance, all held as plain
 * accessor pairs.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class ResultReportResponse implements Serializable {
    private String trainId;
    private int trainDays; //累计训练次数
    private int duration; //用时
    private int serialDay; //多少天累计训练

    private int vitalityValue;//活力值
    /**
     * No unit is stated in this class; as an int it reads 0 until set.
     */
    private int distance;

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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
