/*
 * Empty class whose instances carry no data, only their type.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class SynSuccessEvent {

    //同步成功事件
}
