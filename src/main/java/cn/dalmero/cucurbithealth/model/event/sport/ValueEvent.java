/*
 * Mutable event pairing a vitality value with a step count. Both are plain ints, set in the
 * constructor and individually replaceable by setters.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class ValueEvent {

    private int vitalityValue;

    private int steps;

    /**
     * vitalityValue comes first, then steps; both are ints, so swapped arguments compile silently.
     */
    public ValueEvent(int vitalityValue, int steps) {
        this.vitalityValue = vitalityValue;
        this.steps = steps;
    }

    public int getVitalityValue() {
        return vitalityValue;
    }

    public void setVitalityValue(int vitalityValue) {
        this.vitalityValue = vitalityValue;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
