/*
 * Holds one sampled position of a run plus values derived from the point before it. Linking a
 * previous point through setBeforLatLng, or setting new coordinates while one is linked,
 * recomputes distance, elapsed time, speed and acceleration from the two points, so time must be
 * set beforehand. The previous point is held by reference, forming a chain back through earlier
 * samples. The remaining fields are plain values that callers set and read.
 */
package cn.dalmero.cucurbithealth.utils.runmap;

import com.amap.api.maps.model.LatLng;

/**
 * 自定义位置模型
 */
public class LocationModel{
    private double latitude;//纬度。
    private double longitude;//经度。
    private double acc;//加速度。
    private float accuracy;//精确度半径
    private float speed;//速度。
    private float distance;//距离。
    private long time;//时间。
    private long runStartTime;//开跑时间
    private float costTime;//与上一个位置距离的时间。

    private int locationType;
    private int errorCode;//定位错误错误码
    private int runState;
    private int duration;//运动时长
    private double kmDistance;//公里数
    private float calorie;//卡路里的数据
    /**
     * Previous sample; null for the first point, in which case the derived fields keep whatever
     * was set directly.
     */
    private LocationModel beforLatLng;
    public LocationModel() {

    }

    /**
     * Copies values field by field but shares the same previous-point reference rather than
     * copying it.
     */
    public LocationModel(LocationModel source) {
        latitude = source.getLatitude();
        longitude = source.getLongitude();
        this.beforLatLng = source.getBeforLatLng();
        acc = source.getAcc();
        distance = source.getDistance();
        speed = source.getSpeed();
        time = source.getTime();
        accuracy = source.getAccuracy();
        costTime = source.getCostTime();
        locationType = source.getLocationType();
        errorCode = source.getErrorCode();
        runState = source.getRunState();
        kmDistance = source.getKmDistance();
        calorie = source.getCalorie();
        duration = source.getDuration();
    }

    /**
     * Derived values are recomputed only when a previous point is already linked.
     */
    public void setNowLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        calcData();
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setBeforLatLng(LocationModel beforLatLng) {
        this.beforLatLng = beforLatLng;
        // Clearing the link with null leaves the earlier derived values untouched.
        if (this.beforLatLng != null) {
            calcData();
        }
    }

    /**
     * Example: previous time 3000 and speed 3, this time 5000 and a distance of 10 from
     * getDistance give costTime (5000-3000)/1000 = 2.0, speed 10/2 = 5.0 and acc (5-3)/2 = 1.0.
     */
    private void calcData() {
        LatLng latLng2 = new LatLng(latitude, longitude);
        if (beforLatLng != null) {

            LatLng latLng1 = new LatLng(beforLatLng.getLatitude(), beforLatLng.getLongitude());
            distance = MapTraceCorrest.getDistance(latLng1, latLng2);
            // Equal times give costTime 0, and the float divisions that follow then yield Infinity
            // or NaN rather than an exception.
            costTime = (time - beforLatLng.getTime()) / 1000.0F;
            speed = distance / costTime;
            // Uses the previous point's stored speed, so that point's own values must already be
            // computed for acc to follow from real motion.
            acc = (speed - getBeforLatLng().getSpeed()) / costTime;
        }
    }

    public LocationModel getBeforLatLng() {
        return beforLatLng;
    }

    public double getAcc() {
        return acc;
    }

    public float getDistance() {
        return distance;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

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

    public void setAcc(double acc) {
        this.acc = acc;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getCostTime() {
        return costTime;
    }

    public void setCostTime(float costTime) {
        this.costTime = costTime;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public double getKmDistance() {
        return kmDistance;
    }

    public void setKmDistance(double kmDistance) {
        this.kmDistance = kmDistance;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Produces a JSON-shaped string with only six fields; derived and run values are left out.
     */
    @Override
    public String toString() {
        return "{" +
                "\"latitude\":" + latitude +
                ", \"longitude\":" + longitude +
                ", \"time\":" + time +
                ", \"accuracy\":" + accuracy +
                ", \"locationType\":" + locationType +
                ", \"errorCode\":" + errorCode +
                '}';
    }
}
