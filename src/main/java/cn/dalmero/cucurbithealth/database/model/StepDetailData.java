/*
 * ORMLite maps each instance to a row of step_detail holding a system step reading, its record
 * time, a second time value and an upload flag. Unlike the other step models it is not
 * Serializable. The constructors differ only in how many fields they fill, and any field a
 * constructor omits keeps its Java default, so flag stays false and realTime stays 0.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description: 用于计步明细数据缓存<br>
 *
 */
@DatabaseTable(tableName = "step_detail")
public class StepDetailData {
    // ID
    @DatabaseField(columnName = "id", generatedId = true)
    private transient long id;

    // 记录的时间
    @DatabaseField(columnName = "dataTime")
    private long dataTime;

    @DatabaseField(columnName = "realTime")
    private long realTime;

    // 本次步数
    @DatabaseField(columnName = "sysStep")
    private int sysStep;

    // 标记是否上传过
    @DatabaseField(columnName = "flag")
    private boolean flag;

    /**
     * ORMLite builds objects for rows read back from the table through this no-argument
     * constructor, so it must stay.
     */
    public StepDetailData(){

    }
    public StepDetailData(long id, int sysStep, long dataTime){
        this.id = id;
        this.sysStep = sysStep;
        this.dataTime = dataTime;
    }
    public StepDetailData(long id, int sysStep, long dataTime, boolean flag){
        this.id = id;
        this.sysStep = sysStep;
        this.dataTime = dataTime;
        this.flag = flag;
    }
    /**
     * Only this overload sets realTime; rows built with the other constructors store 0 in that
     * column.
     */
    public StepDetailData(long id, int sysStep, long dataTime, long realTime, boolean flag){
        this.id = id;
        this.sysStep = sysStep;
        this.dataTime = dataTime;
        this.realTime = realTime;
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getRealTime() {
        return realTime;
    }

    public void setRealTime(long realTime) {
        this.realTime = realTime;
    }
}
