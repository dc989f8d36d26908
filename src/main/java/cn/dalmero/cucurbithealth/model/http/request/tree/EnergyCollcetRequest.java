/*
 * Extends the user request with one int energy id, which is 0 until setEnergyId is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.tree;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class EnergyCollcetRequest extends UserRequest {
    private int energyId;

    public int getEnergyId() {
        return energyId;
    }

    public void setEnergyId(int energyId) {
        this.energyId = energyId;
    }
}
