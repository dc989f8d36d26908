/*
 * Serializable bean grouping one result set: Consitution, Composition, Smt and Ymca sections, plus
 * an integrated score and a sport ability value, each paired with a text evaluation. Each section
 * is held by reference, so changing a section obtained from a getter changes this object too.
 * Every non-null section must be Serializable when the whole bean is written; Consitution is, as
 * declared. Each score and its evaluation are set independently, so nothing keeps them in step.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class FitnessAcmewayData implements Serializable {
    private Composition composition;
    private Consitution consitution;
    private String inteScoreEvaluate;
    private Integer integratedScore;
    private Smt smt;
    private Integer sportAbility;
    private String sportAbilityEvaluate;
    private Ymca ymca;

    public Composition getComposition() {
        return composition;
    }

    public void setComposition(Composition composition) {
        this.composition = composition;
    }

    public Consitution getConsitution() {
        return consitution;
    }

    public void setConsitution(Consitution consitution) {
        this.consitution = consitution;
    }

    public String getInteScoreEvaluate() {
        return inteScoreEvaluate;
    }

    public void setInteScoreEvaluate(String inteScoreEvaluate) {
        this.inteScoreEvaluate = inteScoreEvaluate;
    }

    public Integer getIntegratedScore() {
        return integratedScore;
    }

    public void setIntegratedScore(Integer integratedScore) {
        this.integratedScore = integratedScore;
    }

    public Smt getSmt() {
        return smt;
    }

    public void setSmt(Smt smt) {
        this.smt = smt;
    }

    public Integer getSportAbility() {
        return sportAbility;
    }

    public void setSportAbility(Integer sportAbility) {
        this.sportAbility = sportAbility;
    }

    public String getSportAbilityEvaluate() {
        return sportAbilityEvaluate;
    }

    public void setSportAbilityEvaluate(String sportAbilityEvaluate) {
        this.sportAbilityEvaluate = sportAbilityEvaluate;
    }

    public Ymca getYmca() {
        return ymca;
    }

    public void setYmca(Ymca ymca) {
        this.ymca = ymca;
    }
}
