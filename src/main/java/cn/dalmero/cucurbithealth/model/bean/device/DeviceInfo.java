/*
 * Holds one device's record as a plain mutable bean: type, brand, MAC address, last sync time and
 * battery level, each read and written only through its own getter and setter, with no checks or
 * derived values.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class DeviceInfo {

    private int type;//1=运动设备，2=血糖仪
    private int brand;
    private String mac;
    private long lastSyncTime;
    /**
     * Boxed, so it stays null until a level is set, while the primitive fields default to zero.
     */
    private Integer batter;//电量

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Integer getBatter() {
        return batter;
    }

    public void setBatter(Integer batter) {
        this.batter = batter;
    }
}
