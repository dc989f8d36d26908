/*
 * Carries no data; receivers react to the event type alone.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 蓝牙重连
 */

public class BluEvent {

    public BluEvent() {
    }
}
