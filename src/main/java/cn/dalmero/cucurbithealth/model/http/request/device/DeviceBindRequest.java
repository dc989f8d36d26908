/*
 * Adds a brand, a device type and a MAC address to the UserRequest fields for binding a device.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 绑定设备
 */
public class DeviceBindRequest extends UserRequest {

    /**
     * brand and type are int codes that default to 0 when unset, while mac is null until assigned.
     */
    private int brand;
    private int type;
    private String mac;

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
