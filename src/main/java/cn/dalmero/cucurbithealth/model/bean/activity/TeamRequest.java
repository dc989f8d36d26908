/*
 * Pairs an int id with a String activityId, so the two keys differ in type: activityId can be
 * null, while id defaults to 0.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class TeamRequest {

    private int id;
    private String activityId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
