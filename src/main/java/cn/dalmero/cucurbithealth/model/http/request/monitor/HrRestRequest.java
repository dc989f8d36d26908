/*
 * Carries one resting heart-rate measurement to save, on top of whatever UserRequest adds: the
 * rate, a type code and a time value, all primitives that read as 0 until set.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 静息心率测量保存
 */
public class HrRestRequest extends UserRequest {

    private int heartRate;
    private int type;
    private long dataTime;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }
}
