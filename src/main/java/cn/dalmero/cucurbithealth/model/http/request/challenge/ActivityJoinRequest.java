/*
 * Join request holding the inherited user id, an activity id and a privateKey string, each String
 * left null until its setter runs.
 */
package cn.dalmero.cucurbithealth.model.http.request.challenge;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class ActivityJoinRequest extends UserRequest {

    private String activityId;
    private String privateKey;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
