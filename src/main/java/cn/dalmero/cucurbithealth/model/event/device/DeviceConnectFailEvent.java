package cn.dalmero.cucurbithealth.model.event.device;

// 手环连接失败
public class DeviceConnectFailEvent {
}
