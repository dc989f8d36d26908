/*
 * Has no state; only the default constructor exists, so nothing is passed.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class StartHeartEvent {
    public StartHeartEvent() {
    }
}
