/*
 * Holds one blood-pressure record as a mutable, serializable bean: a monitor point code, a
 * timestamp, systolic and diastolic readings each with paired Up and Lower values, and a heart
 * rate. Every accessor reads or writes its field directly with no range checks, so callers decide
 * which values are valid.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.io.Serializable;

public class BloodPressure implements Serializable {
    /**
     * 上午 = 1 下午 = 2 安静时=3 运动后=4
     */
    public static final int AM = 1;
    public static final int PM = 2;
    public static final int BEFOR_EXERCISE = 3;
    public static final int AFTER_EXERCISE = 4;


    private int monitorPoint;

    private long dataTime;

    private int systolic;

    private int systolicUp;

    private int systolicLower;

    private int diastolic;

    private int diastolicUp;

    private int diastolicLower;

    private int heartRate;
    

    /**
     * Sets only the monitor point, so every reading, Up and Lower value and the timestamp stay 0
     * until their setters run.
     */
    public BloodPressure(int monitorPoint) {
		super();
		this.monitorPoint = monitorPoint;
	}
    
    /**
     * Leaves monitorPoint at 0, which matches none of the codes above, so setMonitorPoint must be
     * called before the point means anything.
     */
    public BloodPressure() {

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

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getSystolicUp() {
        return systolicUp;
    }

    public void setSystolicUp(int systolicUp) {
        this.systolicUp = systolicUp;
    }

    public int getSystolicLower() {
        return systolicLower;
    }

    public void setSystolicLower(int systolicLower) {
        this.systolicLower = systolicLower;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getDiastolicUp() {
        return diastolicUp;
    }

    public void setDiastolicUp(int diastolicUp) {
        this.diastolicUp = diastolicUp;
    }

    public int getDiastolicLower() {
        return diastolicLower;
    }

    public void setDiastolicLower(int diastolicLower) {
        this.diastolicLower = diastolicLower;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    

}
