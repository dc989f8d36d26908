/*
 * Stores the readings of a staged test: resting values, four stages that each record the same five
 * measures (Power, Hr, SPressure, DPressure, Rpe), and a few result fields. Every field is a boxed
 * number or a String with a plain getter and setter, so an unrecorded value is null. No validation
 * or calculation happens in this class. Callers may fill the stages in any order, and nothing ties
 * one stage's values together or requires earlier stages to be set first.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the serialized form tracks the exact field
 * list. Adding, removing or retyping a field makes earlier serialized instances fail to load.
 */
public class Ymca implements Serializable{
    /**
     * Boxed Integer: unboxing a null here into an int, for example in arithmetic, throws
     * NullPointerException.
     */
    private Integer hrRest;

    /**
     * Each pressure comes as separate S and D Integer fields, and nothing here checks one against
     * the other.
     */
    private Integer quiteSPressure;

    private Integer quiteDPressure;

    /**
     * The relative value is an Integer while the absolute value below is a Float. A caller holding
     * a fractional relative figure must convert it before setting: passing 42.7f does not compile,
     * and passing (int) 42.7f stores 42.
     */
    private Integer maxOxyRelative;

    private Float maxOxyAbsolute;

    /**
     * A text evaluation kept alongside the numeric values. Nothing here keeps it in step with
     * maxOxyRelative, so changing one without the other can leave them disagreeing.
     */
    private String maxOxyRelEvaluate;

    private Float cardiacFunction;

    /**
     * Start of the first stage. The second, third and fourth stages repeat these five fields with
     * the same types, so code that walks the stages must name each field explicitly rather than
     * index into a collection.
     */
    private Integer firstPower;

    private Integer firstHr;

    private Integer firstSPressure;

    private Integer firstDPressure;

    private Integer firstRpe;

    private Integer secondPower;

    private Integer secondHr;

    private Integer secondSPressure;

    private Integer secondDPressure;

    private Integer secondRpe;

    private Integer thirdPower;

    private Integer thirdHr;

    private Integer thirdSPressure;

    private Integer thirdDPressure;

    private Integer thirdRpe;

    private Integer fourthPower;

    private Integer fourthHr;

    private Integer fourthSPressure;

    private Integer fourthDPressure;

    private Integer fourthRpe;

    /**
     * The field and its accessors use the spelling consitution, which is the property name seen by
     * reflection or bean-based mapping. Changing the spelling would change that name.
     */
    private Integer consitution;

    public Integer getHrRest() {
        return hrRest;
    }


    public void setHrRest(Integer hrRest) {
        this.hrRest = hrRest;
    }


    public Integer getQuiteSPressure() {
        return quiteSPressure;
    }


    public void setQuiteSPressure(Integer quiteSPressure) {
        this.quiteSPressure = quiteSPressure;
    }


    public Integer getQuiteDPressure() {
        return quiteDPressure;
    }


    public void setQuiteDPressure(Integer quiteDPressure) {
        this.quiteDPressure = quiteDPressure;
    }

    public Integer getMaxOxyRelative() {
        return maxOxyRelative;
    }


    public void setMaxOxyRelative(Integer maxOxyRelative) {
        this.maxOxyRelative = maxOxyRelative;
    }


    public Float getMaxOxyAbsolute() {
        return maxOxyAbsolute;
    }


    public void setMaxOxyAbsolute(Float maxOxyAbsolute) {
        this.maxOxyAbsolute = maxOxyAbsolute;
    }


    public String getMaxOxyRelEvaluate() {
        return maxOxyRelEvaluate;
    }


    public void setMaxOxyRelEvaluate(String maxOxyRelEvaluate) {
        this.maxOxyRelEvaluate = maxOxyRelEvaluate;
    }


    public Float getCardiacFunction() {
        return cardiacFunction;
    }


    public void setCardiacFunction(Float cardiacFunction) {
        this.cardiacFunction = cardiacFunction;
    }


    public Integer getFirstPower() {
        return firstPower;
    }


    public void setFirstPower(Integer firstPower) {
        this.firstPower = firstPower;
    }


    public Integer getFirstHr() {
        return firstHr;
    }


    public void setFirstHr(Integer firstHr) {
        this.firstHr = firstHr;
    }


    public Integer getFirstSPressure() {
        return firstSPressure;
    }


    public void setFirstSPressure(Integer firstSPressure) {
        this.firstSPressure = firstSPressure;
    }


    public Integer getFirstDPressure() {
        return firstDPressure;
    }


    public void setFirstDPressure(Integer firstDPressure) {
        this.firstDPressure = firstDPressure;
    }


    public Integer getFirstRpe() {
        return firstRpe;
    }


    public void setFirstRpe(Integer firstRpe) {
        this.firstRpe = firstRpe;
    }


    public Integer getSecondPower() {
        return secondPower;
    }


    public void setSecondPower(Integer secondPower) {
        this.secondPower = secondPower;
    }


    public Integer getSecondHr() {
        return secondHr;
    }


    public void setSecondHr(Integer secondHr) {
        this.secondHr = secondHr;
    }


    public Integer getSecondSPressure() {
        return secondSPressure;
    }


    public void setSecondSPressure(Integer secondSPressure) {
        this.secondSPressure = secondSPressure;
    }


    public Integer getSecondDPressure() {
        return secondDPressure;
    }


    public void setSecondDPressure(Integer secondDPressure) {
        this.secondDPressure = secondDPressure;
    }


    public Integer getSecondRpe() {
        return secondRpe;
    }


    public void setSecondRpe(Integer secondRpe) {
        this.secondRpe = secondRpe;
    }


    public Integer getThirdPower() {
        return thirdPower;
    }


    public void setThirdPower(Integer thirdPower) {
        this.thirdPower = thirdPower;
    }


    public Integer getThirdHr() {
        return thirdHr;
    }


    public void setThirdHr(Integer thirdHr) {
        this.thirdHr = thirdHr;
    }


    public Integer getThirdSPressure() {
        return thirdSPressure;
    }


    public void setThirdSPressure(Integer thirdSPressure) {
        this.thirdSPressure = thirdSPressure;
    }


    public Integer getThirdDPressure() {
        return thirdDPressure;
    }


    public void setThirdDPressure(Integer thirdDPressure) {
        this.thirdDPressure = thirdDPressure;
    }


    public Integer getThirdRpe() {
        return thirdRpe;
    }


    public void setThirdRpe(Integer thirdRpe) {
        this.thirdRpe = thirdRpe;
    }


    public Integer getFourthPower() {
        return fourthPower;
    }


    public void setFourthPower(Integer fourthPower) {
        this.fourthPower = fourthPower;
    }


    public Integer getFourthHr() {
        return fourthHr;
    }


    public void setFourthHr(Integer fourthHr) {
        this.fourthHr = fourthHr;
    }


    public Integer getFourthSPressure() {
        return fourthSPressure;
    }


    public void setFourthSPressure(Integer fourthSPressure) {
        this.fourthSPressure = fourthSPressure;
    }


    public Integer getFourthDPressure() {
        return fourthDPressure;
    }


    public void setFourthDPressure(Integer fourthDPressure) {
        this.fourthDPressure = fourthDPressure;
    }


    public Integer getFourthRpe() {
        return fourthRpe;
    }


    public void setFourthRpe(Integer fourthRpe) {
        this.fourthRpe = fourthRpe;
    }


    public Integer getConsitution() {
        return consitution;
    }


    public void setConsitution(Integer consitution) {
        this.consitution = consitution;
    }
}
