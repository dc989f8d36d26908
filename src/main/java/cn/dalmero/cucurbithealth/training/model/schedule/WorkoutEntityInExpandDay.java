/*
 * Describes one workout within an expanded-schedule day: name, plan, order, duration, calorie,
 * training points, equipment, and the workout and audio packets that
 * ExpandScheduleData.getDailyWorkoutList passes to DailyWorkout. It also carries three display and
 * logging values that are transient. Java serialization drops those three, so they read 0 after
 * deserialization. Because STATE_LOCK is 0, an unset display state cannot be told apart from a
 * locked one.
 */
package cn.dalmero.cucurbithealth.training.model.schedule;

import cn.dalmero.cucurbithealth.training.model.home.DailyWorkout;

import java.io.Serializable;
import java.util.List;

public class WorkoutEntityInExpandDay implements Serializable {

    /**
     * Six display state codes numbered 0 to 5. The setters accept any int, and nothing in this
     * class checks that a stored state is one of these codes.
     */
    public static final int STATE_LOCK = 0;  //锁定
    public static final int STATE_FINISH = 1;  //完成
    public static final int STATE_UNFINISH = 2;  //未完成
    public static final int STATE_EXPIRE = 3;  //过期未完成
    public static final int FINISH_IN_EXPIRE = 4;  //过期完成
    public static final int UN_FINISH_IN_EXPIRE = 5;  //过期后未完成

    /**
     * Transient, like the two fields below, so only code that sets them after loading sees
     * meaningful values; all three default to 0.
     */
    private transient int stateForDisplay;
    private transient int dayIndexForLog;
    /**
     * Kept apart from stateForDisplay, so a workout can hold a normal state and a separate state
     * that applies after expiry.
     */
    private transient int stateForDisplayInExpire;

    private int duration;
    private String _id;
    private String name;
    private int calorie;
    private String plan;
    /**
     * Stored exactly as given; getDailyWorkoutList follows the order of the list, not this field.
     */
    private int order;
    private String planName;
    private List trainingpoints;
    private List equipments;

    private DailyWorkout.PacketBean audioPacket;
    private DailyWorkout.WorkoutPacket workoutPacket;

    public DailyWorkout.PacketBean getAudioPacket() {
        return audioPacket;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDayIndexForLog() {
        return dayIndexForLog;
    }

    public int getDuration() {
        return duration;
    }

    public List getEquipments() {
        return equipments;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanName() {
        return planName;
    }

    public int getStateForDisplay() {
        return stateForDisplay;
    }

    public int getStateForDisplayInExpire() {
        return stateForDisplayInExpire;
    }

    public List getTrainingpoints() {
        return trainingpoints;
    }

    public DailyWorkout.WorkoutPacket getWorkoutPacket() {
        return workoutPacket;
    }

    public String get_id() {
        return _id;
    }

    public void setAudioPacket(DailyWorkout.PacketBean audioPacket) {
        this.audioPacket = audioPacket;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDayIndexForLog(int dayIndexForLog) {
        this.dayIndexForLog = dayIndexForLog;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquipments(List equipments) {
        this.equipments = equipments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStateForDisplay(int stateForDisplay) {
        this.stateForDisplay = stateForDisplay;
    }

    public void setStateForDisplayInExpire(int stateForDisplayInExpire) {
        this.stateForDisplayInExpire = stateForDisplayInExpire;
    }

    public void setTrainingpoints(List trainingpoints) {
        this.trainingpoints = trainingpoints;
    }

    public void setWorkoutPacket(DailyWorkout.WorkoutPacket workoutPacket) {
        this.workoutPacket = workoutPacket;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, transient ones included. Lists and packets are
        // rendered by their own toString, and null references appear as "null".
        return "WorkoutEntityInExpandDay(stateForDisplay=" + this.getStateForDisplay() + ", dayIndexForLog=" + this.getDayIndexForLog() + ", stateForDisplayInExpire=" + this.getStateForDisplayInExpire() + ", _id=" + this.get_id() + ", duration=" + this.getDuration() + ", name=" + this.getName() + ", calorie=" + this.getCalorie() + ", plan=" + this.getPlan() + ", order=" + this.getOrder() + ", planName=" + this.getPlanName() + ", trainingpoints=" + this.getTrainingpoints() + ", equipments=" + this.getEquipments() + ", audioPacket=" + this.getAudioPacket() + ", workoutPacket=" + this.getWorkoutPacket() + ")";
    }
}
