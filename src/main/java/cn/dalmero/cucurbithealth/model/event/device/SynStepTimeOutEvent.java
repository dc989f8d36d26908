/*
 * Holds a single showFlag that must be given at construction and can be changed later via
 * setShowFlag.
 */
package cn.dalmero.cucurbithealth.model.event.device;

// 获取手环最新一条记录失败
public class SynStepTimeOutEvent {
    private boolean showFlag;

    public SynStepTimeOutEvent(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }
}
