/*
 * Carries the current step count as an int that the setter can replace; an int caps the count at
 * 2147483647.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RunStepEvent {

    public RunStepEvent(int currentStep) {
        this.currentStep=currentStep;
    }

    private int currentStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
