/*
 * Describes one grade band with upper and lower limits and an optional type, and orders bands by
 * grade alone.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import android.support.annotation.NonNull;

public class AdultFitnessStandards implements Comparable<AdultFitnessStandards>{

        private Integer type;
        //等级
        private Integer grade;
        //等级范围
        private Float limitUpper;
        private Float limitLower;

    /**
     * Arguments go upper limit before lower limit; type stays null.
     */
    public AdultFitnessStandards(Integer grade, Float limitUpper, Float limitLower) {
        this.grade = grade;
        this.limitUpper = limitUpper;
        this.limitLower = limitLower;
    }

    public AdultFitnessStandards() {
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public Float getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(Float limitUpper) {
        this.limitUpper = limitUpper;
    }

    public Float getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(Float limitLower) {
        this.limitLower = limitLower;
    }

    @Override
    public int compareTo(@NonNull AdultFitnessStandards o) {
        // Subtracting grades gives ascending order: grade 3 against grade 1 yields 2, so grade 1
        // sorts first. Equal grades compare as 0 whatever their limits, and a null grade throws
        // NullPointerException on unboxing.
        return this.getGrade()-o.getGrade();
    }
}
