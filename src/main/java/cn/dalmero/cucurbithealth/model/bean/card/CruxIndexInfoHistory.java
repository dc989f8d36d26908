/*
 * Groups a list of CruIndexItemModel entries under one indexName in a non-serializable bean.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

public class CruxIndexInfoHistory {

    private String indexName;
    private List<CruIndexItemModel> indexDataList;

    public CruxIndexInfoHistory() {
    }

    /**
     * Sets only the name, so indexDataList stays null until setIndexDataList is called and must be
     * checked before iterating.
     */
    public CruxIndexInfoHistory(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public List<CruIndexItemModel> getIndexDataList() {
        return indexDataList;
    }

    public void setIndexDataList(List<CruIndexItemModel> indexDataList) {
        this.indexDataList = indexDataList;
    }
}
