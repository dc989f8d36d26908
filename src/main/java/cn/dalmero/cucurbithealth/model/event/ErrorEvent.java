package cn.dalmero.cucurbithealth.model.event;

/**
 * 饮食记录加载失败
 */
public class ErrorEvent {
}
