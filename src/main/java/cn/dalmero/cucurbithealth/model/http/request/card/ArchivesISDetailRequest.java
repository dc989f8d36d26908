/*
 * Carries the inherited user id with an intervene scheme id; the id is a String here, while
 * StageInterveneSchemeRequest uses an int.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class ArchivesISDetailRequest extends UserRequest {
    private String interveneSchemeId;

    public String getInterveneSchemeId() {
        return interveneSchemeId;
    }

    public void setInterveneSchemeId(String interveneSchemeId) {
        this.interveneSchemeId = interveneSchemeId;
    }
}
