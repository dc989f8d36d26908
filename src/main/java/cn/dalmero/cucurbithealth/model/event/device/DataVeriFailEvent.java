/*
 * Has no fields; its type is the whole message.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class DataVeriFailEvent {
}
