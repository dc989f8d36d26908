/*
 * Has no fields, so sending an instance is the whole signal and there is nothing to read.
 */
package cn.dalmero.cucurbithealth.model.event.network;

/**
 * 网络变化
 */

public class NetWorkChangeEvent {

    public NetWorkChangeEvent() {
    }
}
