/*
 * Carries one cardiovascular test result: a physical index, rating, score and age, power and
 * recovery figures, resting, exercise and three stage heart rates, a comment and an array of
 * Standards. It performs no calculation; each accessor stores or returns one field, and the boxed
 * types mean unset numbers read as null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * The class is Serializable without a declared serialVersionUID, so the JVM computes one from its
 * structure. A non-null standards array must hold Serializable elements for writing to succeed.
 */
public class Cardiovascular implements Serializable{


    //心血管指数体能指数
    private Integer physicalIndex;

    //等级表型
    private String rating;

    //心血管分数
    private Integer score;

    //年龄
    private Integer age;

    //总效能
    private Float totalPower;

    //恢复率
    private Float recoveryRate;

    //恢复时间
    private Integer recoveryTime;

    /**
     * The accessors for hRrest are gethRrest and sethRrest, keeping the lower-case h, so a
     * bean-based mapper derives the property name from that exact form.
     */
    private Integer hRrest;

    //运动心律
    private Integer exerciseHR;

    //功率第一级心律
    private Integer firstHR;

    //功率第二级心律
    private Integer secondHR;

    //功率第三级心律
    private Integer thirdHR;

    //综合评价
    private String comment;

    //等级标准
    private Standards[] standards;

    /**
     * The array is shared, not copied, so changing an element of the returned array changes this
     * object's standards.
     */
    public Standards[] getStandards() {
        return standards;
    }

    public void setStandards(Standards[] standards) {
        this.standards = standards;
    }

    public Integer getPhysicalIndex() {
        return physicalIndex;
    }

    public void setPhysicalIndex(Integer physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Float getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(Float totalPower) {
        this.totalPower = totalPower;
    }

    public Float getRecoveryRate() {
        return recoveryRate;
    }

    public void setRecoveryRate(Float recoveryRate) {
        this.recoveryRate = recoveryRate;
    }

    public Integer getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(Integer recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public Integer gethRrest() {
        return hRrest;
    }

    public void sethRrest(Integer hRrest) {
        this.hRrest = hRrest;
    }

    public Integer getExerciseHR() {
        return exerciseHR;
    }

    public void setExerciseHR(Integer exerciseHR) {
        this.exerciseHR = exerciseHR;
    }

    public Integer getFirstHR() {
        return firstHR;
    }

    public void setFirstHR(Integer firstHR) {
        this.firstHR = firstHR;
    }

    public Integer getSecondHR() {
        return secondHR;
    }

    public void setSecondHR(Integer secondHR) {
        this.secondHR = secondHR;
    }

    public Integer getThirdHR() {
        return thirdHR;
    }

    public void setThirdHR(Integer thirdHR) {
        this.thirdHR = thirdHR;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
