/*
 * Holds one risk factor entry: an int existence flag, the factor's name and the answer text, each
 * stored and returned unchanged.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class Risk implements Serializable {

    /**
     * 是否存在
     */
    private int isExist;
    /**
     * 内容
     */
    private String riskFactorName;

    /**
     * 问题答案
     */
    private String questionAnswer;

    /**
     * isExist is a primitive int, so a flag that was never set reads 0. Its other values aren't
     * defined in this class.
     */
    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getRiskFactorName() {
        return riskFactorName;
    }

    public void setRiskFactorName(String riskFactorName) {
        this.riskFactorName = riskFactorName;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }
}
