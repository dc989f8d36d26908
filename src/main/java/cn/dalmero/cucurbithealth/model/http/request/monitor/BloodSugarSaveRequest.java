/*
 * Holds one blood sugar reading for a user request: the time of the data, the monitoring point and
 * the float value, each read and written through plain accessors.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class BloodSugarSaveRequest extends UserRequest {
    /**
     * 数据时间
     */
    private long dataTime;
    /**
     * 时间点
     */

    private int monitorPoint;
    /**
     *  血糖值
     */
    private float bloodSugar;

    public long getDataTime() {
        return dataTime;
    }

    /**
     * The time is stored exactly as given, with no unit or range check, and stays 0 if never set.
     */
    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getMonitorPoint() {
        return monitorPoint;
    }

    public void setMonitorPoint(int monitorPoint) {
        this.monitorPoint = monitorPoint;
    }

    public float getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(float bloodSugar) {
        this.bloodSugar = bloodSugar;
    }
}
