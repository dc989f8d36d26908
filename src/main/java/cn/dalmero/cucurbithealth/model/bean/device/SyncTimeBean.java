/*
 * Holds one sync time as a boxed Long, which stays null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

public class SyncTimeBean {

    private Long syncTime;   //同步时间

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }
}
