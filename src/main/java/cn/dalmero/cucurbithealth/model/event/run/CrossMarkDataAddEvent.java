/*
 * Pairs a newly added CrossMarkData with the heart rate at that moment; the mark is fixed at
 * construction, while the heart rate can be replaced through its setter.
 */
package cn.dalmero.cucurbithealth.model.event.run;

import cn.dalmero.cucurbithealth.model.bean.run.CrossMarkData;

public class CrossMarkDataAddEvent {

    public CrossMarkDataAddEvent(CrossMarkData crossMarkData, int currentHeartRate) {
        this.crossMarkData = crossMarkData;
        this.currentHeartRate = currentHeartRate;
    }

    /**
     * Has a getter but no setter, unlike currentHeartRate.
     */
    private CrossMarkData crossMarkData;

    private int currentHeartRate;

    public CrossMarkData getCrossMarkData() {
        return crossMarkData;
    }

    public int getCurrentHeartRate() {
        return currentHeartRate;
    }

    public void setCurrentHeartRate(int currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

}
