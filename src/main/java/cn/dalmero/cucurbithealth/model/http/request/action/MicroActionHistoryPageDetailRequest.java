/*
 * Extends ListRequest rather than UserRequest, so the plan id travels together with currentPage
 * and pageSize.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 微动作历史详情动作
 */
public class MicroActionHistoryPageDetailRequest extends ListRequest {

    private int planId;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
