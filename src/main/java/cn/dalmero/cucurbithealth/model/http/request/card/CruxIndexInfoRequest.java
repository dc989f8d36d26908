/*
 * Adds an int crux id to the inherited user id; it reads 0 until setCruxId is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class CruxIndexInfoRequest extends UserRequest {
    private int cruxId;

    public int getCruxId() {
        return cruxId;
    }

    public void setCruxId(int cruxId) {
        this.cruxId = cruxId;
    }
}
