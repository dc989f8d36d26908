/*
 * Adds a String activity id and an int type to the UserRequest fields for marking an activity as
 * viewed; type is 0 if unset.
 */
package cn.dalmero.cucurbithealth.model.http.request.activity;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 标识运动员活动上看过
 */
public class ActivityViewRequest extends UserRequest {

    private String activityId;
    private int type;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
