/*
 * Holds one body-composition result as a flat, mutable Serializable bean made of private fields,
 * each with a getter and setter that do nothing but return or assign it. Every field has a boxed
 * type (Integer, Float or String), so a newly built instance has all of them null, and null is how
 * an unset value shows up. Nothing is computed, checked or kept consistent between fields, so
 * getters return exactly what callers last set. No call order is required, and each instance holds
 * its own state only.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java serialization derives one from the class shape.
 * Adding, removing or retyping a field therefore makes streams written by the earlier shape fail
 * with InvalidClassException. Only the implicit no-argument constructor exists, so instances start
 * empty and are filled through setters.
 */
public class Composition implements Serializable {
    /**
     * This field, integratedScore, totalMetabolism and visceralFat are Integer and hold whole
     * numbers only. Assigning one of their getters to an int while the field is null throws
     * NullPointerException during unboxing.
     */
    private Integer basalMetabolism;
    /**
     * Each number that has a String partner named ...Evaluate (bfp with bfpEvaluate, bmi,
     * edemaIndex, whr) is stored apart from that text. Setting the number neither updates nor
     * clears the text, so a caller who replaces one should also set the other to keep them
     * matching.
     */
    private Float bfp;
    private String bfpEvaluate;
    private Float bmi;
    private String bmiEvaluate;
    private Float bodyWater;
    private Float boneMass;
    private Float edemaIndex;
    private String edemaIndexEvaluate;
    /**
     * extracellularFluid and intracellularFluid are separate fields, and bodyWater is set on its
     * own. The class keeps no total and checks no relation among the three.
     */
    private Float extracellularFluid;
    private Float fatControl;


    private Float fm;
    /**
     * height and weight are only stored values. bmi is not recomputed when either changes, so it
     * keeps whatever value was last set on it.
     */
    private Float height;
    private Integer integratedScore;
    private Float intracellularFluid;
    private Float lbw;
    /**
     * Fields named <segment>R<n>khz come in sets of four for 5, 50, 250 and 500: leftArm,
     * leftBody, leftLeg, leg, rightArm and rightLeg make six sets, 24 fields in all. Inside each
     * set the declaration order is 250, 500, 50, 5, which is alphabetical rather than numeric, so
     * it implies no order of measurement.
     */
    private Float leftArmR250khz;
    private Float leftArmR500khz;
    private Float leftArmR50khz;
    private Float leftArmR5khz;
    /**
     * The leftBody set has no right-hand counterpart in this class, and the leg set carries no
     * side prefix. Both are still stored and accessed exactly like the other sets.
     */
    private Float leftBodyR250khz;
    private Float leftBodyR500khz;
    private Float leftBodyR50khz;
    private Float leftBodyR5khz;
    private Float leftLegR250khz;
    private Float leftLegR500khz;
    private Float leftLegR50khz;
    private Float leftLegR5khz;
    private Float legR250khz;
    private Float legR500khz;
    private Float legR50khz;
    private Float legR5khz;
    /**
     * The lle, lue, rle and rue groups, together with torso, each have Fat, FatRate and MuscleMass
     * fields. FatRate is stored as given, not derived from Fat, and nothing checks that segment
     * values add up to any whole-body field.
     */
    private Float lleFat;
    private Float lleFatRate;
    private Float lleMuscleMass;
    /**
     * Segment evaluations match the numbers above by prefix: lleflEvaluate and llemmEvaluate
     * belong to lle, and the same holds for lue, rle and rue. They are free text with no fixed set
     * of values, so null, empty or any label is accepted.
     */
    private String lleflEvaluate;
    private String llemmEvaluate;
    private Float lueFat;
    private Float lueFatRate;
    private Float lueMuscleMass;
    private String lueflEvaluate;
    private String luemmEvaluate;
    private String metabolismEvaluate;
    private String mmrEvaluate;


    /**
     * muscleControl, fatControl and weightControl are ordinary Floats. The class does not require
     * them to add up, and negative values are kept as given.
     */
    private Float muscleControl;
    private Float muscleMassRate;
    private Float muscleVolume;
    private Float protein;
    private Float rightArmR250khz;
    private Float rightArmR500khz;
    private Float rightArmR50khz;
    private Float rightArmR5khz;
    private Float rightLegR250khz;
    private Float rightLegR500khz;
    private Float rightLegR50khz;
    private Float rightLegR5khz;
    private Float rleFat;
    private Float rleFatRate;
    private Float rleMuscleMass;
    private String rleflEvaluate;
    private String rlemmEvaluate;
    private Float rueFat;
    private Float rueFatRate;
    private Float rueMuscleMass;
    private String rueflEvaluate;
    private String ruemmEvaluate;


    /**
     * targetWeight sits beside weight with no comparison between them. weightControl is not
     * recalculated when either one changes.
     */
    private Float targetWeight;
    private String tflEvaluate;
    private String tmmLevelEvaluate;
    private Float torsoFat;
    private Float torsoFatRate;
    private Float torsoMuscleMass;
    private Integer totalMetabolism;


    private Float underSkinFat;
    private String vflEvaluate;
    /**
     * Visceral fat is held in three independent fields: visceralFat as Integer, and
     * visceralFatArea and visceralFatLevel as Float. Updating one leaves the others alone. Only
     * the Float fields keep fractions, so a level of 9.5f is stored as 9.5, while visceralFat can
     * hold 9 or 10 but nothing in between.
     */
    private Integer visceralFat;
    private Float visceralFatArea;
    private Float visceralFatLevel;


    private Float weight;
    private Float weightControl;


    private Float whr;
    private String whrEvaluate;

    /**
     * Integer, Float and String are immutable, so returning the field directly exposes no mutable
     * state. Setters do no range, sign or NaN check, so Float.NaN or a negative reading is stored
     * and returned unchanged.
     */
    public Integer getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(Integer basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    /**
     * A Float keeps about seven significant decimal digits. A reading such as 65.3 is held as the
     * nearest float value, so comparing it for equality with a decimal literal can give false.
     */
    public Float getBfp() {
        return bfp;
    }

    public void setBfp(Float bfp) {
        this.bfp = bfp;
    }

    public String getBfpEvaluate() {
        return bfpEvaluate;
    }

    public void setBfpEvaluate(String bfpEvaluate) {
        this.bfpEvaluate = bfpEvaluate;
    }

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public String getBmiEvaluate() {
        return bmiEvaluate;
    }

    public void setBmiEvaluate(String bmiEvaluate) {
        this.bmiEvaluate = bmiEvaluate;
    }

    public Float getBodyWater() {
        return bodyWater;
    }

    public void setBodyWater(Float bodyWater) {
        this.bodyWater = bodyWater;
    }

    public Float getBoneMass() {
        return boneMass;
    }

    public void setBoneMass(Float boneMass) {
        this.boneMass = boneMass;
    }

    public Float getEdemaIndex() {
        return edemaIndex;
    }

    public void setEdemaIndex(Float edemaIndex) {
        this.edemaIndex = edemaIndex;
    }

    public String getEdemaIndexEvaluate() {
        return edemaIndexEvaluate;
    }

    public void setEdemaIndexEvaluate(String edemaIndexEvaluate) {
        this.edemaIndexEvaluate = edemaIndexEvaluate;
    }

    public Float getExtracellularFluid() {
        return extracellularFluid;
    }

    public void setExtracellularFluid(Float extracellularFluid) {
        this.extracellularFluid = extracellularFluid;
    }

    public Float getFatControl() {
        return fatControl;
    }

    public void setFatControl(Float fatControl) {
        this.fatControl = fatControl;
    }

    public Float getFm() {
        return fm;
    }

    public void setFm(Float fm) {
        this.fm = fm;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Integer getIntegratedScore() {
        return integratedScore;
    }

    public void setIntegratedScore(Integer integratedScore) {
        this.integratedScore = integratedScore;
    }

    public Float getIntracellularFluid() {
        return intracellularFluid;
    }

    public void setIntracellularFluid(Float intracellularFluid) {
        this.intracellularFluid = intracellularFluid;
    }

    public Float getLbw() {
        return lbw;
    }

    public void setLbw(Float lbw) {
        this.lbw = lbw;
    }

    /**
     * Under JavaBeans naming this getter defines the property leftArmR250khz. Any tool that binds
     * values by property name would treat a renamed field or accessor as a different property, and
     * the same holds for every accessor pair here.
     */
    public Float getLeftArmR250khz() {
        return leftArmR250khz;
    }

    public void setLeftArmR250khz(Float leftArmR250khz) {
        this.leftArmR250khz = leftArmR250khz;
    }

    public Float getLeftArmR500khz() {
        return leftArmR500khz;
    }

    public void setLeftArmR500khz(Float leftArmR500khz) {
        this.leftArmR500khz = leftArmR500khz;
    }

    public Float getLeftArmR50khz() {
        return leftArmR50khz;
    }

    public void setLeftArmR50khz(Float leftArmR50khz) {
        this.leftArmR50khz = leftArmR50khz;
    }

    public Float getLeftArmR5khz() {
        return leftArmR5khz;
    }

    public void setLeftArmR5khz(Float leftArmR5khz) {
        this.leftArmR5khz = leftArmR5khz;
    }

    public Float getLeftBodyR250khz() {
        return leftBodyR250khz;
    }

    public void setLeftBodyR250khz(Float leftBodyR250khz) {
        this.leftBodyR250khz = leftBodyR250khz;
    }

    public Float getLeftBodyR500khz() {
        return leftBodyR500khz;
    }

    public void setLeftBodyR500khz(Float leftBodyR500khz) {
        this.leftBodyR500khz = leftBodyR500khz;
    }

    public Float getLeftBodyR50khz() {
        return leftBodyR50khz;
    }

    public void setLeftBodyR50khz(Float leftBodyR50khz) {
        this.leftBodyR50khz = leftBodyR50khz;
    }

    public Float getLeftBodyR5khz() {
        return leftBodyR5khz;
    }

    public void setLeftBodyR5khz(Float leftBodyR5khz) {
        this.leftBodyR5khz = leftBodyR5khz;
    }

    public Float getLeftLegR250khz() {
        return leftLegR250khz;
    }

    public void setLeftLegR250khz(Float leftLegR250khz) {
        this.leftLegR250khz = leftLegR250khz;
    }

    public Float getLeftLegR500khz() {
        return leftLegR500khz;
    }

    public void setLeftLegR500khz(Float leftLegR500khz) {
        this.leftLegR500khz = leftLegR500khz;
    }

    public Float getLeftLegR50khz() {
        return leftLegR50khz;
    }

    public void setLeftLegR50khz(Float leftLegR50khz) {
        this.leftLegR50khz = leftLegR50khz;
    }

    public Float getLeftLegR5khz() {
        return leftLegR5khz;
    }

    public void setLeftLegR5khz(Float leftLegR5khz) {
        this.leftLegR5khz = leftLegR5khz;
    }

    public Float getLegR250khz() {
        return legR250khz;
    }

    public void setLegR250khz(Float legR250khz) {
        this.legR250khz = legR250khz;
    }

    public Float getLegR500khz() {
        return legR500khz;
    }

    public void setLegR500khz(Float legR500khz) {
        this.legR500khz = legR500khz;
    }

    public Float getLegR50khz() {
        return legR50khz;
    }

    public void setLegR50khz(Float legR50khz) {
        this.legR50khz = legR50khz;
    }

    public Float getLegR5khz() {
        return legR5khz;
    }

    public void setLegR5khz(Float legR5khz) {
        this.legR5khz = legR5khz;
    }

    public Float getLleFat() {
        return lleFat;
    }

    public void setLleFat(Float lleFat) {
        this.lleFat = lleFat;
    }

    public Float getLleFatRate() {
        return lleFatRate;
    }

    public void setLleFatRate(Float lleFatRate) {
        this.lleFatRate = lleFatRate;
    }

    public Float getLleMuscleMass() {
        return lleMuscleMass;
    }

    public void setLleMuscleMass(Float lleMuscleMass) {
        this.lleMuscleMass = lleMuscleMass;
    }

    /**
     * Returns the text exactly as it was set. Null is never swapped for a default label, so
     * display code has to handle a missing evaluation itself.
     */
    public String getLleflEvaluate() {
        return lleflEvaluate;
    }

    public void setLleflEvaluate(String lleflEvaluate) {
        this.lleflEvaluate = lleflEvaluate;
    }

    public String getLlemmEvaluate() {
        return llemmEvaluate;
    }

    public void setLlemmEvaluate(String llemmEvaluate) {
        this.llemmEvaluate = llemmEvaluate;
    }

    public Float getLueFat() {
        return lueFat;
    }

    public void setLueFat(Float lueFat) {
        this.lueFat = lueFat;
    }

    public Float getLueFatRate() {
        return lueFatRate;
    }

    public void setLueFatRate(Float lueFatRate) {
        this.lueFatRate = lueFatRate;
    }

    public Float getLueMuscleMass() {
        return lueMuscleMass;
    }

    public void setLueMuscleMass(Float lueMuscleMass) {
        this.lueMuscleMass = lueMuscleMass;
    }

    public String getLueflEvaluate() {
        return lueflEvaluate;
    }

    public void setLueflEvaluate(String lueflEvaluate) {
        this.lueflEvaluate = lueflEvaluate;
    }

    public String getLuemmEvaluate() {
        return luemmEvaluate;
    }

    public void setLuemmEvaluate(String luemmEvaluate) {
        this.luemmEvaluate = luemmEvaluate;
    }

    public String getMetabolismEvaluate() {
        return metabolismEvaluate;
    }

    public void setMetabolismEvaluate(String metabolismEvaluate) {
        this.metabolismEvaluate = metabolismEvaluate;
    }

    public String getMmrEvaluate() {
        return mmrEvaluate;
    }

    public void setMmrEvaluate(String mmrEvaluate) {
        this.mmrEvaluate = mmrEvaluate;
    }

    public Float getMuscleControl() {
        return muscleControl;
    }

    public void setMuscleControl(Float muscleControl) {
        this.muscleControl = muscleControl;
    }

    public Float getMuscleMassRate() {
        return muscleMassRate;
    }

    public void setMuscleMassRate(Float muscleMassRate) {
        this.muscleMassRate = muscleMassRate;
    }

    public Float getMuscleVolume() {
        return muscleVolume;
    }

    public void setMuscleVolume(Float muscleVolume) {
        this.muscleVolume = muscleVolume;
    }

    public Float getProtein() {
        return protein;
    }

    public void setProtein(Float protein) {
        this.protein = protein;
    }

    public Float getRightArmR250khz() {
        return rightArmR250khz;
    }

    public void setRightArmR250khz(Float rightArmR250khz) {
        this.rightArmR250khz = rightArmR250khz;
    }

    public Float getRightArmR500khz() {
        return rightArmR500khz;
    }

    public void setRightArmR500khz(Float rightArmR500khz) {
        this.rightArmR500khz = rightArmR500khz;
    }

    public Float getRightArmR50khz() {
        return rightArmR50khz;
    }

    public void setRightArmR50khz(Float rightArmR50khz) {
        this.rightArmR50khz = rightArmR50khz;
    }

    public Float getRightArmR5khz() {
        return rightArmR5khz;
    }

    public void setRightArmR5khz(Float rightArmR5khz) {
        this.rightArmR5khz = rightArmR5khz;
    }

    public Float getRightLegR250khz() {
        return rightLegR250khz;
    }

    public void setRightLegR250khz(Float rightLegR250khz) {
        this.rightLegR250khz = rightLegR250khz;
    }

    public Float getRightLegR500khz() {
        return rightLegR500khz;
    }

    public void setRightLegR500khz(Float rightLegR500khz) {
        this.rightLegR500khz = rightLegR500khz;
    }

    public Float getRightLegR50khz() {
        return rightLegR50khz;
    }

    public void setRightLegR50khz(Float rightLegR50khz) {
        this.rightLegR50khz = rightLegR50khz;
    }

    public Float getRightLegR5khz() {
        return rightLegR5khz;
    }

    public void setRightLegR5khz(Float rightLegR5khz) {
        this.rightLegR5khz = rightLegR5khz;
    }

    public Float getRleFat() {
        return rleFat;
    }

    public void setRleFat(Float rleFat) {
        this.rleFat = rleFat;
    }

    public Float getRleFatRate() {
        return rleFatRate;
    }

    public void setRleFatRate(Float rleFatRate) {
        this.rleFatRate = rleFatRate;
    }

    public Float getRleMuscleMass() {
        return rleMuscleMass;
    }

    public void setRleMuscleMass(Float rleMuscleMass) {
        this.rleMuscleMass = rleMuscleMass;
    }

    public String getRleflEvaluate() {
        return rleflEvaluate;
    }

    public void setRleflEvaluate(String rleflEvaluate) {
        this.rleflEvaluate = rleflEvaluate;
    }

    public String getRlemmEvaluate() {
        return rlemmEvaluate;
    }

    public void setRlemmEvaluate(String rlemmEvaluate) {
        this.rlemmEvaluate = rlemmEvaluate;
    }

    public Float getRueFat() {
        return rueFat;
    }

    public void setRueFat(Float rueFat) {
        this.rueFat = rueFat;
    }

    public Float getRueFatRate() {
        return rueFatRate;
    }

    public void setRueFatRate(Float rueFatRate) {
        this.rueFatRate = rueFatRate;
    }

    public Float getRueMuscleMass() {
        return rueMuscleMass;
    }

    public void setRueMuscleMass(Float rueMuscleMass) {
        this.rueMuscleMass = rueMuscleMass;
    }

    public String getRueflEvaluate() {
        return rueflEvaluate;
    }

    public void setRueflEvaluate(String rueflEvaluate) {
        this.rueflEvaluate = rueflEvaluate;
    }

    public String getRuemmEvaluate() {
        return ruemmEvaluate;
    }

    public void setRuemmEvaluate(String ruemmEvaluate) {
        this.ruemmEvaluate = ruemmEvaluate;
    }

    public Float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(Float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getTflEvaluate() {
        return tflEvaluate;
    }

    public void setTflEvaluate(String tflEvaluate) {
        this.tflEvaluate = tflEvaluate;
    }

    public String getTmmLevelEvaluate() {
        return tmmLevelEvaluate;
    }

    public void setTmmLevelEvaluate(String tmmLevelEvaluate) {
        this.tmmLevelEvaluate = tmmLevelEvaluate;
    }

    public Float getTorsoFat() {
        return torsoFat;
    }

    public void setTorsoFat(Float torsoFat) {
        this.torsoFat = torsoFat;
    }

    public Float getTorsoFatRate() {
        return torsoFatRate;
    }

    public void setTorsoFatRate(Float torsoFatRate) {
        this.torsoFatRate = torsoFatRate;
    }

    public Float getTorsoMuscleMass() {
        return torsoMuscleMass;
    }

    public void setTorsoMuscleMass(Float torsoMuscleMass) {
        this.torsoMuscleMass = torsoMuscleMass;
    }

    public Integer getTotalMetabolism() {
        return totalMetabolism;
    }

    public void setTotalMetabolism(Integer totalMetabolism) {
        this.totalMetabolism = totalMetabolism;
    }

    public Float getUnderSkinFat() {
        return underSkinFat;
    }

    public void setUnderSkinFat(Float underSkinFat) {
        this.underSkinFat = underSkinFat;
    }

    public String getVflEvaluate() {
        return vflEvaluate;
    }

    public void setVflEvaluate(String vflEvaluate) {
        this.vflEvaluate = vflEvaluate;
    }

    /**
     * The return type is Integer, not int, so arithmetic or comparisons with primitives need a
     * null check first, or they throw NullPointerException while unboxing.
     */
    public Integer getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(Integer visceralFat) {
        this.visceralFat = visceralFat;
    }

    public Float getVisceralFatArea() {
        return visceralFatArea;
    }

    public void setVisceralFatArea(Float visceralFatArea) {
        this.visceralFatArea = visceralFatArea;
    }

    public Float getVisceralFatLevel() {
        return visceralFatLevel;
    }

    public void setVisceralFatLevel(Float visceralFatLevel) {
        this.visceralFatLevel = visceralFatLevel;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(Float weightControl) {
        this.weightControl = weightControl;
    }

    public Float getWhr() {
        return whr;
    }

    public void setWhr(Float whr) {
        this.whr = whr;
    }

    public String getWhrEvaluate() {
        return whrEvaluate;
    }

    /**
     * Like every setter here, it overwrites the earlier value without returning it and without
     * notifying anyone. Copies taken by earlier getter calls keep the old value.
     */
    public void setWhrEvaluate(String whrEvaluate) {
        this.whrEvaluate = whrEvaluate;
    }
}
