/*
 * Request body adding a micro action id to the inherited user id; the id stays null until it is
 * set.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class MicroActAddRequest extends UserRequest {

    private Integer microActionId;

    public Integer getMicroActionId() {
        return microActionId;
    }

    public void setMicroActionId(Integer microActionId) {
        this.microActionId = microActionId;
    }
}
