/*
 * Adds an activity id, a site id and an answer value to the UserRequest fields for the
 * map-claiming call.
 */
package cn.dalmero.cucurbithealth.model.http.request.activity;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 活动圈地
 */
public class ActivityMapBreakRequest extends UserRequest {

    /**
     * A String here, like activityId in ActivityRequest and ActivityIdRequest, while siteId is an
     * int.
     */
    private String activityId;
    private int siteId;
    /**
     * Passed through as a String; nothing here checks it.
     */
    private String answerValue;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }
}
