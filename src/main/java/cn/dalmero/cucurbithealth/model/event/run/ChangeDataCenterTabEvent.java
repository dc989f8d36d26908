/*
 * Carries the position of the tab to switch to, set once in the constructor and read-only
 * afterwards.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class ChangeDataCenterTabEvent {
    private int position;

    public ChangeDataCenterTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
