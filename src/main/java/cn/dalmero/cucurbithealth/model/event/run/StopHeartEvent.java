/*
 * An empty marker event that declares no fields and just a default constructor.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class StopHeartEvent {
    public StopHeartEvent() {
    }
}
