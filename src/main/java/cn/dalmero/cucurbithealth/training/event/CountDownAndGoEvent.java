/*
 * Event carrying the number to show during a countdown-and-go sequence, fixed at construction.
 */
package cn.dalmero.cucurbithealth.training.event;

public class CountDownAndGoEvent {
    private int numToShow;

    public CountDownAndGoEvent(int numToShow) {
        this.numToShow = numToShow;
    }

    public int getNumToShow() {
        return numToShow;
    }
}
