/*
 * Pairs a mac string with an int brand code. The brand reads 0 until set, and its meaning is not
 * defined here.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class DeviceConfigInfo {

    private String mac;
    private int brand;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }
}
