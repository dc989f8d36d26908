/*
 * Holds a summary of body-composition amounts, with lower and upper bounds for some of them, as a
 * Serializable bean of Float fields reached only through plain getters and setters. All fields
 * start null, and no value is computed or checked against its bounds.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class CompositionAnalysis implements Serializable {

    /**
     * weight, bmc and ffm have no bound fields. tbw, minerals, protein, bfm and slm each carry a
     * Lower and Upper companion.
     */
    private Float weight;
    private Float tbw;
    /**
     * Nothing checks that lower ≤ value ≤ upper, or even that lower ≤ upper. For example, tbw 35.2
     * with tbwLower 40.0 and tbwUpper 30.0 is stored as given, so range display code must handle
     * reversed or null bounds itself.
     */
    private Float tbwUpper;
    private Float tbwLower;
    private Float minerals;
    private Float mineralsUpper;
    private Float mineralsLower;
    private Float protein;
    private Float proteinUpper;
    private Float proteinLower;

    private Float bfm;
    private Float bfmUpper;
    private Float bfmLower;

    /**
     * bmc and ffm are stored independently of weight and bfm. The class does not derive either one
     * from the other fields.
     */
    private Float bmc;
    private Float ffm;
    private Float slm;
    private Float slmUpper;
    private Float slmLower;

    /**
     * Accessors appear in a different order from the fields (protein before minerals). JavaBeans
     * property names come from method names, not from declaration order.
     */
    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getTbw() {
        return tbw;
    }

    public void setTbw(Float tbw) {
        this.tbw = tbw;
    }

    public Float getTbwUpper() {
        return tbwUpper;
    }

    public void setTbwUpper(Float tbwUpper) {
        this.tbwUpper = tbwUpper;
    }

    public Float getTbwLower() {
        return tbwLower;
    }

    public void setTbwLower(Float tbwLower) {
        this.tbwLower = tbwLower;
    }

    public Float getProtein() {
        return protein;
    }

    public void setProtein(Float protein) {
        this.protein = protein;
    }

    public Float getProteinUpper() {
        return proteinUpper;
    }

    public void setProteinUpper(Float proteinUpper) {
        this.proteinUpper = proteinUpper;
    }

    public Float getProteinLower() {
        return proteinLower;
    }

    public void setProteinLower(Float proteinLower) {
        this.proteinLower = proteinLower;
    }

    public Float getMinerals() {
        return minerals;
    }

    public void setMinerals(Float minerals) {
        this.minerals = minerals;
    }

    public Float getMineralsUpper() {
        return mineralsUpper;
    }

    public void setMineralsUpper(Float mineralsUpper) {
        this.mineralsUpper = mineralsUpper;
    }

    public Float getMineralsLower() {
        return mineralsLower;
    }

    public void setMineralsLower(Float mineralsLower) {
        this.mineralsLower = mineralsLower;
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

    public Float getBmc() {
        return bmc;
    }

    public void setBmc(Float bmc) {
        this.bmc = bmc;
    }

    public Float getFfm() {
        return ffm;
    }

    public void setFfm(Float ffm) {
        this.ffm = ffm;
    }

    public Float getSlm() {
        return slm;
    }

    public void setSlm(Float slm) {
        this.slm = slm;
    }

    public Float getSlmUpper() {
        return slmUpper;
    }

    public void setSlmUpper(Float slmUpper) {
        this.slmUpper = slmUpper;
    }

    public Float getSlmLower() {
        return slmLower;
    }

    public void setSlmLower(Float slmLower) {
        this.slmLower = slmLower;
    }
}
