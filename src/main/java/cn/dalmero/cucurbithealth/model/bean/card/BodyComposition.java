/*
 * Holds height, weight and BMI as nullable Floats in a serializable bean with plain accessors.
 * Weight and BMI each have a String standard beside them, and height has none.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class BodyComposition implements Serializable {

    private Float height;
    private Float weight;
    private String weightStandard;
    /**
     * BMI is stored as given and never computed from height and weight here, so the three can
     * disagree if they are set separately.
     */
    private Float BMI;
    private String BMIStandard;

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public String getWeightStandard() {
        return weightStandard;
    }

    public void setWeightStandard(String weightStandard) {
        this.weightStandard = weightStandard;
    }

    public Float getBMI() {
        return BMI;
    }

    public void setBMI(Float BMI) {
        this.BMI = BMI;
    }

    public String getBMIStandard() {
        return BMIStandard;
    }

    public void setBMIStandard(String BMIStandard) {
        this.BMIStandard = BMIStandard;
    }
}
