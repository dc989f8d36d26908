/*
 * Event marking the end of a pause; isModule flags a module notification and is false when the
 * no-argument constructor is used.
 */
package cn.dalmero.cucurbithealth.training.event;

public class PauseFinishEvent {
    private boolean isModule;

    public PauseFinishEvent(boolean isModule) {
        this.isModule = isModule;
    }

    public PauseFinishEvent() {
    }

    /**
     * 是否是模块通知
     */
    public boolean isModule() {
        return isModule;
    }

    public void setModule(boolean module) {
        isModule = module;
    }
}
