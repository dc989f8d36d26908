/*
 * ORMLite maps each instance to a row of the step table that caches step-count data: a record time
 * and step count, plus the day, that day's total, the current and previous step values and two
 * system step readings. Only dataTime and steps are non-transient, so Java serialization keeps
 * just those two. Every other field still persists as a column but comes back from a serialized
 * copy as null or 0. step and previousStep are held as Strings while the other counts are ints, so
 * callers convert between them.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description: 用于计步数据缓存<br>
 *
 */
@DatabaseTable(tableName = "step")
public class StepData implements Serializable {
    // ID
    @DatabaseField(columnName = "id", generatedId = true)
    private transient int id;
    // 当天
    @DatabaseField(columnName = "today")
    private transient String today;
    // 当天步数
    @DatabaseField(columnName = "todayStep")
    private transient int todayStep;
    // 当前步数
    @DatabaseField(columnName = "step")
    private transient String step;
    // 记录的时间
    @DatabaseField(columnName = "dataTime")
    private long dataTime;
    // 本次步数
    @DatabaseField(columnName = "steps")
    private int steps;
    // 上次步数
    @DatabaseField(columnName = "previousStep")
    private transient String previousStep;
    // 前系统步数
    @DatabaseField(columnName = "preStep")
    private transient int preStep;
    // 系统步数
    @DatabaseField(columnName = "sysStep")
    private transient int sysStep;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getTodayStep() {
        return todayStep;
    }

    public void setTodayStep(int todayStep) {
        this.todayStep = todayStep;
    }

    public String getStep() {
        return step;
    }

    /**
     * Stored as text with no numeric check here, so any string, including null, is written as is.
     */
    public void setStep(String step) {
        this.step = step;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getPreviousStep() {
        return previousStep;
    }

    public void setPreviousStep(String previousStep) {
        this.previousStep = previousStep;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getPreStep() {
        return preStep;
    }

    public void setPreStep(int preStep) {
        this.preStep = preStep;
    }

    public int getSysStep() {
        return sysStep;
    }

    public void setSysStep(int sysStep) {
        this.sysStep = sysStep;
    }
}
