/*
 * Declares nothing; instances carry no state beyond their type.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class DeviceConnectSuccessEvent {
    // 手环连接成功
}
