/*
 * Has no payload; the event type itself is the only information delivered.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 暂停跑步
 */

public class PauseRunEvent {
    public PauseRunEvent() {
    }
}
