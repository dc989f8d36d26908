/*
 * Reports a new longest duration as a float fixed at construction; there is no setter, so the
 * value cannot change afterwards.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 突破最长时长
 */

public class BreakLongestDurationEvent {
    private float longestDuration;
    public BreakLongestDurationEvent( float longestDuration) {
        this.longestDuration = longestDuration;
    }

    public float getLongestDuration() {
        return longestDuration;
    }
}
