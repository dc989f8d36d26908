/*
 * Mutable track point, filled by setters while a GPS file's points are parsed; only the position
 * and norData have getters. A fresh instance sits at 0,0 with norData false, so a point that was
 * never filled reads as having no valid position rather than as a real point at 0,0.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

/**
 * One track point. Latitude and longitude are degrees, south and west negative; altitude is
 * metres. norData is false for a point without a valid position.
 */
public class GpsDataEntity {
    private double latitude;
    private double longitude;
    /**
     * A short holds metres from -32768 to 32767 only.
     */
    private short altitude;
    private boolean norData;
    /** 手动打卡点 */
    private boolean manualCheck;
    /** 暂停时的点 */
    private boolean pauseLoc;
    /** 在轨迹中的序号 */
    private int pointPackageNum;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(short altitude) {
        this.altitude = altitude;
    }

    public boolean isNorData() {
        return norData;
    }

    public void setNorData(boolean norData) {
        this.norData = norData;
    }

    public void setManualCheck(boolean manualCheck) {
        this.manualCheck = manualCheck;
    }

    public void setPauseLoc(boolean pauseLoc) {
        this.pauseLoc = pauseLoc;
    }

    public void setPointPackageNum(int pointPackageNum) {
        this.pointPackageNum = pointPackageNum;
    }
}
