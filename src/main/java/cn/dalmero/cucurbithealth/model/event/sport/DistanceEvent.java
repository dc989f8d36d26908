/*
 * Mutable event bundling four int distances, one per activity kind, each exposed through a getter
 * and setter. Two constructors exist, and they differ only in whether the ergo-cycle figure is
 * supplied.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class DistanceEvent {

    private int runDistance;

    private int walkDistance;

    private int cycleDistance;

    /**
     * Stays at Java's default of 0 when the three-argument constructor is used, so a receiver
     * cannot tell an unset ergo-cycle distance from a real zero.
     */
    private int ergoCycleDistance;

    public DistanceEvent(int runDistance, int walkDistance, int cycleDistance) {
        this.runDistance = runDistance;
        this.walkDistance = walkDistance;
        this.cycleDistance = cycleDistance;
    }

    /**
     * No range checks are made, so negative values pass through unchanged; all four arguments are
     * ints, so swapped arguments still compile.
     */
    public DistanceEvent(int runDistance, int walkDistance, int cycleDistance, int ergoCycleDistance) {
        this.runDistance = runDistance;
        this.walkDistance = walkDistance;
        this.cycleDistance = cycleDistance;
        this.ergoCycleDistance = ergoCycleDistance;
    }

    public int getErgoCycleDistance() {
        return ergoCycleDistance;
    }

    public void setErgoCycleDistance(int ergoCycleDistance) {
        this.ergoCycleDistance = ergoCycleDistance;
    }

    public int getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(int runDistance) {
        this.runDistance = runDistance;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
    }
}
