/*
 * Immutable event carrying whether the system Bluetooth adapter is now on.
 */
package cn.dalmero.cucurbithealth.utils.device;

/**
 * 系统蓝牙开关变化
 */
public class BleStateChangeEvent {

    private boolean open;

    public BleStateChangeEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
