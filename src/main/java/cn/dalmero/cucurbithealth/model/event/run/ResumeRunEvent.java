/*
 * An empty signal class with nothing beyond its default constructor.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 恢复跑步
 */

public class ResumeRunEvent {
    public ResumeRunEvent() {
    }
}
