/*
 * Holds one int, batter; the no-argument constructor leaves it 0 until setBatter is called.
 */
package cn.dalmero.cucurbithealth.model.event.bracker;

public class BrackerBatterEvent {
    private int batter;

    public BrackerBatterEvent() {
    }

    public BrackerBatterEvent(int batter) {

        this.batter = batter;
    }

    public int getBatter() {
        return batter;
    }

    public void setBatter(int batter) {
        this.batter = batter;
    }
}
