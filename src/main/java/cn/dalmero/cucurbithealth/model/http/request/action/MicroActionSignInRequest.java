/*
 * Sign-in request carrying the inherited user id, micro action and sub action ids, a finish flag
 * and a plan id.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class MicroActionSignInRequest extends UserRequest {

    private Integer microActionId;
    private Integer subMicroActionId;
    /**
     * Primitive int, so it always has a value and reads 0 when setIsFinish was never called,
     * unlike the nullable Integer ids above.
     */
    private int isFinish;
    private String planId;

    public Integer getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(Integer microActionId) {
        this.microActionId = microActionId;
    }

    public Integer getSubMicroActionId() {
        return subMicroActionId;
    }

    public void setSubMicroActionId(Integer subMicroActionId) {
        this.subMicroActionId = subMicroActionId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
