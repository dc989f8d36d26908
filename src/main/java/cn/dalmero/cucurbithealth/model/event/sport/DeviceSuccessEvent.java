/*
 * Event carrying one mutable int heart value, set at construction and changeable through its
 * setter, with no range check.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class DeviceSuccessEvent {

    private int heartValue;

    public DeviceSuccessEvent(int heartValue) {
        this.heartValue = heartValue;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }
}
