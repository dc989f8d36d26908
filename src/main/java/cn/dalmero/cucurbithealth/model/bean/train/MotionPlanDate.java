/*
 * Holds one plan day: a long date, an int day number and status, and four boolean flags for
 * selected, today, training and first.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

public class MotionPlanDate {

    /**
     * date is a long and day is an int, and neither is derived from the other here.
     */
    private long date;
    private int day;
    private int status;
    /**
     * The booleans start false and are set one at a time; nothing here keeps only one entry
     * selected or marked as today across a list.
     */
    private boolean selected;
    private boolean today;
    private boolean train;
    private boolean first;
    private int orPosition;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isTrain() {
        return train;
    }

    public void setTrain(boolean train) {
        this.train = train;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setOrPosition(int orPosition) {
        this.orPosition = orPosition;
    }
}
