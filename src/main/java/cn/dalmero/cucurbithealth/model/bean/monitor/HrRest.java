/*
 * Stores one resting heart rate reading with its time as a serializable pair, and both fields stay
 * 0 until a setter runs.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.io.Serializable;

/**
 * 静息心率记录
 */
public class HrRest implements Serializable {

    private long dataTime;
    private int heartRate;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
