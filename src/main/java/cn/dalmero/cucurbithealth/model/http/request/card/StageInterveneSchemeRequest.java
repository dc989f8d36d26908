/*
 * Adds an int stage intervene scheme id, defaulting to 0, to the inherited user id.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.io.Serializable;

/**
 * Already serializable through UserRequest; the extra implements clause changes nothing.
 */
public class StageInterveneSchemeRequest extends UserRequest implements Serializable{

    private int stageInterveneSchemeId;

    public int getStageInterveneSchemeId() {
        return stageInterveneSchemeId;
    }

    public void setStageInterveneSchemeId(int stageInterveneSchemeId) {
        this.stageInterveneSchemeId = stageInterveneSchemeId;
    }
}
