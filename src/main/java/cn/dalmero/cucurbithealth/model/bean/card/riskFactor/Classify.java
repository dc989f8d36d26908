/*
 * Holds one named group of risk factors with its list of entries and a count, as a Serializable
 * bean with plain getters and setters.
 */
package cn.dalmero.cucurbithealth.model.bean.card.riskFactor;

import java.io.Serializable;
import java.util.List;

public class Classify implements Serializable {
    /**
     * 分类名
     */
    private String classifyName;
    /**
     * 分类下的风险因素内容
     */
    private List<RiskFactorResponse> riskFactorList;
    /**
     * 风险因素的个数
     */
    private int riskFactorNum;
    public Classify() {

    }
    /**
     * Takes the count first and the name second. The Integer is unboxed into the int field, so
     * passing null throws NullPointerException, and the list is left null.
     */
    public Classify(Integer integer,String str) {
        classifyName=str;
        riskFactorNum=integer;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public List<RiskFactorResponse> getRiskFactorList() {
        return riskFactorList;
    }

    public void setRiskFactorList(List<RiskFactorResponse> riskFactorList) {
        this.riskFactorList = riskFactorList;
    }

    /**
     * riskFactorNum is stored on its own and is not derived from riskFactorList, so setting the
     * list leaves the count as it was.
     */
    public int getRiskFactorNum() {
        return riskFactorNum;
    }

    public void setRiskFactorNum(int riskFactorNum) {
        this.riskFactorNum = riskFactorNum;
    }
}
