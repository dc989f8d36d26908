/*
 * Praise request carrying the inherited user id, the id of the user being praised and an activity
 * id.
 */
package cn.dalmero.cucurbithealth.model.http.request.challenge;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class ActivityUserPraiseRequest extends UserRequest {

    private String praiseUserId;
    private String activity_id;

    public String getPraiseUserId() {
        return praiseUserId;
    }

    /**
     * Both setters return this, so a request can be built in one expression and passed straight
     * on.
     */
    public ActivityUserPraiseRequest setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
        return this;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public ActivityUserPraiseRequest setActivity_id(String activity_id) {
        this.activity_id = activity_id;
        return this;
    }

}
