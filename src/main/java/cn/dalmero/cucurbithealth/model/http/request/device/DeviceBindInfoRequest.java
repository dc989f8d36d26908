/*
 * Sends a list of MAC strings with the UserRequest fields so bind info for several devices comes
 * back from one request.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

/**
 * 设备绑定信息
 */
public class DeviceBindInfoRequest extends UserRequest {

    private List<String> macs;

    public List<String> getMacs() {
        return macs;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here.
     */
    public void setMacs(List<String> macs) {
        this.macs = macs;
    }
}
