/*
 * Holds one day of an expanded schedule: its duration, rest tips, static contents, workout list
 * and id, plus position and status values (day in group, month and week, a calculation index, and
 * lock and today flags). The position and status fields are transient, so Java serialization drops
 * them. A deserialized copy reads zero and false for them until the setters run again.
 * getWorkoutCount is the only derived value, and it satisfies DayDataToCalculate.
 */
package cn.dalmero.cucurbithealth.training.model.schedule;

import java.io.Serializable;
import java.util.List;

public class DayDataInExpand implements  DayDataToCalculate, Serializable{

    /**
     * Transient, so these values must be set again after Java deserialization; they default to 0
     * or false.
     */
    private transient int dayInGroup;
    private transient int dayInMonth;
    private transient int dayInWeek;
    private int duration;
    private transient int indexForCalculate;
    private transient boolean isLock;
    private transient boolean isToday;
    private String restTips;
    /**
     * Raw lists; ExpandScheduleData.getDailyWorkoutList casts the workouts list to
     * WorkoutEntityInExpandDay elements.
     */
    private List staticContents;
    private List workouts;
    private String _id;

    public int getDayInGroup() {
        return dayInGroup;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    public int getDayInWeek() {
        return dayInWeek;
    }

    public int getDuration() {
        return duration;
    }

    public int getIndexForCalculate() {
        return indexForCalculate;
    }

    public String getRestTips() {
        return restTips;
    }

    public List getStaticContents() {
        return staticContents;
    }

    /**
     * A null workouts list counts as 0 instead of throwing; a list holding three entries gives 3.
     */
    public int getWorkoutCount() {
        return getWorkouts() == null ? 0 : getWorkouts().size();
    }

    public List getWorkouts() {
        return workouts;
    }

    public String get_id() {
        return _id;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setDayInGroup(int dayInGroup) {
        this.dayInGroup = dayInGroup;
    }

    public void setDayInMonth(int dayInMonth) {
        this.dayInMonth = dayInMonth;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIndexForCalculate(int indexForCalculate) {
        this.indexForCalculate = indexForCalculate;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setRestTips(String restTips) {
        this.restTips = restTips;
    }

    public void setStaticContents(List staticContents) {
        this.staticContents = staticContents;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWorkouts(List workouts) {
        this.workouts = workouts;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
