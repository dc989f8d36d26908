/*
 * A marker with no fields; unlike BreakLongestDurationEvent it reports no record value.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 突破最远距离
 */

public class BreakLongestDistanceEvent {
    public BreakLongestDistanceEvent() {
    }
}
