/*
 * Immutable event carrying one live heart rate reading as an int, stored without a range check.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * 实时心率
 */
public class HeartRateEvent {

    private int heartRate;

    public HeartRateEvent(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartRate() {
        return heartRate;
    }
}
