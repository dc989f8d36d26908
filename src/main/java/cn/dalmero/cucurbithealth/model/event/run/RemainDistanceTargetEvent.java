/*
 * Carries the remaining distance as a float set at construction; there is no setter, and no unit
 * is recorded here.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RemainDistanceTargetEvent {
    public RemainDistanceTargetEvent(float remainDistance){
        this.remainDistance=remainDistance;
    }

    private float remainDistance;

    public float getRemainDistance() {
        return remainDistance;
    }
}
