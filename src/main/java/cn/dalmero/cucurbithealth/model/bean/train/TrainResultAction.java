/*
 * Serializable result for one action within a training: action id and name, section and module
 * placement, duration, calorie, rpe score and feedback text.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class TrainResultAction implements Serializable {

    private String actionId;
    private String actionName;
    /**
     * Boxed so it can be null, with the same type as RxDetailStep.sectionId.
     */
    private Integer sectionId;
    private String moduleName;
    /**
     * Module sort number, carried alongside moduleName in the same way as in RxDetailStep.
     */
    private int moduleSortNo;
    /**
     * An Integer that may be null, while calorie is a primitive int that defaults to 0; unboxing a
     * null duration throws NullPointerException.
     */
    private Integer duration;
    private int calorie;
    /**
     * Int score, 0 when not set.
     */
    private int rpe;
    /**
     * Free text, null until set.
     */
    private String feedback;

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

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getRpe() {
        return rpe;
    }

    public void setRpe(int rpe) {
        this.rpe = rpe;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
