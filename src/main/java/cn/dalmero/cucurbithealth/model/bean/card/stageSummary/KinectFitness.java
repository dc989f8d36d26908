/*
 * Stores one fitness test result: an overall score and evaluation, six paired sub-results (each a
 * numeric score with a text rating), and the test time. StageSummaryDetailResult keeps these in a
 * list. Every accessor only reads or writes its own field, so no value here is derived from
 * another, and whoever builds the object must fill each pair and the overall values separately.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

/**
 * 运动体态检测
 */
public class KinectFitness implements Serializable {
    /**
     * 总评分
     */
    private Integer score;

    /**
     * 总评价
     */
    private String evaluation;

    /**
     * 心肺耐力评分
     */
    private Integer cardiovascularScore;

    /**
     * 心肺耐力评价
     */
    private String cardiovascularRating;

    /**
     * 柔韧性评分
     */
    private Float flexibilityScore;

    /**
     * 柔韧性评价
     */
    private String flexibilityRating;

    /**
     * 反应能力评分
     */
    private Float reactionScore;

    /**
     * 反应能力评价
     */
    private String reactionRating;

    /**
     * 肌肉耐力评分
     */
    private Integer muscularScore;

    /**
     * 肌肉耐力评价
     */
    private String muscularRating;

    /**
     * 平衡性评分
     */
    private Float balanceScore;

    /**
     * 平衡性评价
     */
    private String balanceRating;

    /**
     * 手眼协调评分
     */
    private Float handScore;

    /**
     * 手眼协调评价
     */
    private String handRating;

    /**
     * The overall score is an Integer held apart from the sub-scores. It is not computed from them
     * here, so changing a sub-score leaves it unchanged.
     */
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Cardiovascular and muscular scores are Integers, while the flexibility, reaction, balance
     * and hand scores are Floats. Callers must read each one with the matching type, and all may
     * be null, so unboxing needs a null check first.
     */
    public Integer getCardiovascularScore() {
        return cardiovascularScore;
    }

    public void setCardiovascularScore(Integer cardiovascularScore) {
        this.cardiovascularScore = cardiovascularScore;
    }

    /**
     * Each rating string is independent of its score, and nothing here maps a number to a rating
     * text. A new score needs its rating set as well.
     */
    public String getCardiovascularRating() {
        return cardiovascularRating;
    }

    public void setCardiovascularRating(String cardiovascularRating) {
        this.cardiovascularRating = cardiovascularRating;
    }

    public Float getFlexibilityScore() {
        return flexibilityScore;
    }

    public void setFlexibilityScore(Float flexibilityScore) {
        this.flexibilityScore = flexibilityScore;
    }

    public String getFlexibilityRating() {
        return flexibilityRating;
    }

    public void setFlexibilityRating(String flexibilityRating) {
        this.flexibilityRating = flexibilityRating;
    }

    public Float getReactionScore() {
        return reactionScore;
    }

    public void setReactionScore(Float reactionScore) {
        this.reactionScore = reactionScore;
    }

    public String getReactionRating() {
        return reactionRating;
    }

    public void setReactionRating(String reactionRating) {
        this.reactionRating = reactionRating;
    }

    public Integer getMuscularScore() {
        return muscularScore;
    }

    public void setMuscularScore(Integer muscularScore) {
        this.muscularScore = muscularScore;
    }

    public String getMuscularRating() {
        return muscularRating;
    }

    public void setMuscularRating(String muscularRating) {
        this.muscularRating = muscularRating;
    }

    public Float getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(Float balanceScore) {
        this.balanceScore = balanceScore;
    }

    public String getBalanceRating() {
        return balanceRating;
    }

    public void setBalanceRating(String balanceRating) {
        this.balanceRating = balanceRating;
    }

    public Float getHandScore() {
        return handScore;
    }

    public void setHandScore(Float handScore) {
        this.handScore = handScore;
    }

    public String getHandRating() {
        return handRating;
    }

    public void setHandRating(String handRating) {
        this.handRating = handRating;
    }

    /**
     * testDate is declared after the accessors but is an ordinary field. As a primitive long it
     * reads 0 until set, unlike the boxed scores, which read null.
     */
    private long testDate;

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

}
