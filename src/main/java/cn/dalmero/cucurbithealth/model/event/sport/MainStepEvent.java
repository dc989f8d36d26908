/*
 * Immutable event giving the home screen a step count plus an int code for where that count came
 * from. Neither value is validated.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * 首页步数及其来源
 */
public class MainStepEvent {

    private int stepNumber;
    private int stepSource;

    public MainStepEvent(int stepNumber, int stepSource) {
        this.stepNumber = stepNumber;
        this.stepSource = stepSource;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public int getStepSource() {
        return stepSource;
    }
}
