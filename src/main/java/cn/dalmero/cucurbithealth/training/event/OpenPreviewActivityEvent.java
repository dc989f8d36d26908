package cn.dalmero.cucurbithealth.training.event;

/**
 * 打开预览activity
 */

public class OpenPreviewActivityEvent {
}
