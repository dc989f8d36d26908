/*
 * Adds a sign id and a mod string to the UserRequest fields for saving a changed micro-action
 * plan.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 微动作保存（修改计划）
 */
public class MicroActionModSaveRequest extends UserRequest {

    private int signId;
    /**
     * Opaque String; this class neither parses nor validates it.
     */
    private String mod;

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public String getMod() {
        return mod;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }
}
