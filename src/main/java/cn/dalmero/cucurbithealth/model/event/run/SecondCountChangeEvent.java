/*
 * Carries an int second count that is fixed at construction and only readable afterwards.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class SecondCountChangeEvent {
    public SecondCountChangeEvent(int secondCount) {
        this.secondCount = secondCount;
    }

    private int secondCount;

    public int getSecondCount() {
        return secondCount;
    }
}
