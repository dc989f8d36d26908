/*
 * Wraps a list of MicroActPlanList entries together with a hasHistory int. Both are plain fields,
 * so an unset hasHistory reads as 0 and an unset list as null.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.io.Serializable;
import java.util.List;

public class MicroActPlanListResponse  implements Serializable {
    private List<MicroActPlanList> planList;
    private int hasHistory;

    public int getHasHistory() {
        return hasHistory;
    }

    public void setHasHistory(int hasHistory) {
        this.hasHistory = hasHistory;
    }

    public List<MicroActPlanList> getPlanList() {
        return planList;
    }

    public void setPlanList(List<MicroActPlanList> planList) {
        this.planList = planList;
    }
}
