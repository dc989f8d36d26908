/*
 * ORMLite maps each instance to one row of run_step, holding a record time, a step count, a state
 * flag, a system step value and a database-generated id. id and sysStep are marked transient, so
 * Java serialization drops them, yet their DatabaseField annotations keep both as columns. A
 * deserialized copy therefore carries 0 for each.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * <p>Title:本列表存放跑步每分钟步数</p>
 * <p>Description:本列表存放跑步每分钟步数的id、步数、时间</p>
 */
@DatabaseTable(tableName = "run_step")
public class RunStep implements Serializable {

    // ID
    @DatabaseField(columnName = "id", generatedId = true)
    private transient int id;
    // 系统步数
    @DatabaseField(columnName = "sysStep")
    private transient int sysStep;
    // 记录的时间
    @DatabaseField(columnName = "dataTime")
    private long dataTime;
    // 步数
    @DatabaseField(columnName = "steps")
    private int steps;
    // 状态（0、正常1、漏记）
    @DatabaseField(columnName = "state")
    private int state;

    public int getId() {
        return id;
    }

    /**
     * The id column is generatedId, so ORMLite assigns this value when a row is created.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getSysStep() {
        return sysStep;
    }

    public void setSysStep(int sysStep) {
        this.sysStep = sysStep;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
