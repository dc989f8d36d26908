/*
 * Carries the inherited user id and a publisher id.
 */
package cn.dalmero.cucurbithealth.model.http.request.challenge;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class ActivityPublisherInfoRequest extends UserRequest {

    private String publisherId;

    public String getPublisherId() {
        return publisherId;
    }

    /**
     * Returns this so building and setting can chain, e.g. new
     * ActivityPublisherInfoRequest().setPublisherId(id).
     */
    public ActivityPublisherInfoRequest setPublisherId(String publisherId) {
        this.publisherId = publisherId;
        return this;
    }

}
