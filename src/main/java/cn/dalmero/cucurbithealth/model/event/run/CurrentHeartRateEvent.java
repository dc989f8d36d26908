/*
 * Carries the current heart rate as an int; no unit or range check is made, so any value,
 * including zero or a negative, is passed on as given.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class CurrentHeartRateEvent {

    public CurrentHeartRateEvent(int currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

    private int currentHeartRate;

    public int getCurrentHeartRate() {
        return currentHeartRate;
    }

    public void setCurrentHeartRate(int currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }


}
