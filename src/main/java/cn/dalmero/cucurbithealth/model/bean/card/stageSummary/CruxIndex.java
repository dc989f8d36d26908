/*
 * Serializable record of a test date, agency name, remark and list of Index entries. Each value is
 * set independently with no checks.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;
import java.util.List;

public class CruxIndex implements Serializable {

    /**
     * Primitive, so it reads 0 when never set.
     */
    private long testDate;
    private String agencyName;
    private String remark;
    /**
     * Stored by reference and may be null, so callers iterating it should check it first.
     */
    private List<Index> indexList;

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Index> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<Index> indexList) {
        this.indexList = indexList;
    }
}
