/*
 * Carries the isDropData flag, which must be given at construction and can be flipped later with
 * setDropData.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 结束跑步
 */

public class StopRunEvent {

    private boolean isDropData;

    public StopRunEvent(boolean isDropData) {
        this.isDropData = isDropData;
    }

    public boolean isDropData() {
        return isDropData;
    }

    public void setDropData(boolean dropData) {
        isDropData = dropData;
    }
}
