/*
 * Serializable measurement point with a primitive long time and boxed Float weight, waistline and
 * bmi.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class Weight implements Serializable {

    private long dataTime;
    /**
     * Boxed Floats let each measure be null when absent. The bmi is stored as given and is not
     * computed from weight here.
     */
    private Float weight;
    private Float waistline;
    private Float bmi;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getWaistline() {
        return waistline;
    }

    public void setWaistline(Float waistline) {
        this.waistline = waistline;
    }

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }
}
