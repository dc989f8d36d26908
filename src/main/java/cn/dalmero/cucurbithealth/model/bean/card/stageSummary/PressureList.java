/*
 * Despite its name, each instance holds a single blood pressure reading: a time, a monitoring
 * point code, heart rate, diastolic and systolic values, and a pair of bounds for each pressure.
 * StageSummaryDetailResult keeps a list of these.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class PressureList implements Serializable {

    /**
     * 监测时间
     */
    private long dataTime;

    /**
     * 监测点
     */
    private Integer monitorPoint;

    /**
     * 心率
     */
    private Integer heartRate;

    /**
     * 舒张压
     */
    private Integer diastolic;

    /**
     * 高于
     */
    private Integer diastolicUp;

    /**
     * 低于
     */
    private Integer diastolicLower;

    /**
     * 收缩压
     */
    private Integer systolic;

    /**
     * 高于
     */
    private Integer systolicUp;

    /**
     * 低于
     */
    private Integer systolicLower;

    /**
     * dataTime is a primitive long and reads 0 until set, while every other field is a boxed
     * Integer that reads null.
     */
    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * monitorPoint is an Integer code whose values aren't defined here. Like the other readings,
     * it may be null.
     */
    public Integer getMonitorPoint() {
        return monitorPoint;
    }

    public void setMonitorPoint(Integer monitorPoint) {
        this.monitorPoint = monitorPoint;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    /**
     * The two bounds for each pressure are separate stored values. Nothing here checks the reading
     * against them or orders them.
     */
    public Integer getDiastolicUp() {
        return diastolicUp;
    }

    public void setDiastolicUp(Integer diastolicUp) {
        this.diastolicUp = diastolicUp;
    }

    public Integer getDiastolicLower() {
        return diastolicLower;
    }

    public void setDiastolicLower(Integer diastolicLower) {
        this.diastolicLower = diastolicLower;
    }

    /**
     * Systolic and its bounds follow the same pattern as the diastolic fields, as nullable
     * Integers set one at a time.
     */
    public Integer getSystolic() {
        return systolic;
    }

    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }

    public Integer getSystolicUp() {
        return systolicUp;
    }

    public void setSystolicUp(Integer systolicUp) {
        this.systolicUp = systolicUp;
    }

    public Integer getSystolicLower() {
        return systolicLower;
    }

    public void setSystolicLower(Integer systolicLower) {
        this.systolicLower = systolicLower;
    }

}
