/*
 * One list of MicroActPlanList items together with a totalSize count.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.util.List;

public class MicroActHistoryListResponse {

    private List<MicroActPlanList> planList;
    /**
     * totalSize is stored apart from the list, so it need not equal planList.size().
     */
    private int totalSize;

    public List<MicroActPlanList> getPlanList() {
        return planList;
    }

    public void setPlanList(List<MicroActPlanList> planList) {
        this.planList = planList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
