/*
 * No fields or methods; the class type alone is the signal.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class PhoneCallRemindEvent {
}
