/*
 * Holds one recorded map point: a coordinate pair, several state flags, a duration and a station
 * count. getLatLng turns the stored x/y pair into an AMap LatLng, and everything else is a mutable
 * field that stays zero or false until its setter runs.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

import com.amap.api.maps.model.LatLng;

public class ActivityMapRecordData {

    private int data;
    private boolean isMove;
    private boolean isLock;
    private boolean isOpen;
    private double xPoint;
    private double yPoint;
    private boolean isShare;
    private long duration;
    private int stationNum;

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public double getxPoint() {
        return xPoint;
    }

    public void setxPoint(double xPoint) {
        this.xPoint = xPoint;
    }

    public double getyPoint() {
        return yPoint;
    }

    public void setyPoint(double yPoint) {
        this.yPoint = yPoint;
    }

    /**
     * Passes yPoint as latitude and xPoint as longitude, so x must hold longitude and y latitude.
     * For example, x = 116.4 and y = 39.9 give LatLng(39.9, 116.4). A new object is built on every
     * call.
     */
    public LatLng getLatLng() {
        return new LatLng(getyPoint(), getxPoint());
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
