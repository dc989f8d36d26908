/*
 * Mutable snapshot of one running track point together with the run's totals at that moment:
 * distance, duration, calorie and state. Producers fill it through setters. The copy constructor
 * makes an independent copy so coordinates can be changed on the copy while the original point
 * stays intact. Fields that are never set keep Java defaults, so an unset coordinate reads as 0.0
 * and cannot be told apart from a real zero.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 跑步中的定位点及当前跑步数据（距离、时长、卡路里、状态）
 */
public class LocationEvent {

    /**
     * Current position in degrees. Each coordinate has its own setter, so a producer must set both
     * before the event is handed on.
     */
    private double latitude;
    private double longitude;
    private int locationType;
    /**
     * accuracy and errorCode are kept exactly as supplied. This class applies no validity check,
     * so filtering bad fixes happens elsewhere.
     */
    private float accuracy;
    private int errorCode;
    private long runStartTime;
    private int runState;
    /**
     * kmDistance and calorie are floats, so totals that callers add up carry float rounding, while
     * duration is a whole int.
     */
    private float kmDistance;
    private int duration;
    private float calorie;
    /**
     * The last* fields hold a second position and its type alongside the current one. Nothing here
     * keeps them in step with latitude, longitude and locationType; the producer must do that.
     */
    private double lastLatitude;
    private double lastLongitude;
    private int lastType;

    public LocationEvent() {
    }

    /**
     * 复制一个点，轨迹纠偏时在副本上改经纬度
     */
    public LocationEvent(LocationEvent event) {
        // Every field is a primitive, so plain assignment gives a full, independent copy. A field
        // added to the class must also be copied here, or copies will silently fall back to its
        // default.
        this.latitude = event.latitude;
        this.longitude = event.longitude;
        this.locationType = event.locationType;
        this.accuracy = event.accuracy;
        this.errorCode = event.errorCode;
        this.runStartTime = event.runStartTime;
        this.runState = event.runState;
        this.kmDistance = event.kmDistance;
        this.duration = event.duration;
        this.calorie = event.calorie;
        this.lastLatitude = event.lastLatitude;
        this.lastLongitude = event.lastLongitude;
        this.lastType = event.lastType;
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

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getRunStartTime() {
        return runStartTime;
    }

    public void setRunStartTime(long runStartTime) {
        this.runStartTime = runStartTime;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public float getKmDistance() {
        return kmDistance;
    }

    public void setKmDistance(float kmDistance) {
        this.kmDistance = kmDistance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public double getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(double lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(double lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    public int getLastType() {
        return lastType;
    }

    public void setLastType(int lastType) {
        this.lastType = lastType;
    }
}
