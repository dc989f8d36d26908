/*
 * Holds two blood-sugar readings for one monitor point. The first reading has its own timestamp,
 * Up and Lower values and source code, and the second reading has a separate set of each.
 * Accessors only store and return fields. The two source setters return this so they can be
 * chained, while every other setter returns void.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.io.Serializable;

public class BloodSugar implements Serializable {
    private int monitorPoint;

    private long dataTime;

    private long dataTime2;

    /**
     * Boxed so that a reading can be absent: it stays null until set, while the float Up and Lower
     * fields below default to 0. Callers of getBloodSugar and getBloodSugar2 must handle null
     * before unboxing.
     */
    private Float bloodSugar;

    private Float bloodSugar2;

    private float bloodSugarUp;

    private float bloodSugarLower;

    private float bloodSugar2Up;

    private float bloodSugar2Lower;

    /**
     * Also boxed and null until set, so setBloodSugarSource(1).setBloodSugar2Source(2) sets both
     * source codes in one expression on the same object.
     */
    private Integer bloodSugarSource;

    private Integer bloodSugar2Source;

    public BloodSugar(int monitorPoint) {
        super();
        this.monitorPoint = monitorPoint;
    }

    /**
     * Leaves monitorPoint and both timestamps at 0 and both readings null.
     */
    public BloodSugar() {

    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }



    public int getMonitorPoint() {
        return monitorPoint;
    }

    public void setMonitorPoint(int monitorPoint) {
        this.monitorPoint = monitorPoint;
    }

    public long getDataTime2() {
        return dataTime2;
    }

    public void setDataTime2(long dataTime2) {
        this.dataTime2 = dataTime2;
    }

    public Float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(Float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public Float getBloodSugar2() {
        return bloodSugar2;
    }

    public void setBloodSugar2(Float bloodSugar2) {
        this.bloodSugar2 = bloodSugar2;
    }

    public float getBloodSugarUp() {
        return bloodSugarUp;
    }

    public void setBloodSugarUp(float bloodSugarUp) {
        this.bloodSugarUp = bloodSugarUp;
    }

    public float getBloodSugarLower() {
        return bloodSugarLower;
    }

    public void setBloodSugarLower(float bloodSugarLower) {
        this.bloodSugarLower = bloodSugarLower;
    }

    public float getBloodSugar2Up() {
        return bloodSugar2Up;
    }

    public void setBloodSugar2Up(float bloodSugar2Up) {
        this.bloodSugar2Up = bloodSugar2Up;
    }

    public float getBloodSugar2Lower() {
        return bloodSugar2Lower;
    }

    public void setBloodSugar2Lower(float bloodSugar2Lower) {
        this.bloodSugar2Lower = bloodSugar2Lower;
    }

    public Integer getBloodSugarSource() {
        return bloodSugarSource;
    }

    public BloodSugar setBloodSugarSource(Integer bloodSugarSource) {
        this.bloodSugarSource = bloodSugarSource;
        return this;
    }

    public Integer getBloodSugar2Source() {
        return bloodSugar2Source;
    }

    public BloodSugar setBloodSugar2Source(Integer bloodSugar2Source) {
        this.bloodSugar2Source = bloodSugar2Source;
        return this;
    }
}
