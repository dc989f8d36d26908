/*
 * Serializable pairing of a demand string and a remark with a list of IndexValue entries, each of
 * which carries a current and a target value.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;
import java.util.List;

public class Demand implements Serializable {

    private String demand;
    private String remark;
    /**
     * The list reference is stored as given and may be null or empty.
     */
    private List<IndexValue> indexValueList;

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<IndexValue> getIndexValueList() {
        return indexValueList;
    }

    public void setIndexValueList(List<IndexValue> indexValueList) {
        this.indexValueList = indexValueList;
    }
}
