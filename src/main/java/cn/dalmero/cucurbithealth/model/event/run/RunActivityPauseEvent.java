/*
 * A marker with no fields; receivers can tell it apart from PauseRunEvent only by its class.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RunActivityPauseEvent {
    public RunActivityPauseEvent() {
    }
}
