/*
 * Asks for a course plan's details, identified only by the planId string on top of UserRequest's
 * fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 查看课程计划详情
 */
public class PlanDetailRequest extends UserRequest {

    private String planId;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
