/*
 * Holds one blood pressure reading for saving: systolic, diastolic, heart rate, a time, a monitor
 * point and a type, on top of the UserRequest fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 血压测量保存
 */
public class BloodPressureSaveRequest extends UserRequest {

    /**
     * The three readings are boxed Integers, so each can be left null when not measured, while
     * dataTime, monitorPoint and type are primitives that fall back to 0 when unset.
     */
    private Integer systolic;
    private Integer diastolic;
    private Integer heartRate;
    /**
     * A long; this class sets no default beyond 0 and does not check the value.
     */
    private long dataTime;
    private int monitorPoint;
    private int type;

    public Integer getSystolic() {
        return systolic;
    }

    public void setSystolic(Integer systolic) {
        this.systolic = systolic;
    }

    public Integer getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(Integer diastolic) {
        this.diastolic = diastolic;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
