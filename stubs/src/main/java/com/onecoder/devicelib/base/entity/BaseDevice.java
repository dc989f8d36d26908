package com.onecoder.devicelib.base.entity;

/** Stand-in for the OneCoder tracker SDK (not served): a device to connect to, by type, MAC address and name. */
public class BaseDevice {

    private DeviceType deviceType;
    private String macAddress;
    private String name;

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
