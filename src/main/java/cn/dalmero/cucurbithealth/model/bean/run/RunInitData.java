/*
 * Bundles what a run starts with: the run type, target type and target value from the constructor,
 * plus a DeviceBlue and a PlayData attached afterwards through setters. The three ints can also be
 * replaced later, and both attached objects stay null until they are set.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import cn.dalmero.cucurbithealth.training.model.PlayData;

import java.io.Serializable;

public class RunInitData implements Serializable {

    private int runType;
    private int targetType;
    private int runTarget;

    /**
     * Callers must null-check these two fields, because the constructor leaves both unset.
     */
    private DeviceBlue deviceBlue;
    private PlayData playData;

    public RunInitData(int runType, int targetType, int runTarget) {
        this.runType = runType;
        this.targetType = targetType;
        this.runTarget = runTarget;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getRunTarget() {
        return runTarget;
    }

    public void setRunTarget(int runTarget) {
        this.runTarget = runTarget;
    }

    public DeviceBlue getDeviceBlue() {
        return deviceBlue;
    }

    public void setDeviceBlue(DeviceBlue deviceBlue) {
        this.deviceBlue = deviceBlue;
    }

    public PlayData getPlayData() {
        return playData;
    }

    public void setPlayData(PlayData playData) {
        this.playData = playData;
    }
}
