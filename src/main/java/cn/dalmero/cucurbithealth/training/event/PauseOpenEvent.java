/*
 * Event raised when the pause page opens; the no-argument constructor sets showMotto to true
 * instead of the boolean default.
 */
package cn.dalmero.cucurbithealth.training.event;

/**
 * 暂停页面打开
 */

public class PauseOpenEvent {
    private boolean showMotto;

    public PauseOpenEvent() {
        this.showMotto = true;
    }

    public PauseOpenEvent(boolean showMotto) {
        this.showMotto = showMotto;
    }

    public boolean isShowMotto() {
        return showMotto;
    }
}
