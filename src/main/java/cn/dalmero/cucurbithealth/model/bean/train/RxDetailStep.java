/*
 * Serializable holder for one step of a training prescription. It carries the step's identity, its
 * section and module placement, the action to perform, the set layout and rest, optional totals,
 * separate comment lists for the action and the rest, and a finish flag. Every member is a plain
 * field with a getter and setter, so any limit on these values comes from the code that fills the
 * object. Being Serializable lets standard Java serialization write it out, as long as the objects
 * it references can be written too.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class RxDetailStep implements Serializable {

    private int id;
    private String name;
    /**
     * Boxed, so unlike the primitive id it can stay null when no value was set.
     */
    private Integer sectionId;
    private String sectionName;
    private String moduleName;
    /**
     * Ordering key for the module; nothing in this class sorts by it, so callers must apply the
     * order themselves.
     */
    private int moduleSortNo;
    private RxDetailAction action;
    private int groupNum;//组数
    /**
     * Read together with groupNum and unit: with unit 1, groupNum 3 and groupValue 30 mean three
     * sets of 30 seconds each; with any other unit the same numbers mean three sets of 30
     * repetitions.
     */
    private int groupValue;//每组次数或秒数
    private int unit;//1=时间
    private int restTime;//秒
    /**
     * Boxed like calorie, so a missing total stays null instead of 0; unboxing either one into an
     * int without a null check throws NullPointerException.
     */
    private Integer duration;
    private Integer calorie;
    /**
     * Actions and rest periods share the same comment type; both lists are null until their
     * setters are called.
     */
    private List<RxDetailActionComment> actionComment;
    private List<RxDetailActionComment> restComment;
    /**
     * A new object starts with false, and setFinish is the only way to change it.
     */
    private boolean finish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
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

    public RxDetailAction getAction() {
        return action;
    }

    public void setAction(RxDetailAction action) {
        this.action = action;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getGroupValue() {
        return groupValue;
    }

    public void setGroupValue(int groupValue) {
        this.groupValue = groupValue;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public List<RxDetailActionComment> getActionComment() {
        return actionComment;
    }

    public void setActionComment(List<RxDetailActionComment> actionComment) {
        this.actionComment = actionComment;
    }

    public List<RxDetailActionComment> getRestComment() {
        return restComment;
    }

    public void setRestComment(List<RxDetailActionComment> restComment) {
        this.restComment = restComment;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
