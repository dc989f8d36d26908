/*
 * Carries the duration target as a long; it can be set after construction and is returned
 * unchanged, with no unit conversion here.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RunDurationTargetEndEvent {
    public RunDurationTargetEndEvent(long durationTarget){
        this.durationTarget=durationTarget;
    }

    private long durationTarget;

    public long getDurationTarget() {
        return durationTarget;
    }

    public void setDurationTarget(long durationTarget) {
        this.durationTarget = durationTarget;
    }
}
