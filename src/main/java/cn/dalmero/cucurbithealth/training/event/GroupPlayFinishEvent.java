package cn.dalmero.cucurbithealth.training.event;

/**
 * 一组动作完成
 */

public class GroupPlayFinishEvent {
}
