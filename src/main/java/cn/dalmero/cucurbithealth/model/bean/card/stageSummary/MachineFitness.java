/*
 * Holds one equipment-based fitness test: a time, an overall score and evaluation, and five
 * measured values, each paired with an evaluation string. StageSummaryDetailResult keeps a list of
 * these. Each accessor just stores or returns one field, so the values and their texts must be set
 * one by one.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class MachineFitness implements Serializable {

    /**
     * A primitive long, so a test time that was never set reads 0.
     */
    private long testDate;

    /**
     * 评分
     */
    private Integer score;

    /**
     * 评价
     */
    private String evaluation;

    /**
     * 心功能值
     */
    private Float  cardiac;

    /**
     * 心功能评价
     */
    private String cardiacFunction;

    /**
     * 握力
     */
    private Float grip;

    /**
     * 握力评价
     */
    private String gripEvaluate;
    /**
     * 坐位前屈
     */
    private Float sitAndReach;

    /**
     * 坐位前屈评价
     */
    private String sitAReachEvaluate;

    /**
     * 站立侧弯向左平衡
     */
    private Float ecasls;

    /**
     * 站立侧弯评价
     */
    private String ecaslsEvaluate;

    /**
     * 选择反应
     */
    private Float selectiveReaction;

    /**
     * 选择反应时评价
     */
    private String selReactionEvaluate;

    /**
     * The measured values are boxed Floats and the overall score is an Integer, so any of them may
     * be null. Unboxing such a null throws NullPointerException.
     */
    public Float getGrip() {
        return grip;
    }

    public void setGrip(Float grip) {
        this.grip = grip;
    }

    public String getGripEvaluate() {
        return gripEvaluate;
    }

    public void setGripEvaluate(String gripEvaluate) {
        this.gripEvaluate = gripEvaluate;
    }

    public Float getSitAndReach() {
        return sitAndReach;
    }

    public void setSitAndReach(Float sitAndReach) {
        this.sitAndReach = sitAndReach;
    }

    /**
     * The field is named sitAReachEvaluate while its value field is sitAndReach. Bean-style
     * property names follow these accessor names exactly, so any mapping by name has to use them
     * as they stand.
     */
    public String getSitAReachEvaluate() {
        return sitAReachEvaluate;
    }

    public void setSitAReachEvaluate(String sitAReachEvaluate) {
        this.sitAReachEvaluate = sitAReachEvaluate;
    }

    /**
     * ecasls and its evaluation are kept as separate fields, and nothing links the text to the
     * number.
     */
    public Float getEcasls() {
        return ecasls;
    }

    public void setEcasls(Float ecasls) {
        this.ecasls = ecasls;
    }

    public String getEcaslsEvaluate() {
        return ecaslsEvaluate;
    }

    public void setEcaslsEvaluate(String ecaslsEvaluate) {
        this.ecaslsEvaluate = ecaslsEvaluate;
    }

    public Float getSelectiveReaction() {
        return selectiveReaction;
    }

    public void setSelectiveReaction(Float selectiveReaction) {
        this.selectiveReaction = selectiveReaction;
    }

    public String getSelReactionEvaluate() {
        return selReactionEvaluate;
    }

    public void setSelReactionEvaluate(String selReactionEvaluate) {
        this.selReactionEvaluate = selReactionEvaluate;
    }

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * The evaluation text is stored apart from the score and is not derived from it or from the
     * measured values.
     */
    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * cardiac is a nullable Float, paired with the cardiacFunction text; the two are set
     * independently.
     */
    public Float getCardiac() {
        return cardiac;
    }

    public void setCardiac(Float cardiac) {
        this.cardiac = cardiac;
    }

    public String getCardiacFunction() {
        return cardiacFunction;
    }

    public void setCardiacFunction(String cardiacFunction) {
        this.cardiacFunction = cardiacFunction;
    }
}
