/*
 * Holds team-level maximum and average values for running distance, training duration, steps and
 * cycling distance as plain serializable ints. There is no validation, so an average larger than
 * its maximum is stored as given. Every field is zero until its setter is called. The metric set
 * mirrors the distance, duration, steps and cycleDistance totals in ActivityPersonInfo.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import java.io.Serializable;

public class ActivityTeamConfig implements Serializable {

    /**
     * No unit conversion happens here; each value keeps whatever unit the caller supplies, so
     * comparisons with the person totals only make sense in matching units.
     */
    private int maxDistance;
    private int avgDistance;
    private int maxDuration;
    private int avgDuration;
    private int maxSteps;
    private int avgSteps;
    private int maxCycleDistance;
    private int avgCycleDistance;

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setAvgDistance(int avgDistance) {
        this.avgDistance = avgDistance;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setAvgDuration(int avgDuration) {
        this.avgDuration = avgDuration;
    }

    public void setMaxSteps(int maxSteps) {
        this.maxSteps = maxSteps;
    }

    public void setAvgSteps(int avgSteps) {
        this.avgSteps = avgSteps;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getAvgDistance() {
        return avgDistance;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getAvgDuration() {
        return avgDuration;
    }

    public int getMaxSteps() {
        return maxSteps;
    }

    public int getAvgSteps() {
        return avgSteps;
    }

    public int getMaxCycleDistance() {
        return maxCycleDistance;
    }

    public void setMaxCycleDistance(int maxCycleDistance) {
        this.maxCycleDistance = maxCycleDistance;
    }

    public int getAvgCycleDistance() {
        return avgCycleDistance;
    }

    public void setAvgCycleDistance(int avgCycleDistance) {
        this.avgCycleDistance = avgCycleDistance;
    }
}
