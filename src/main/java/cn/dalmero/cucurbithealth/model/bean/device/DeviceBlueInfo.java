/*
 * Holds a device name, a mac string and an int rssi, with plain accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class DeviceBlueInfo {

    private String name;
    private String mac;
    /**
     * Stored as given with no range enforced, and 0 when never set.
     */
    private int rssi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
