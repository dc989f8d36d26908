/*
 * Holds no time value of its own; the class defines only a default constructor.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 目标只剩5分钟
 */

public class TargetLastFiveMinEvent {
    public TargetLastFiveMinEvent() {
    }
}
