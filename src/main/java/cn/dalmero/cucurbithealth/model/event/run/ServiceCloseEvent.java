/*
 * Has no fields; only its arrival means anything to receivers.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * service 注销完成
 */

public class ServiceCloseEvent {
    public ServiceCloseEvent() {
    }
}
