/*
 * Adds just a String activity id to the UserRequest fields for calls keyed by that id alone.
 */
package cn.dalmero.cucurbithealth.model.http.request.challenge;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 按活动id请求
 */
public class ActivityIdRequest extends UserRequest {

    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
