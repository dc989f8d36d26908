/*
 * Adds a single MAC address to the UserRequest fields for unbinding a device.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 解绑设备
 */
public class DeviceUnbindRequest extends UserRequest {

    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
