/*
 * Keeps one weight record, holding its time, weight, waistline and BMI as plain fields with
 * getters and setters.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

/**
 * 体重记录
 */
public class Weight {

    private long dataTime;
    private float weight;
    private float waistline;
    /**
     * BMI is stored as given and is not computed here from weight, so a caller that changes weight
     * must update it as well.
     */
    private float bmi;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getWaistline() {
        return waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }
}
