/*
 * Wraps one ActivityTeamDetail reference supplied at construction and replaceable through the
 * setter; the reference is stored as given, not copied.
 */
package cn.dalmero.cucurbithealth.model.event.activity;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;

public class ActivityMapEvent {

    private ActivityTeamDetail data;

    public ActivityMapEvent(ActivityTeamDetail data) {
        this.data = data;
    }

    public ActivityTeamDetail getData() {
        return data;
    }

    public void setData(ActivityTeamDetail data) {
        this.data = data;
    }
}
