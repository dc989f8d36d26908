/*
 * Carries two Activity lists, myActivityList and activityList, which are set and read
 * independently. Nothing here removes overlap between them, and either stays null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

import cn.dalmero.cucurbithealth.model.bean.activity.Activity;

import java.util.List;

public class NewActivityListResult {

    private List<Activity> myActivityList;
    private List<Activity> activityList;

    public List<Activity> getMyActivityList() {
        return myActivityList;
    }

    public void setMyActivityList(List<Activity> myActivityList) {
        this.myActivityList = myActivityList;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Activity> activityList) {
        this.activityList = activityList;
    }
}
