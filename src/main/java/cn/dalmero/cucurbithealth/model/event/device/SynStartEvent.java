/*
 * Defines no members; creating one needs no arguments.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class SynStartEvent {
    //同步开始事件
}
