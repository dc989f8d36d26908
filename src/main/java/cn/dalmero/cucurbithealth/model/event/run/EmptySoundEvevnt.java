/*
 * Takes no arguments; receivers act only on receiving this event type.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 清除声音队列
 */

public class EmptySoundEvevnt {
    public EmptySoundEvevnt() {
    }
}
