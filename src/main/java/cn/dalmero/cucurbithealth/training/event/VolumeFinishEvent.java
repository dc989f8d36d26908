package cn.dalmero.cucurbithealth.training.event;

/**
 * 音量调节完成事件
 */
public class VolumeFinishEvent {
}
