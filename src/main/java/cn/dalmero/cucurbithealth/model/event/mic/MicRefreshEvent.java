/*
 * Carries a list of MicroActPlanList entries to receivers; the list can be given to the
 * constructor or set later, and the object may also be built empty.
 */
package cn.dalmero.cucurbithealth.model.event.mic;

import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;

import java.util.List;

public class MicRefreshEvent {
    List<MicroActPlanList> planList;

    public MicRefreshEvent() {
    }

    public MicRefreshEvent(List<MicroActPlanList> planList) {
        this.planList = planList;
    }

    public List<MicroActPlanList> getPlanList() {
        return planList;
    }

    /**
     * Stores the reference passed in and returns this same event, so the setter can be chained
     * right after the no-argument constructor.
     */
    public MicRefreshEvent setPlanList(List<MicroActPlanList> planList) {
        this.planList = planList;
        return MicRefreshEvent.this;
    }


}
