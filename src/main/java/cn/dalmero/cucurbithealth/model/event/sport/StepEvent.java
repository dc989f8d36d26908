/*
 * Event carrying a mutable current step count as a plain int, with no range check on the
 * constructor or the setter.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class StepEvent {

    private int currentStep;

    public StepEvent(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
