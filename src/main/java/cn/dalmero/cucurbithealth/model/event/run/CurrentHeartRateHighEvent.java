/*
 * A bare signal with no fields; unlike CurrentHeartRateEvent it carries no rate value.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class CurrentHeartRateHighEvent {
    public CurrentHeartRateHighEvent() {
    }
}
