/*
 * Callback interface that receives an integer connection state when the link changes.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.inter;

public interface LinkBSDeviceListener {
    void linkStatusChange(int connectState);
}
