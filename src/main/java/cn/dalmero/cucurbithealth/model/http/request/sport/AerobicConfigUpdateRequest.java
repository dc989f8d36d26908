/*
 * Carries two ints, configType and status, for an aerobic configuration update; both default to 0,
 * so an unset field cannot be told apart from an explicit 0.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 有氧运动配置更新
 */
public class AerobicConfigUpdateRequest extends UserRequest {

    private int configType;
    private int status;

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
