/*
 * Profile of one sponsor with name, picture string, boxed sex code, joinTime, a nested TrainInfo
 * of training totals, and lists of MicroActPlanList, Activity and nested Dynamic entries. Values
 * are stored as given, and the lists and TrainInfo are kept by reference and start null. TrainInfo
 * gathers day, time, distance and diet counts as primitive ints. Each Dynamic pairs a long
 * dataTime with a text entry. Neither the outer class nor its nested classes implement
 * Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;

import java.util.List;

public class SponsorInfo {

    private String name;
    private String picture;
    /**
     * Boxed Integer, so an unset sex is null, and unboxing it throws NullPointerException.
     */
    private Integer sex;
    private long joinTime;
    /**
     * May be null until set, so check it before reading its counters.
     */
    private TrainInfo trainInfo;
    private List<MicroActPlanList> microActions;
    private List<Activity> activitys;
    private List<Dynamic> dynamics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    public void setTrainInfo(TrainInfo trainInfo) {
        this.trainInfo = trainInfo;
    }

    public List<MicroActPlanList> getMicroActions() {
        return microActions;
    }

    public void setMicroActions(List<MicroActPlanList> microActions) {
        this.microActions = microActions;
    }

    public List<Activity> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<Activity> activitys) {
        this.activitys = activitys;
    }

    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<Dynamic> dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Training totals held as primitive ints that default to 0 when never set.
     */
    public static class TrainInfo {

        private int days;
        /**
         * Whole numbers only, so 90 minutes is stored as 5400 and 5 km as 5000, and fractions are
         * lost.
         */
        private int duration;//秒
        private int runDistance;//米
        private int cycleDistance;//米
        private int powerCycleDuration;//秒
        /**
         * A plain count with no unit, set independently of the other totals.
         */
        private int dietNum;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getRunDistance() {
            return runDistance;
        }

        public void setRunDistance(int runDistance) {
            this.runDistance = runDistance;
        }

        public int getCycleDistance() {
            return cycleDistance;
        }

        public void setCycleDistance(int cycleDistance) {
            this.cycleDistance = cycleDistance;
        }

        public int getPowerCycleDuration() {
            return powerCycleDuration;
        }

        public void setPowerCycleDuration(int powerCycleDuration) {
            this.powerCycleDuration = powerCycleDuration;
        }

        public int getDietNum() {
            return dietNum;
        }

        public void setDietNum(int dietNum) {
            this.dietNum = dietNum;
        }
    }

    /**
     * A single timeline item: a long dataTime with a text value.
     */
    public static class Dynamic {

        private long dataTime;
        private String dynamic;

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public String getDynamic() {
            return dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }
    }
}
