/*
 * Extends ListRequest, so the activity id is sent together with currentPage and pageSize.
 */
package cn.dalmero.cucurbithealth.model.http.request.challenge;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 用户里程等数据
 */
public class ActivityUserDataListRequest extends ListRequest {

    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
