/*
 * Serializable set of fifteen Float readings in five groups, prefixed ra, la, tk, rl and ll. Each
 * group holds an Ffm value, an FfmPct value and a LeanPct value. The groups share no logic: each
 * field has its own getter and setter, and no value is derived from another.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the runtime derives one from the class structure,
 * and adding or renaming a field changes it.
 */
public class MuscleBalance implements Serializable {

    /**
     * Boxed Float, so a missing reading stays null; unboxing a null into a float in calling code
     * throws NullPointerException.
     */
    private Float raFfm;
    /**
     * The Pct fields are stored as given; nothing here checks their range or relates them to the
     * Ffm value of the same group.
     */
    private Float raFfmPct;
    private Float raLeanPct;

    private Float laFfm;
    private Float laFfmPct;
    private Float laLeanPct;

    private Float tkFfm;
    private Float tkFfmPct;
    private Float tkLeanPct;

    private Float rlFfm;
    private Float rlFfmPct;
    private Float rlLeanPct;

    private Float llFfm;
    private Float llFfmPct;
    private Float llLeanPct;

    public Float getRaFfm() {
        return raFfm;
    }

    public void setRaFfm(Float raFfm) {
        this.raFfm = raFfm;
    }

    public Float getRaFfmPct() {
        return raFfmPct;
    }

    public void setRaFfmPct(Float raFfmPct) {
        this.raFfmPct = raFfmPct;
    }

    public Float getRaLeanPct() {
        return raLeanPct;
    }

    public void setRaLeanPct(Float raLeanPct) {
        this.raLeanPct = raLeanPct;
    }

    public Float getLaFfm() {
        return laFfm;
    }

    public void setLaFfm(Float laFfm) {
        this.laFfm = laFfm;
    }

    public Float getLaFfmPct() {
        return laFfmPct;
    }

    public void setLaFfmPct(Float laFfmPct) {
        this.laFfmPct = laFfmPct;
    }

    public Float getLaLeanPct() {
        return laLeanPct;
    }

    public void setLaLeanPct(Float laLeanPct) {
        this.laLeanPct = laLeanPct;
    }

    public Float getTkFfm() {
        return tkFfm;
    }

    public void setTkFfm(Float tkFfm) {
        this.tkFfm = tkFfm;
    }

    public Float getTkFfmPct() {
        return tkFfmPct;
    }

    public void setTkFfmPct(Float tkFfmPct) {
        this.tkFfmPct = tkFfmPct;
    }

    public Float getTkLeanPct() {
        return tkLeanPct;
    }

    public void setTkLeanPct(Float tkLeanPct) {
        this.tkLeanPct = tkLeanPct;
    }

    public Float getRlFfm() {
        return rlFfm;
    }

    public void setRlFfm(Float rlFfm) {
        this.rlFfm = rlFfm;
    }

    public Float getRlFfmPct() {
        return rlFfmPct;
    }

    public void setRlFfmPct(Float rlFfmPct) {
        this.rlFfmPct = rlFfmPct;
    }

    public Float getRlLeanPct() {
        return rlLeanPct;
    }

    public void setRlLeanPct(Float rlLeanPct) {
        this.rlLeanPct = rlLeanPct;
    }

    public Float getLlFfm() {
        return llFfm;
    }

    public void setLlFfm(Float llFfm) {
        this.llFfm = llFfm;
    }

    public Float getLlFfmPct() {
        return llFfmPct;
    }

    public void setLlFfmPct(Float llFfmPct) {
        this.llFfmPct = llFfmPct;
    }

    public Float getLlLeanPct() {
        return llLeanPct;
    }

    public void setLlLeanPct(Float llLeanPct) {
        this.llLeanPct = llLeanPct;
    }
}
