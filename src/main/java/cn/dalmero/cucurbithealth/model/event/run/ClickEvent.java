/*
 * Carries no payload; only the arrival of the event matters to receivers.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 详情
 */

public class ClickEvent {
    public ClickEvent() {
    }
}
