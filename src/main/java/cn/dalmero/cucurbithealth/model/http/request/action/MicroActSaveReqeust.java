/*
 * Request body for saving a micro action choice: the inherited user id plus action and sub action
 * ids, an encourage text and a target.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class MicroActSaveReqeust extends UserRequest {

    private Integer microActionId;
    private Integer subMicroActionId;
    private String encourage;
    /**
     * Boxed Integer, so an unset target stays null rather than 0 and can be told apart from an
     * explicit zero.
     */
    private Integer target;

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

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public Integer getTarget() {
        return target;
    }

    public void setTarget(Integer target) {
        this.target = target;
    }

}
