/*
 * Has no fields; the event class alone carries the signal to receivers.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 进入心率页面
 */

public class RunHeartFromEvent {

    public RunHeartFromEvent() {
    }
}
