/*
 * Adds a plan id and a month to the UserRequest fields for looking up a plan's history.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 微动作计划详情
 */
public class MicroActionHistoryRequest extends UserRequest {

    private int planId;
    /**
     * Kept as a String; no format is checked in this class.
     */
    private String month;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
