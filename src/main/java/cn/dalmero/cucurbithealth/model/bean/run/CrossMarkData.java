/*
 * Records a mark reached during a run. The constructor takes the running distance, elapsed time,
 * pace and a count, and only getters follow, so none of these values can change after
 * construction.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

public class CrossMarkData {
    private long timestamp;
    private int sumDistance;
    private long sumTime;
    private double latitude;
    private double longitude;
    private double altitude;
    private int count;
    private long pace;

    public CrossMarkData(int sumDistance, long sumTime, long pace, int count) {
        this.sumDistance = sumDistance;
        this.sumTime = sumTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
        this.pace = pace;
        this.timestamp = timestamp;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getCount() {
        return count;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getPace() {
        return pace;
    }

    /**
     * Widens the stored int distance to double, so the result never has a fractional part.
     */
    public double getSumDistance() {
        return sumDistance;
    }

    public long getSumTime() {
        return sumTime;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
