/*
 * No members; instances differ from each other in nothing.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class SysFaileEvent {

    //同步失败事件
}
