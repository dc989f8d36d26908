/*
 * Carries a km-mark flag and an elapsed time stored in milliseconds; both are fixed at
 * construction.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class HalfOfDistanceTargetEvent {

    public HalfOfDistanceTargetEvent(boolean isKmMarkCount,long timeCost){
        this.isKmMarkCount=isKmMarkCount;
        this.timeCost=timeCost;
    }

    //毫秒
    private  long timeCost;

    private boolean isKmMarkCount;

    public long getTimeCost() {
        // Integer division truncates to whole seconds: 90500 ms gives 90, and 999 ms gives 0.
        return timeCost/1000;
    }

    public boolean isKmMarkCount() {
        return isKmMarkCount;
    }
}
