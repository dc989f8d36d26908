/*
 * Carries one flag, nowTime, which is fixed at construction and has only a getter, with no setter.
 */
package cn.dalmero.cucurbithealth.model.event.monitor;

public class CalendarDateChangeEvent {

    private boolean nowTime;

    public boolean isNowTime() {
        return nowTime;
    }

    public CalendarDateChangeEvent(boolean nowTime){
        this.nowTime=nowTime;
    }
}
