/*
 * Pairs a total record count with a list of weight records; nothing here keeps totalSize equal to
 * the list size, so the two may disagree.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public class WeightListResponse {

    private int totalSize;
    private List<Weight> dataList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<Weight> getDataList() {
        return dataList;
    }

    public void setDataList(List<Weight> dataList) {
        this.dataList = dataList;
    }
}
