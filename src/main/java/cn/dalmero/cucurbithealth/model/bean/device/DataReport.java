/*
 * Carries a step count, two timestamps (the data sync time and the device's last update time) and
 * an int code for the source of the steps. All four fields are primitives, so any field never set
 * reads as zero rather than null.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class DataReport {

    private long syncTime;      //数据同步时间
    private int steps;          //同步数据的步数

    private long deviceSyncTime;     //设备最后更新时间
    private int stepSource;         //步数来源

    public int getStepSource() {
        return stepSource;
    }

    public void setStepSource(int stepSource) {
        this.stepSource = stepSource;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public long getDeviceSyncTime() {
        return deviceSyncTime;
    }

    public void setDeviceSyncTime(long deviceSyncTime) {
        this.deviceSyncTime = deviceSyncTime;
    }
}
