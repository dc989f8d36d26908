/*
 * Immutable event carrying the step count after a report finishes, stored unchecked.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * 步数上报完成后刷新
 */
public class StepRefreshEvent {

    private int steps;

    public StepRefreshEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
