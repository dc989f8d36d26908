/*
 * Carries a km-marker flag and a time cost already in seconds, unlike HalfOfDistanceTargetEvent,
 * which stores milliseconds and divides in its getter.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class RunDistanceTargetEndEvent {
    public RunDistanceTargetEndEvent(boolean isKmMarkerCount,long timeCostSecond){
        this.isKmMarkerCount=isKmMarkerCount;
        this.timeCostSecond=timeCostSecond;
    }

    private boolean isKmMarkerCount=false;

    private long timeCostSecond;

    public boolean isKmMarkerCount() {
        return isKmMarkerCount;
    }

    public void setKmMarkerCount(boolean kmMarkerCount) {
        isKmMarkerCount = kmMarkerCount;
    }

    /**
     * Returned as stored with no conversion, so the sender must pass seconds.
     */
    public long getTimeCostSecond() {
        return timeCostSecond;
    }

    public void setTimeCostSecond(long timeCostSecond) {
        this.timeCostSecond = timeCostSecond;
    }
}
