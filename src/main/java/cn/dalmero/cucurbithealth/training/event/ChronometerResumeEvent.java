package cn.dalmero.cucurbithealth.training.event;

/**
 * 计时器显示
 */

public class ChronometerResumeEvent {
}
