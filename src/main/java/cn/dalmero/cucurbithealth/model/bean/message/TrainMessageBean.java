/*
 * Describes one finished training for a message list: an id, an int type, a name, a start time,
 * and the duration, distance, pace, calorie and heart-rate flag figures, all set through setters.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class TrainMessageBean implements Serializable {

    private String trainId;
    private int trainType;
    private String name;
    private long trainTime;
    private int duration;//秒
    private int distance;//米
    /**
     * With the stated units, 300 means five minutes per kilometre; for 5000 m covered in 1500 s
     * the pace works out as 1500 / 5 = 300.
     */
    private int avgPace;//秒/公里
    private int calorie;
    /**
     * Left unset it stays 0, which is not the value that marks heart-rate data as present.
     */
    private int hasHr;//1=有心率

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(long trainTime) {
        this.trainTime = trainTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHasHr() {
        return hasHr;
    }

    public void setHasHr(int hasHr) {
        this.hasHr = hasHr;
    }
}
