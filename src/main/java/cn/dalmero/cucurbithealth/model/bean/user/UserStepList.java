/*
 * Holds step counts and sync times from phone, bracelet and WeChat, plus a WeChat bind status
 * whose two valid values are the constants in this class. Nothing here combines the three counts;
 * each is set and read on its own.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 来源步数对象
 */
public class UserStepList {

    /**
     * Values for wechatBindStatus. An int field starts at 0, so an instance reads as STATE_NO_BIND
     * until setWechatBindStatus is called.
     */
    public static final int STATE_BIND = 1;
    public static final int STATE_NO_BIND = 0;

    private int phoneSteps;
    private long phoneSyncTime;
    private int braceletSteps;
    private long braceletSyncTime;
    private int wechatSteps;
    private long wechatSyncTime;
    /**
     * 已绑定=1||未绑定=0  （未绑定则需要跳转至关注平台绑定）
     */
    private int wechatBindStatus;


    public int getWechatBindStatus() {
        return wechatBindStatus;
    }

    /**
     * Accepts any int. Only 1 and 0 match the constants, so a value such as 2 equals neither
     * STATE_BIND nor STATE_NO_BIND.
     */
    public void setWechatBindStatus(int wechatBindStatus) {
        this.wechatBindStatus = wechatBindStatus;
    }

    public int getPhoneSteps() {
        return phoneSteps;
    }

    public void setPhoneSteps(int phoneSteps) {
        this.phoneSteps = phoneSteps;
    }

    /**
     * Each source keeps its own sync time, so one source's time says nothing about the others.
     */
    public long getPhoneSyncTime() {
        return phoneSyncTime;
    }

    public void setPhoneSyncTime(long phoneSyncTime) {
        this.phoneSyncTime = phoneSyncTime;
    }

    public int getBraceletSteps() {
        return braceletSteps;
    }

    public void setBraceletSteps(int braceletSteps) {
        this.braceletSteps = braceletSteps;
    }

    public long getBraceletSyncTime() {
        return braceletSyncTime;
    }

    public void setBraceletSyncTime(long braceletSyncTime) {
        this.braceletSyncTime = braceletSyncTime;
    }

    public int getWechatSteps() {
        return wechatSteps;
    }

    public void setWechatSteps(int wechatSteps) {
        this.wechatSteps = wechatSteps;
    }

    public long getWechatSyncTime() {
        return wechatSyncTime;
    }

    public void setWechatSyncTime(long wechatSyncTime) {
        this.wechatSyncTime = wechatSyncTime;
    }
}
