package cn.dalmero.cucurbithealth.model.event;

/**
 * 饮食记录开始加载（粘性事件）
 */
public class StartEvent {
}
