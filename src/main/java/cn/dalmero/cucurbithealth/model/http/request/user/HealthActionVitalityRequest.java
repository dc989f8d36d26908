/*
 * Same start and end range shape as HealthActionStepRequest, used for vitality values; the two
 * longs default to 0 and their order is not checked.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 健康行动活力值
 */
public class HealthActionVitalityRequest extends UserRequest {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
