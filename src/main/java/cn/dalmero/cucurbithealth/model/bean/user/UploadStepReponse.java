/*
 * Holds the reply to a multi-source step upload. For each of phone, bracelet and WeChat it keeps a
 * step count and a sync time, all through plain getters and setters.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 上传多源步数的返回值
 */
public class UploadStepReponse {

    /**
     * Each source's steps and time are set independently. A source that is never set stays at 0
     * steps and time 0.
     */
    private int phoneSteps;
    /**
     * Sync times are longs while the step counts are ints. No unit is fixed here, so compare times
     * only with values that use the same base.
     */
    private long phoneSyncTime;
    private int barceletSteps;
    private long barceletSyncTime;
    private int wechatSteps;
    private long wechatSyncTime;

    public int getPhoneSteps() {
        return phoneSteps;
    }

    public void setPhoneSteps(int phoneSteps) {
        this.phoneSteps = phoneSteps;
    }

    public long getPhoneSyncTime() {
        return phoneSyncTime;
    }

    public void setPhoneSyncTime(long phoneSyncTime) {
        this.phoneSyncTime = phoneSyncTime;
    }

    public int getBarceletSteps() {
        return barceletSteps;
    }

    public void setBarceletSteps(int barceletSteps) {
        this.barceletSteps = barceletSteps;
    }

    public long getBarceletSyncTime() {
        return barceletSyncTime;
    }

    public void setBarceletSyncTime(long barceletSyncTime) {
        this.barceletSyncTime = barceletSyncTime;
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
