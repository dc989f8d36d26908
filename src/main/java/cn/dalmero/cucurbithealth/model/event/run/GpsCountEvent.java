/*
 * Immutable event carrying a count of valid location fixes, stored unchecked.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 有效定位次数
 */
public class GpsCountEvent {

    private int count;

    public GpsCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
