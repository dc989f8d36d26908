package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): a bracelet by name and address. */
public class LocalDeviceEntity {

    private final String name;
    private final String address;
    private final int rssi;
    private final byte[] scanRecord;

    public LocalDeviceEntity(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
