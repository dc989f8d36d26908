/*
 * Holds a summary of one run's heart rate: the extremes, the target band, safe and resting values,
 * the sample list and its source. It has no ORMLite annotations, so it exists only in memory and
 * serialization. RunReport.getHrRecordData fills it from a report's samples.
 */
package cn.dalmero.cucurbithealth.database.model;

import java.io.Serializable;
import java.util.List;

/**
 * 跑步每次总的心率信息
 */

public class RunHeartRateRecord implements Serializable {

    /**
     * 最小心率
     */
    private int minHr;
    /**
     * 最大心率
     */
    private int maxHr;

    /**
     * 训练目标心率上限
     */
    private int thrUpper;
    /**
     * 训练目标心率下限
     */
    private int thrLower;
    /**
     * 训练安全心率
     */
    private int safeHr;

    /**
     *休息心率
     */
    private int restHr;

    /**
     * 心率数据
     */
    private List<RunHeartRate> hrList;

    /**
     * 心率来源
     */
    private int rateSource;

    /**
     * minHr and maxHr are the lowest and highest sample values that RunReport.getHrRecordData
     * finds.
     */
    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    /**
     * The band bounds come from stored aerobic info, or else from 76% and 64% of an age-based
     * estimate.
     */
    public int getThrUpper() {
        return thrUpper;
    }

    public void setThrUpper(int thrUpper) {
        this.thrUpper = thrUpper;
    }

    public int getThrLower() {
        return thrLower;
    }

    public void setThrLower(int thrLower) {
        this.thrLower = thrLower;
    }

    /**
     * safeHr comes from aerobic info, or else from 85% of the same age-based estimate.
     */
    public int getSafeHr() {
        return safeHr;
    }

    public void setSafeHr(int safeHr) {
        this.safeHr = safeHr;
    }

    public List<RunHeartRate> getHrList() {
        return hrList;
    }

    public void setHrList(List<RunHeartRate> hrList) {
        this.hrList = hrList;
    }

    public int getRateSource() {
        return rateSource;
    }

    public void setRateSource(int rateSource) {
        this.rateSource = rateSource;
    }

    /**
     * restHr is set only from stored aerobic info; in the age-based fallback it stays 0.
     */
    public int getRestHr() {
        return restHr;
    }

    public void setRestHr(int restHr) {
        this.restHr = restHr;
    }
}
