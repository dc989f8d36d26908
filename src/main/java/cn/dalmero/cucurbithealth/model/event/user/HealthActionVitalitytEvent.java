/*
 * Immutable event delivering a vitality report response, tagged with the type and position of the
 * request it answers. The response is held by reference, not copied, so a receiver that mutates it
 * changes what every other subscriber sees. The same type and position pair appears in
 * ErrorNetEvent.
 */
package cn.dalmero.cucurbithealth.model.event.user;

import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitalityResponse;

/**
 * 活力值报告数据
 */
public class HealthActionVitalitytEvent {

    private HealthActionVitalityResponse healthActionVitalityResponse;
    private int type;
    private int position;

    public HealthActionVitalitytEvent(HealthActionVitalityResponse healthActionVitalityResponse, int type, int position) {
        this.healthActionVitalityResponse = healthActionVitalityResponse;
        this.type = type;
        this.position = position;
    }

    public HealthActionVitalityResponse getHealthActionVitalityResponse() {
        return healthActionVitalityResponse;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
