/*
 * Holds one serializable blood-sugar record: two timestamps, a monitoring point, and two readings,
 * each with its own upper and lower bound. It only stores values and hands them back through plain
 * getters and setters, with no checks or derived fields.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class SugarList implements Serializable {
    /**
     * Primitive longs, so a record whose times were never set reads 0, and a caller cannot tell
     * that apart from a stored 0.
     */
    private long dataTime;
    private long dataTime2;
    /**
     * Boxed types allow null, so a missing point, reading or bound stays distinct from 0. Unboxing
     * a null getter result into a primitive throws NullPointerException.
     */
    private Integer monitorPoint;
    private Float bloodSugar;
    private Float bloodSugarUp;
    private Float bloodSugarLower;
    /**
     * Second reading with its own bounds, kept next to dataTime2. No setter checks that a reading
     * lies between its bounds or that the upper bound exceeds the lower.
     */
    private Float bloodSugar2;
    private Float bloodSugar2Up;
    private Float bloodSugar2Lower;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public long getDataTime2() {
        return dataTime2;
    }

    public void setDataTime2(long dataTime2) {
        this.dataTime2 = dataTime2;
    }

    public Integer getMonitorPoint() {
        return monitorPoint;
    }

    public void setMonitorPoint(Integer monitorPoint) {
        this.monitorPoint = monitorPoint;
    }

    public Float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(Float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public Float getBloodSugarUp() {
        return bloodSugarUp;
    }

    public void setBloodSugarUp(Float bloodSugarUp) {
        this.bloodSugarUp = bloodSugarUp;
    }

    public Float getBloodSugarLower() {
        return bloodSugarLower;
    }

    public void setBloodSugarLower(Float bloodSugarLower) {
        this.bloodSugarLower = bloodSugarLower;
    }

    public Float getBloodSugar2() {
        return bloodSugar2;
    }

    public void setBloodSugar2(Float bloodSugar2) {
        this.bloodSugar2 = bloodSugar2;
    }

    public Float getBloodSugar2Up() {
        return bloodSugar2Up;
    }

    public void setBloodSugar2Up(Float bloodSugar2Up) {
        this.bloodSugar2Up = bloodSugar2Up;
    }

    public Float getBloodSugar2Lower() {
        return bloodSugar2Lower;
    }

    public void setBloodSugar2Lower(Float bloodSugar2Lower) {
        this.bloodSugar2Lower = bloodSugar2Lower;
    }
}
