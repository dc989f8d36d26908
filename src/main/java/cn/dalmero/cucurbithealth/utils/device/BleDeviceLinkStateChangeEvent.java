package cn.dalmero.cucurbithealth.utils.device;

/**
 * 手环连接状态变化（连上、断开、绑定或解绑），收到后按当前状态刷新
 */
public class BleDeviceLinkStateChangeEvent {
}
