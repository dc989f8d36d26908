/*
 * One point of a summary chart. It holds a time in milliseconds, an up value and a down value,
 * each with optional high and lower bounds and a name, an int heart value, and a flag telling
 * whether both series are present.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class SummaryDetailChartData {

    private long time;//毫秒

    /**
     * Primitive float, so an unset value reads 0, while its High and Lower bounds are boxed and
     * stay null until set.
     */
    private float upData;
    private Float upDataHigh;
    private Float upDataLower;
    private String upName;

    private float downData;
    private Float downDataHigh;
    private Float downDataLower;
    private String downName;

    /**
     * Primitive int, so an unset heart value reads 0.
     */
    private int heartValue;

    /**
     * Defaults to true, so callers with only one series must set it to false explicitly.
     */
    private boolean isTwoData = true;//是否有两条数据

    public int getHeartValue() {
        return heartValue;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getUpData() {
        return upData;
    }

    public void setUpData(float upData) {
        this.upData = upData;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public float getDownData() {
        return downData;
    }

    public void setDownData(float downData) {
        this.downData = downData;
    }

    public String getDownName() {
        return downName;
    }

    public void setDownName(String downName) {
        this.downName = downName;
    }

    /**
     * The accessors follow the boolean bean pattern, so bean tools see the property as twoData
     * while the field is named isTwoData.
     */
    public boolean isTwoData() {
        return isTwoData;
    }

    public void setTwoData(boolean twoData) {
        isTwoData = twoData;
    }

    public Float getUpDataHigh() {
        return upDataHigh;
    }

    public void setUpDataHigh(Float upDataHigh) {
        this.upDataHigh = upDataHigh;
    }

    public Float getUpDataLower() {
        return upDataLower;
    }

    public void setUpDataLower(Float upDataLower) {
        this.upDataLower = upDataLower;
    }

    public Float getDownDataHigh() {
        return downDataHigh;
    }

    public void setDownDataHigh(Float downDataHigh) {
        this.downDataHigh = downDataHigh;
    }

    public Float getDownDataLower() {
        return downDataLower;
    }

    public void setDownDataLower(Float downDataLower) {
        this.downDataLower = downDataLower;
    }
}
