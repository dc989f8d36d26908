/*
 * Serializable record of a test date, a risk factor count and a list of Risk entries.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;
import java.util.List;

public class SummaryRisk implements Serializable {

    private long testDate;
    /**
     * Set on its own and never recomputed from riskList, so the count and the list length can
     * disagree.
     */
    private int riskFactorNum;
    private List<Risk> riskList;

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public int getRiskFactorNum() {
        return riskFactorNum;
    }

    public void setRiskFactorNum(int riskFactorNum) {
        this.riskFactorNum = riskFactorNum;
    }

    public List<Risk> getRiskList() {
        return riskList;
    }

    public void setRiskList(List<Risk> riskList) {
        this.riskList = riskList;
    }
}
