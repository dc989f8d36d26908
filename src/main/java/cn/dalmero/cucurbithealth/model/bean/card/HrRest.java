/*
 * Serializable holder pairing a heart-rate value with the time it was last added; it has only
 * plain getters and setters and does no validation.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class HrRest implements Serializable {

    /**
     * A fixed serial ID keeps earlier serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 3525593745800149517L;

    private int heartRate;//心率
    private long lastAddTime;//最后添加时间

    public long getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
