/*
 * ORMLite maps each instance to a row of video_result_data recording one training action's result:
 * its action, section and module identity, durations, perceived exertion, feedback, strength and
 * calories, plus a link to cached interrupted-playback data. The annotations give no column names,
 * so the columns take the field names. The boxed Integer fields can be stored as null, while
 * moduleSortNo and strength default to 0. clone builds a new object carrying the scalar fields but
 * not the foreign link.
 */
package cn.dalmero.cucurbithealth.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "video_result_data")
public class TrainResultRequest implements Serializable {

    @DatabaseField
    private String actionId;
    @DatabaseField
    private String actionName;
    @DatabaseField
    private Integer sectionId;
    @DatabaseField
    private String sectionName;
    @DatabaseField
    private String moduleName;
    @DatabaseField
    private int moduleSortNo;
    @DatabaseField
    private Integer duration;
    @DatabaseField
    private Integer rpe;
    @DatabaseField
    private String feedback;
    @DatabaseField
    private float strength;
    @DatabaseField
    private Integer calorie;
    @DatabaseField
    private Integer oriDuration; //练习时长
    /**
     * Because this field is foreign, the row stores only the referenced CrashPlayData's id.
     * foreignAutoRefresh makes ORMLite load the whole referenced object whenever this row is
     * queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private CrashPlayData crashPlayData;  //训练中断缓存数据（内部字段不能为null）

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getRpe() {
        return rpe;
    }

    public void setRpe(Integer rpe) {
        this.rpe = rpe;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleSortNo() {
        return moduleSortNo;
    }

    public void setModuleSortNo(int moduleSortNo) {
        this.moduleSortNo = moduleSortNo;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public Integer getOriDuration() {
        return oriDuration;
    }

    public void setOriDuration(Integer oriDuration) {
        this.oriDuration = oriDuration;
    }

    public CrashPlayData getCrashPlayData() {
        return crashPlayData;
    }

    public void setCrashPlayData(CrashPlayData crashPlayData) {
        this.crashPlayData = crashPlayData;
    }

    /**
     * Builds a fresh instance through the setters instead of calling Object.clone, so the class
     * needs no Cloneable. Every column except crashPlayData is copied, which leaves the copy's
     * link null. The Integer and String values are shared references, and both types are
     * immutable.
     */
    @Override
    public TrainResultRequest clone() {
        TrainResultRequest request = new TrainResultRequest();
        request.setStrength(this.strength);
        request.setActionId(this.actionId);
        request.setActionName(this.actionName);
        request.setSectionId(this.sectionId);
        request.setSectionName(this.sectionName);
        request.setModuleName(this.moduleName);
        request.setModuleSortNo(this.moduleSortNo);
        request.setCalorie(this.calorie);
        request.setDuration(this.duration);
        request.setRpe(this.rpe);
        request.setOriDuration(this.oriDuration);
        request.setFeedback(this.feedback);
        return request;
    }
}
