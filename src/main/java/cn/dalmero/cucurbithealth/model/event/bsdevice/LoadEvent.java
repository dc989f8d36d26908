/*
 * Immutable event carrying a glucose meter connection status code as a plain int, stored
 * unchecked.
 */
package cn.dalmero.cucurbithealth.model.event.bsdevice;

/**
 * 血糖仪连接状态
 */
public class LoadEvent {

    private int status;

    public LoadEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
