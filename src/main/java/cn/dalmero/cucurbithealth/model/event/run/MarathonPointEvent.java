/*
 * Carries a half-or-full flag and a time cost in milliseconds, both fixed after construction.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 马拉松完成点
 */

public class MarathonPointEvent {

    public MarathonPointEvent(boolean isHalfMarathon,long timeCost){
        this.isHalfMarathon=isHalfMarathon;
        this.timeCost=timeCost;
    }

    //毫秒
    private  long timeCost;

    private boolean isHalfMarathon;

    public long getTimeCost() {
        // Converts to whole seconds by dropping the remainder, so 7205999 ms returns 7205.
        return timeCost/1000;
    }



    public boolean isHalfMarathon() {
        return isHalfMarathon;
    }
}
