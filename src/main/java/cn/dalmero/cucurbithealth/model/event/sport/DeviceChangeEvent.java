/*
 * Immutable event announcing a changed heart rate device by name, MAC string and brand code. The
 * constructor accepts null strings without any check.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * 心率设备变更
 */
public class DeviceChangeEvent {

    private String name;
    private String mac;
    private int brand;

    public DeviceChangeEvent(String name, String mac, int brand) {
        this.name = name;
        this.mac = mac;
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getBrand() {
        return brand;
    }
}
