/*
 * Collects an adult fitness assessment: an overall score and verdict, a list of comment entries,
 * and a list of grade standards. For each of five areas (cardiovascular, flexibility, reaction,
 * muscular and balance) it also holds a score, a rating string, a grade and an age. The class only
 * stores values; each setter assigns the given reference and each getter returns it, with no
 * checks and no link between fields. A grade is therefore never derived from a score or from the
 * standards here. Every field is a boxed number or a reference, so anything unset reads as null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

/**
 * 成人
 */
public class AdultFitnessResult {

    /**
     * Like every number here, the overall score is null until set, and unboxing it into an int
     * then throws NullPointerException.
     */
    private Integer score;
    //个体评级
    private String evaluation;
    /**
     * The list is held by reference: setCommentList does not copy it and getCommentList returns
     * the same instance, so adding to the returned list changes this result and any other holder
     * of that list.
     */
    private List<YlAdultAllComment> commentList;
    //心血管指数
    private Integer cardiovascularScore;
    private String cardiovascularRating;
    //柔韧指数
    private Float flexibilityScore;
    private String flexibilityRating;
    //反应指数
    private Float reactionScore;
    private String reactionRating;
    //肌力指数
    private Integer muscularScore;
    private String muscularRating;
    //平衡指数
    private Float balanceScore;
    private String balanceRating;

    /**
     * standards has no access modifier, so any class in the same package can read or replace it
     * directly as well as through the accessors. AdultFitnessStandards compares by grade, so
     * Collections.sort can order this list, but nothing here keeps it sorted.
     */
    List<AdultFitnessStandards> standards;
    //心血管等级
    private Integer cardiovascularGrade;
    //心血管等同年龄
    private Integer cardiovascularAge;
    //柔韧等级
    private Integer flexibilityGrade;
    //柔韧等同年龄
    private Integer flexibilityAge;
    //反应等级
    private Integer reactionGrade;
    //反应等同年龄
    private Integer reactionAge;
    //肌力等级
    private Integer muscularGrade;
    //肌力等同年龄
    private Integer muscularAge;
    //平衡等级
    private Integer balanceGrade;
    //平衡等同年龄
    private Integer balanceAge;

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

    public List<YlAdultAllComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<YlAdultAllComment> commentList) {
        this.commentList = commentList;
    }

    public Integer getCardiovascularScore() {
        return cardiovascularScore;
    }

    public void setCardiovascularScore(Integer cardiovascularScore) {
        this.cardiovascularScore = cardiovascularScore;
    }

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

    public List<AdultFitnessStandards> getStandards() {
        return standards;
    }

    public void setStandards(List<AdultFitnessStandards> standards) {
        this.standards = standards;
    }

    /**
     * Grades and equivalent ages are separate stored Integers; setting a grade does not look it up
     * in standards or change the matching age, so the caller keeps each pair consistent.
     */
    public Integer getCardiovascularGrade() {
        return cardiovascularGrade;
    }

    public void setCardiovascularGrade(Integer cardiovascularGrade) {
        this.cardiovascularGrade = cardiovascularGrade;
    }

    public Integer getCardiovascularAge() {
        return cardiovascularAge;
    }

    public void setCardiovascularAge(Integer cardiovascularAge) {
        this.cardiovascularAge = cardiovascularAge;
    }

    public Integer getFlexibilityGrade() {
        return flexibilityGrade;
    }

    public void setFlexibilityGrade(Integer flexibilityGrade) {
        this.flexibilityGrade = flexibilityGrade;
    }

    public Integer getFlexibilityAge() {
        return flexibilityAge;
    }

    public void setFlexibilityAge(Integer flexibilityAge) {
        this.flexibilityAge = flexibilityAge;
    }

    public Integer getReactionGrade() {
        return reactionGrade;
    }

    public void setReactionGrade(Integer reactionGrade) {
        this.reactionGrade = reactionGrade;
    }

    public Integer getReactionAge() {
        return reactionAge;
    }

    public void setReactionAge(Integer reactionAge) {
        this.reactionAge = reactionAge;
    }

    public Integer getMuscularGrade() {
        return muscularGrade;
    }

    public void setMuscularGrade(Integer muscularGrade) {
        this.muscularGrade = muscularGrade;
    }

    public Integer getMuscularAge() {
        return muscularAge;
    }

    public void setMuscularAge(Integer muscularAge) {
        this.muscularAge = muscularAge;
    }

    public Integer getBalanceGrade() {
        return balanceGrade;
    }

    public void setBalanceGrade(Integer balanceGrade) {
        this.balanceGrade = balanceGrade;
    }

    public Integer getBalanceAge() {
        return balanceAge;
    }

    public void setBalanceAge(Integer balanceAge) {
        this.balanceAge = balanceAge;
    }

}
