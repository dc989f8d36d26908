/*
 * Carries one int state, set at construction and read-only thereafter.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class GpsStateChangeEvent {

    public GpsStateChangeEvent(int state) {
        this.state = state;
    }

    private int state;

    public int getState() {
        return state;
    }

}
