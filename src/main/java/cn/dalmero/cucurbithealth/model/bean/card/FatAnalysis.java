/*
 * Serializable bean holding five named regions, each as a Fat value paired with a FatPct value,
 * all nullable Float. No percentage is computed from its amount, and nothing checks that the five
 * percentages add up to any total, so the caller must fill each pair. A region left unset reads as
 * null, not 0. Code that sums the amounts must skip or default nulls, since unboxing a null Float
 * in arithmetic throws NullPointerException.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class FatAnalysis implements Serializable{
    private Float raFat;
    private Float raFatPct;
    private Float laFat;
    private Float laFatPct;
    private Float tkFat;
    private Float tkFatPct;
    private Float rlFat;
    private Float rlFatPct;
    private Float llFat;
    private Float llFatPct;

    public Float getRaFat() {
        return raFat;
    }

    public void setRaFat(Float raFat) {
        this.raFat = raFat;
    }

    public Float getRaFatPct() {
        return raFatPct;
    }

    public void setRaFatPct(Float raFatPct) {
        this.raFatPct = raFatPct;
    }

    public Float getLaFat() {
        return laFat;
    }

    public void setLaFat(Float laFat) {
        this.laFat = laFat;
    }

    public Float getLaFatPct() {
        return laFatPct;
    }

    public void setLaFatPct(Float laFatPct) {
        this.laFatPct = laFatPct;
    }

    public Float getTkFat() {
        return tkFat;
    }

    public void setTkFat(Float tkFat) {
        this.tkFat = tkFat;
    }

    public Float getTkFatPct() {
        return tkFatPct;
    }

    public void setTkFatPct(Float tkFatPct) {
        this.tkFatPct = tkFatPct;
    }

    public Float getRlFat() {
        return rlFat;
    }

    public void setRlFat(Float rlFat) {
        this.rlFat = rlFat;
    }

    public Float getRlFatPct() {
        return rlFatPct;
    }

    public void setRlFatPct(Float rlFatPct) {
        this.rlFatPct = rlFatPct;
    }

    public Float getLlFat() {
        return llFat;
    }

    public void setLlFat(Float llFat) {
        this.llFat = llFat;
    }

    public Float getLlFatPct() {
        return llFatPct;
    }

    public void setLlFatPct(Float llFatPct) {
        this.llFatPct = llFatPct;
    }
}
