/*
 * Serializable bean holding three measures, each with an Upper and a Lower companion, all as
 * nullable Float. Nothing checks that a lower value does not exceed its upper one, or that a
 * measure lies between them; callers set and compare them. The companions are named Upper here,
 * while CruxIndexInfo uses Up, so name-based copying between the two does not match them.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Fat implements Serializable{
    /**
     * Separate from CruxIndexInfo's bmi; nothing here links the two.
     */
    private Float bmi;
    private Float bmiUpper;
    private Float bmiLower;
    private Float pbf;
    private Float pbfUpper;
    private Float pbfLower;
    private Float whr;
    private Float whrUpper;
    private Float whrLower;

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public Float getBmiUpper() {
        return bmiUpper;
    }

    public void setBmiUpper(Float bmiUpper) {
        this.bmiUpper = bmiUpper;
    }

    public Float getBmiLower() {
        return bmiLower;
    }

    public void setBmiLower(Float bmiLower) {
        this.bmiLower = bmiLower;
    }

    public Float getPbf() {
        return pbf;
    }

    public void setPbf(Float pbf) {
        this.pbf = pbf;
    }

    public Float getPbfUpper() {
        return pbfUpper;
    }

    public void setPbfUpper(Float pbfUpper) {
        this.pbfUpper = pbfUpper;
    }

    public Float getPbfLower() {
        return pbfLower;
    }

    public void setPbfLower(Float pbfLower) {
        this.pbfLower = pbfLower;
    }

    public Float getWhr() {
        return whr;
    }

    public void setWhr(Float whr) {
        this.whr = whr;
    }

    public Float getWhrUpper() {
        return whrUpper;
    }

    public void setWhrUpper(Float whrUpper) {
        this.whrUpper = whrUpper;
    }

    public Float getWhrLower() {
        return whrLower;
    }

    public void setWhrLower(Float whrLower) {
        this.whrLower = whrLower;
    }
}
