/*
 * Holds one ActivityDetail reference, set by the constructor and replaceable through
 * setActivityDetail; no copy is made, so receivers see later changes to that object.
 */
package cn.dalmero.cucurbithealth.model.event.activity;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;

public class ActivityRefreshEvent {

    private ActivityDetail activityDetail;

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(ActivityDetail activityDetail) {
        this.activityDetail = activityDetail;
    }

    public ActivityRefreshEvent(ActivityDetail activityDetail) {

        this.activityDetail = activityDetail;
    }
}
