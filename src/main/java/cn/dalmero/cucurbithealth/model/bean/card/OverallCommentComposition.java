/*
 * Serializable summary that combines an Integer score, current and target weight as Floats, and
 * three control strings for weight, bfm and ffm. The fields are independent, and no difference
 * between weight and targetWeight is computed here.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class OverallCommentComposition implements Serializable {

    /**
     * Boxed types let each value be null when absent, so callers must check before unboxing.
     */
    private Integer score;
    private Float targetWeight;
    private Float weight;
    /**
     * The three control fields are free text with no enforced format.
     */
    private String weightControl;
    private String bfmControl;
    private String ffmControl;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(Float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public String getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(String weightControl) {
        this.weightControl = weightControl;
    }

    public String getBfmControl() {
        return bfmControl;
    }

    public void setBfmControl(String bfmControl) {
        this.bfmControl = bfmControl;
    }

    public String getFfmControl() {
        return ffmControl;
    }

    public void setFfmControl(String ffmControl) {
        this.ffmControl = ffmControl;
    }
}
