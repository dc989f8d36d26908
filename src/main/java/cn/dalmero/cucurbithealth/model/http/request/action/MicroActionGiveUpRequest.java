/*
 * Adds a plan id to the inherited UserRequest fields so one micro-action plan can be given up;
 * planId is 0 until set.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 放弃微动作
 */
public class MicroActionGiveUpRequest extends UserRequest {

    private int planId;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
