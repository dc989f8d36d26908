package cn.dalmero.cucurbithealth.training.event;

/**
 * 提示用户训练未完成
 */

public class AlertUnfinishEvent {
}
