/*
 * Describes one Rx entry: its id and template id, name, picture, duration, action count, calories,
 * suitable stage, a selection flag, and lists of RxInstrument and RxTrainArea items.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class Rx implements Serializable {

    /**
     * id and templateId are separate strings, both null until set, and nothing here links one to
     * the other.
     */
    private String id;
    private String templateId;
    private String name;
    private String picture;
    /**
     * Held as a float in seconds, so 150.0 reads as two and a half minutes.
     */
    private float duration;//秒
    private int actionNum;
    private int calorie;
    private int suitState;//适用阶段
    /**
     * isSelected is an int rather than a boolean, and it stays 0 until setIsSelected runs.
     */
    private int isSelected;
    /**
     * Both lists are returned as the stored references, so a caller that changes them changes this
     * object, and both are null until set.
     */
    private List<RxInstrument> instrument;
    private List<RxTrainArea> trainArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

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

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getSuitState() {
        return suitState;
    }

    public void setSuitState(int suitState) {
        this.suitState = suitState;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public List<RxInstrument> getInstrument() {
        return instrument;
    }

    public void setInstrument(List<RxInstrument> instrument) {
        this.instrument = instrument;
    }

    public List<RxTrainArea> getTrainArea() {
        return trainArea;
    }

    public void setTrainArea(List<RxTrainArea> trainArea) {
        this.trainArea = trainArea;
    }
}
