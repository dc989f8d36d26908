/*
 * Holds a user's home-page activity for one day: a sync time, a source code, today's step count,
 * per-time step details, per-source step counts, the phone model and a WeChat bind status.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.util.List;

/**
 * 用户每天首页活动数据
 */
public class UserActivityData {

    private long syncTime;
    private int source;
    /**
     * Stored apart from detailList and stepList. Nothing here sums either list, so todayStep can
     * disagree with them.
     */
    private int todayStep;
    private List<UserDataActivityDetail> detailList;
    /**
     * Each StepSource carries a source and a step count; StepSourceDetail(StepSource) copies
     * exactly those two when wrapping an item.
     */
    private List<StepSource> stepList;
    private String phoneModel;
    /**
     * Int bind status. UserStepList defines STATE_BIND as 1 and STATE_NO_BIND as 0 for its own
     * field of the same name, and the default here is also 0.
     */
    private int wechatBindStatus;

    public int getWechatBindStatus() {
        return wechatBindStatus;
    }

    public void setWechatBindStatus(int wechatBindStatus) {
        this.wechatBindStatus = wechatBindStatus;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public List<StepSource> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepSource> stepList) {
        this.stepList = stepList;
    }

    public int getTodayStep() {
        return todayStep;
    }

    public void setTodayStep(int todayStep) {
        this.todayStep = todayStep;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<UserDataActivityDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<UserDataActivityDetail> detailList) {
        this.detailList = detailList;
    }
    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }
}
