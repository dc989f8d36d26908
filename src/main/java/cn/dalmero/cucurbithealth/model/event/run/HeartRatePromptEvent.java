/*
 * Immutable event carrying a target heart rate band and a safe heart rate as ints. Nothing checks
 * that min is at most max or how the safe rate relates to the band, so a receiver that compares a
 * live reading against these bounds must not assume they are ordered.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 目标心率区间与安全心率
 */
public class HeartRatePromptEvent {

    private int targetHeartRateMin;
    private int targetHeartRateMax;
    private int safeHeartRate;

    public HeartRatePromptEvent(int targetHeartRateMin, int targetHeartRateMax, int safeHeartRate) {
        this.targetHeartRateMin = targetHeartRateMin;
        this.targetHeartRateMax = targetHeartRateMax;
        this.safeHeartRate = safeHeartRate;
    }

    public int getTargetHeartRateMin() {
        return targetHeartRateMin;
    }

    public int getTargetHeartRateMax() {
        return targetHeartRateMax;
    }

    public int getSafeHeartRate() {
        return safeHeartRate;
    }
}
