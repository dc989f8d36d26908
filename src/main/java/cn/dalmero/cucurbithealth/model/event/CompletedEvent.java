package cn.dalmero.cucurbithealth.model.event;

/**
 * 饮食记录加载完成
 */
public class CompletedEvent {
}
