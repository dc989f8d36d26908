/*
 * Describes one scanned Bluetooth device, with UI flags and a connection status. getShowType maps
 * the device to a display type code from substrings of its name. Only when the name gives 4 or 5
 * does it fall back to the label stored by setCurType, so setCurType must run first for that
 * fallback to apply.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.io.Serializable;

public class DeviceBlue implements Serializable {

    public String mac;// 蓝牙mac地址
    public String name;// 蓝牙名称
    public int rssi;// 信号强度
    private boolean checking;// 是否刷新到的设备
    private boolean clicked = false;// 是否点击过
    private boolean connectting = false; // 正在连接
    private boolean isFail = false;
    private boolean isLast = false;
    private int type = 3; // 0 link，1 VELO，2 fuse，3 alpha2，4 mio global，5 其他
    private int brand = 1;
    /**
     * setCurType sets this to FUSE, LINK, VELO or ALPHA2, to the raw text when none of those
     * match, or to "device" when given null.
     */
    private String curType;
    private int status; //设备连接状态

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isConnectting() {
        return connectting;
    }

    public void setConnectting(boolean connectting) {
        this.connectting = connectting;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    /**
     * The checks run in order on the lowercased name and the first match wins, so "Velo Link"
     * yields 0 because link is tested first. name must be non-null, since it is lowercased
     * directly. Example: the name "Mio Global HR" gives 4. With curType "LINK" the second pass
     * turns that into 0, and with curType "device" it stays 4.
     */
    public int getShowType() {
        if (name.toLowerCase().indexOf("link") > -1 ||
                name.toUpperCase().endsWith("OTBEAT MIO LINK")) {
            type = 0;
        } else if (name.toLowerCase().indexOf("velo") > -1) {
            type = 1;
        } else if (name.toLowerCase().indexOf("fuse") > -1) {
            type = 2;
        } else if (name.toLowerCase().indexOf("alpha2") > -1) {
            type = 3;
        } else if (name.toLowerCase().indexOf("mio global") > -1) {
            type = 4;
        } else {
            type = 5;
        }

        // Only codes 4 and 5 reach this fallback. The curType tests have no mio global branch, so
        // an unmatched curType keeps the result from the name.
        if (type > 3) {
            if(curType != null) {
                if (curType.toLowerCase().indexOf("link") > -1) {
                    type = 0;
                } else if (curType.toLowerCase().indexOf("velo") > -1) {
                    type = 1;
                } else if (curType.toLowerCase().indexOf("fuse") > -1) {
                    type = 2;
                } else if (curType.toLowerCase().indexOf("alpha2") > -1) {
                    type = 3;
                }
            }
        }
        return type;
    }

    /**
     * fuse is tested before link here, which is the opposite of getShowType. So "fuse link" is
     * stored as FUSE, and when the name gives 4 or 5 it is later read as type 2.
     */
    public void setCurType(String curType) {
        if (curType != null) {
            if (curType.toLowerCase().contains("fuse")) {
                this.curType = "FUSE";
            } else if (curType.toLowerCase().contains("link")) {
                this.curType = "LINK";
            } else if (curType.toLowerCase().contains("velo")) {
                this.curType = "VELO";
            } else if (curType.toLowerCase().contains("alpha2")) {
                this.curType = "ALPHA2";
            } else {
                this.curType = curType;
            }
        } else {
            this.curType = "device";
        }
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

}
