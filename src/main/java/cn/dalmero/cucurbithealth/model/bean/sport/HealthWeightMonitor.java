/*
 * Holds today's weight check-in: a show flag, a first-time marker, and the weight and waistline
 * values, which default to 0.0.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

/**
 * 今日体重记录
 */
public class HealthWeightMonitor implements Serializable {

    private int isShow;
    /**
     * Boxed, so null stands apart from 0; code that unboxes it must handle null first or it gets a
     * NullPointerException.
     */
    private Integer isFirstTime;
    private float weight;
    private float waistline;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public Integer getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(Integer isFirstTime) {
        this.isFirstTime = isFirstTime;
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
}
