/*
 * Holds four test results in a Serializable bean that has only plain getters and setters. Each
 * result is a raw value with a text evaluation and an integer score. No field is derived from
 * another: a score or evaluation changes only through its own setter, so callers must keep each
 * trio in step. Every field is a boxed type and starts as null, which is the only way an absent
 * result shows.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Consitution implements Serializable{
    /**
     * Integer, unlike the Float values of grip, selectiveReaction and sitAndReach, so a fractional
     * reading cannot be held here; a value such as 12.5 must be rounded by the caller first.
     */
    private Integer ecasls;
    private String ecaslsEvaluate;
    private Integer ecaslsScore;
    private Float grip;
    private String gripEvaluate;
    private Integer gripScore;
    /**
     * The evaluation and score for selectiveReaction use the shorter selReaction prefix, so their
     * bean property names are selReactionEvaluate and selReactionScore, not
     * selectiveReaction-based ones.
     */
    private String selReactionEvaluate;
    private Integer selReactionScore;
    private Float selectiveReaction;
    /**
     * The accessors keep this short form, so the bean property is sitAReachEvaluate rather than
     * sitAndReachEvaluate.
     */
    private String sitAReachEvaluate;
    private Float sitAndReach;
    private Integer sitAndReachScore;

    public Integer getEcasls() {
        return ecasls;
    }

    public void setEcasls(Integer ecasls) {
        this.ecasls = ecasls;
    }

    public String getEcaslsEvaluate() {
        return ecaslsEvaluate;
    }

    public void setEcaslsEvaluate(String ecaslsEvaluate) {
        this.ecaslsEvaluate = ecaslsEvaluate;
    }

    public Integer getEcaslsScore() {
        return ecaslsScore;
    }

    public void setEcaslsScore(Integer ecaslsScore) {
        this.ecaslsScore = ecaslsScore;
    }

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

    public Integer getGripScore() {
        return gripScore;
    }

    public void setGripScore(Integer gripScore) {
        this.gripScore = gripScore;
    }

    public String getSelReactionEvaluate() {
        return selReactionEvaluate;
    }

    public void setSelReactionEvaluate(String selReactionEvaluate) {
        this.selReactionEvaluate = selReactionEvaluate;
    }

    public Integer getSelReactionScore() {
        return selReactionScore;
    }

    public void setSelReactionScore(Integer selReactionScore) {
        this.selReactionScore = selReactionScore;
    }

    public Float getSelectiveReaction() {
        return selectiveReaction;
    }

    public void setSelectiveReaction(Float selectiveReaction) {
        this.selectiveReaction = selectiveReaction;
    }

    public String getSitAReachEvaluate() {
        return sitAReachEvaluate;
    }

    public void setSitAReachEvaluate(String sitAReachEvaluate) {
        this.sitAReachEvaluate = sitAReachEvaluate;
    }

    public Float getSitAndReach() {
        return sitAndReach;
    }

    public void setSitAndReach(Float sitAndReach) {
        this.sitAndReach = sitAndReach;
    }

    public Integer getSitAndReachScore() {
        return sitAndReachScore;
    }

    public void setSitAndReachScore(Integer sitAndReachScore) {
        this.sitAndReachScore = sitAndReachScore;
    }
}
