/*
 * Holds one set of body-composition readings, each with its own upper and lower bound, so a card
 * can place every reading against its range. Every field is a nullable Float with a plain getter
 * and setter. Nothing here checks that a value lies between its bounds, or that the lower bound is
 * below the upper.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * It is Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape. Renaming, adding or retyping a field then stops older serialized copies from loading.
 */
public class WeightControl implements Serializable{
    //当前体重
    private Float weight;
    //体重最大值
    private Float weightUpper;
    //体重最小值
    private Float weightLower;
    //肌肉量
    private Float smm;
    //肌肉量最大值
    private Float smmUpper;
    //肌肉量最小值
    private Float smmLower;
    //体脂肪量
    private Float bfm;
    //体脂肪量最大值
    private Float bfmUpper;
    //体脂肪量最小值
    private Float bfmLower;

    public Float getWeight() {
        return weight;
    }


    public void setWeight(Float weight) {
        this.weight = weight;
    }


    public Float getWeightUpper() {
        return weightUpper;
    }


    public void setWeightUpper(Float weightUpper) {
        this.weightUpper = weightUpper;
    }


    public Float getWeightLower() {
        return weightLower;
    }


    public void setWeightLower(Float weightLower) {
        this.weightLower = weightLower;
    }


    public Float getSmm() {
        return smm;
    }


    public void setSmm(Float smm) {
        this.smm = smm;
    }


    public Float getSmmUpper() {
        return smmUpper;
    }


    public void setSmmUpper(Float smmUpper) {
        this.smmUpper = smmUpper;
    }


    public Float getSmmLower() {
        return smmLower;
    }


    public void setSmmLower(Float smmLower) {
        this.smmLower = smmLower;
    }


    public Float getBfm() {
        return bfm;
    }


    public void setBfm(Float bfm) {
        this.bfm = bfm;
    }


    public Float getBfmUpper() {
        return bfmUpper;
    }


    public void setBfmUpper(Float bfmUpper) {
        this.bfmUpper = bfmUpper;
    }


    public Float getBfmLower() {
        return bfmLower;
    }


    public void setBfmLower(Float bfmLower) {
        this.bfmLower = bfmLower;
    }
}
