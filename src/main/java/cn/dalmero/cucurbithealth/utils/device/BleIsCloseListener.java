/*
 * Callback interface invoked when Bluetooth is found switched off.
 */
package cn.dalmero.cucurbithealth.utils.device;

/**
 * 蓝牙未打开时回调
 */
public interface BleIsCloseListener {
    void isClose();
}
