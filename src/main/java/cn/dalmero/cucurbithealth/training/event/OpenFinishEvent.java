package cn.dalmero.cucurbithealth.training.event;

/**
 * 训练结束页面
 */

public class OpenFinishEvent {
}
