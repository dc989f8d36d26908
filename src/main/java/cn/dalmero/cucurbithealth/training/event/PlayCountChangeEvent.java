/*
 * Event carrying the current round count, with two empty nested marker events for pausing and
 * resuming a rest.
 */
package cn.dalmero.cucurbithealth.training.event;

/**
 * 组数发送改变的广播
 */

public class PlayCountChangeEvent {
    private int currCount;//当前的轮数

    public PlayCountChangeEvent(int currCount) {
        this.currCount = currCount;
    }

    public int getCurrCount() {
        return currCount;
    }

    /**
     * 休息暂停事件
     */
    public static class RestPauseEvent {

    }

    public static class RestResumeEvent {

    }
}
