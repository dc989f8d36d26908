/*
 * Describes one aerobic step: its type, its target kind and amount, rest time, a heart rate band,
 * a sort number, a start count and four progress flags.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

/**
 * 有氧训练步骤
 */
public class RxAerobicStep implements Serializable {

    private int type;
    /**
     * targetType decides how target is read; because the units are mixed, a duration target of 5
     * minutes equals 300 seconds when set against restTime.
     */
    private int targetType;
    private int target;//距离（米）或时长（分钟）
    private int restTime;//秒
    /**
     * The band is stored as two ints, and nothing here checks that minHeartRate is below
     * maxHeartRate.
     */
    private int minHeartRate;
    private int maxHeartRate;
    /**
     * moduleSortNo and startCount are plain ints that default to 0, with no bounds kept here.
     */
    private int moduleSortNo;
    private int startCount;
    /**
     * The four flags are independent booleans that all start false; nothing here keeps them
     * consistent, so callers must set and clear each one in step.
     */
    private boolean underwayFlag;//进行中
    private boolean underwayRestFlag;//休息中
    private boolean targetFlag;//已达到目标
    private boolean restFlag;//休息已结束

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getModuleSortNo() {
        return moduleSortNo;
    }

    public void setModuleSortNo(int moduleSortNo) {
        this.moduleSortNo = moduleSortNo;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public boolean isUnderwayFlag() {
        return underwayFlag;
    }

    public void setUnderwayFlag(boolean underwayFlag) {
        this.underwayFlag = underwayFlag;
    }

    public boolean isUnderwayRestFlag() {
        return underwayRestFlag;
    }

    public void setUnderwayRestFlag(boolean underwayRestFlag) {
        this.underwayRestFlag = underwayRestFlag;
    }

    public boolean isTargetFlag() {
        return targetFlag;
    }

    public void setTargetFlag(boolean targetFlag) {
        this.targetFlag = targetFlag;
    }

    public boolean isRestFlag() {
        return restFlag;
    }

    public void setRestFlag(boolean restFlag) {
        this.restFlag = restFlag;
    }
}
