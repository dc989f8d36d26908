/*
 * Carries a second count and, optionally, an accumulated distance; both ints stay mutable through
 * setters after construction.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class CountEvent {
    /**
     * Leaves allDistance at 0, so a receiver cannot tell a distance that was left out from a true
     * zero.
     */
    public CountEvent(int countSecond) {
        this.countSecond = countSecond;
    }

    public CountEvent(int allDistance, int countSecond) {
        this.allDistance = allDistance;
        this.countSecond = countSecond;
    }

    private int countSecond;

    private int allDistance;

    public int getCountSecond() {
        return countSecond;
    }

    public void setCountSecond(int countSecond) {
        this.countSecond = countSecond;
    }

    public int getAllDistance() {
        return allDistance;
    }

    public void setAllDistance(int allDistance) {
        this.allDistance = allDistance;
    }
}
