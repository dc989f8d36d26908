/*
 * Empty event type; posting an instance is the whole message, with no payload.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class DeviceFailEvent {
}
