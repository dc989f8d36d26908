package cn.dalmero.cucurbithealth.model.event;

/**
有一些Event不带任何数据，只是作为广播用的消息
 */
public class EmptyEvent {
}
