/*
 * Holds a micro action id and a sub micro action id; it does not extend UserRequest, so no user id
 * is stamped, and both ids default to null.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

public class MicroActDetailRequst {

    private Integer microActionId;
    private Integer subMicroActionId;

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
}
