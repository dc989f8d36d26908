package cn.dalmero.cucurbithealth.training.event;

/**
 * 提示用户数据未发送
 */

public class AlertUnsentEvent {
}
