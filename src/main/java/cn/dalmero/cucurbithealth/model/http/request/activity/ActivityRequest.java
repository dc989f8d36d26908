/*
 * Shared shape for several activity calls: a String activity id plus an int team id on top of the
 * UserRequest fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.activity;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 活动详情、加入、退出、队伍等请求
 */
public class ActivityRequest extends UserRequest {

    private String activityId;
    /**
     * Stays 0 for calls that never set a team.
     */
    private int teamId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
