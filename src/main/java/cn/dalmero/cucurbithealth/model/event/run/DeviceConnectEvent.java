/*
 * A field-less event; its type alone tells receivers what happened.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 设备连接
 */

public class DeviceConnectEvent {
    public DeviceConnectEvent() {
    }
}
