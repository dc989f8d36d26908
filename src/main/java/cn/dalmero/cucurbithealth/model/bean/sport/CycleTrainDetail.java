/*
 * Holds the summary of a cycling training as a serializable bean. It covers times and durations,
 * compliance, upper and lower limits, riding distance, speed and watt figures, hr extremes and
 * average, safe and rest hr, calories, and lists of hr samples, scheme steps, feedback and points.
 * Every value is stored as given and none is computed from the lists, so the averages and extremes
 * can differ from hrList if they are set separately. isChangeMaxHr is the one flag and defaults to
 * false.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;

import java.io.Serializable;
import java.util.List;

public class CycleTrainDetail implements Serializable{
    private long startTime;
    private long endTime;
    private int duration;
    /**
     * Kept apart from duration, and nothing here relates the two.
     */
    private int schemeDuration;

    private int compliance;

    /**
     * thrUpper and thrLower have independent setters, and nothing ensures that lower stays below
     * upper.
     */
    private int thrUpper;
    private int thrLower;
    //骑行
    private int distance;
    private int avgSpeed;
    private int avgWatt;
    private int maxWatt;
    //心率
    private int minHr;
    private int maxHr;
    private int avgHr;

    /**
     * safeHr and restHr are plain ints that are 0 until set, and they are not checked against
     * minHr or maxHr.
     */
    private int safeHr;
    private int restHr;

    private int calorie;

    /**
     * Each list is stored by reference without a copy and is null until its setter runs. Java
     * serialization needs every list and its elements to be serializable, which
     * CycleTrainHeartRate and CycleScheme are.
     */
    private List<CycleTrainHeartRate> hrList;
    private List<CycleScheme> schemeList;
    private List<TrainFeedback> feedbackList;
    private List<CyclePoint> pointList;

    /**
     * This field is package-private, so code in the same package can read or write it without
     * going through the accessors.
     */
    boolean isChangeMaxHr = false;

    public int getSchemeDuration() {
        return schemeDuration;
    }

    public void setSchemeDuration(int schemeDuration) {
        this.schemeDuration = schemeDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getCompliance() {
        return compliance;
    }

    public void setCompliance(int compliance) {
        this.compliance = compliance;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getAvgWatt() {
        return avgWatt;
    }

    public void setAvgWatt(int avgWatt) {
        this.avgWatt = avgWatt;
    }

    public int getMaxWatt() {
        return maxWatt;
    }

    public void setMaxWatt(int maxWatt) {
        this.maxWatt = maxWatt;
    }

    public int getSafeHr() {
        return safeHr;
    }

    public void setSafeHr(int safeHr) {
        this.safeHr = safeHr;
    }

    public int getThrUpper() {
        return thrUpper;
    }

    public void setThrUpper(int thrUpper) {
        this.thrUpper = thrUpper;
    }

    public int getThrLower() {
        return thrLower;
    }

    public void setThrLower(int thrLower) {
        this.thrLower = thrLower;
    }

    public List<CycleTrainHeartRate> getHrList() {
        return hrList;
    }

    public void setHrList(List<CycleTrainHeartRate> hrList) {
        this.hrList = hrList;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public List<TrainFeedback> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<TrainFeedback> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public List<CycleScheme> getSchemeList() {
        return schemeList;
    }

    public void setSchemeList(List<CycleScheme> schemeList) {
        this.schemeList = schemeList;
    }

    public List<CyclePoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<CyclePoint> pointList) {
        this.pointList = pointList;
    }

    public int getRestHr() {
        return restHr;
    }

    public void setRestHr(int restHr) {
        this.restHr = restHr;
    }

    public boolean isChangeMaxHr() {
        return isChangeMaxHr;
    }

    /**
     * Named setChangeMaxHr to pair with isChangeMaxHr, following the bean naming convention for
     * boolean properties.
     */
    public void setChangeMaxHr(boolean changeMaxHr) {
        isChangeMaxHr = changeMaxHr;
    }
}
