/*
 * Serializable result bundling a test date, a boxed total count and a list of Classify entries.
 */
package cn.dalmero.cucurbithealth.model.bean.card.riskFactor;

import java.io.Serializable;
import java.util.List;

public class RiskFactorResult implements Serializable {

    /**
     * Primitive long, so an unset date reads as 0 rather than null.
     */
    private long testDate;
    /**
     * Set independently of classifyList, so nothing here ties it to classifyList.size().
     */
    private Integer totalNum;
    private List<Classify> classifyList;

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<Classify> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<Classify> classifyList) {
        this.classifyList = classifyList;
    }
}
