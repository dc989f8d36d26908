/*
 * Holds the latest weight as a nullable Float beside a primitive long time, so a missing weight
 * reads as null while a missing time reads as 0. Its serialVersionUID is pinned to 1L.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 最近一次体重记录
 */
public class NewestWeightMonitor implements Serializable {

    private static final long serialVersionUID = 1L;
    private Float weight;//体重(kg)
    private long lastAddTime;//最后添加时间

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public long getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }
}
