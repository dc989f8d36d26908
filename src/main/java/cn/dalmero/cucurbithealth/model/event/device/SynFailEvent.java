/*
 * No fields; any instance signals the same thing as any other.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class SynFailEvent {

    //同步失败事件
}
